/*
 * Runs one of many small deferred jobs on whichever thread posts or executes it, choosing the job
 * by kind and using target as the object it needs. Most kinds are a cast and a single call; the
 * longer ones write a queue into preferences, recreate an activity with a reflective relaunch path
 * for older API levels, flush a marked event batch, repeat a connection pool's cleanup and load
 * emoji font metadata. Since target is untyped, each kind must be built with the matching target
 * type or run throws ClassCastException. Any kind not listed, from 27 upward or below 0, restores
 * a fragment's saved state.
 */
package app.fitness.callbacks

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.os.Trace
import android.util.Log
import android.view.View
import androidx.lifecycle.M_2
import androidx.lifecycle.n_2
import app.activity.Holder
import app.activity.RunnableHolder
import app.ads.InterstitialLoader
import app.binding.BindingHost
import app.binding.BindingItem
import app.callbacks.TaskCallback
import app.coroutines.CancellableJob
import app.credentials.ResultCallback
import app.credentials.exceptions.LaunchErrorException
import app.credentials.exceptions.LaunchFailureException
import app.dao.RecordDao
import app.emoji.FontRequestLoader
import app.events.EventBatch
import app.events.EventSink
import app.fontprovider.FontProvider
import app.fragment.Fragment
import app.health.HealthBinder
import app.history.FragmentHistoryBinding
import app.holders.BindingTarget
import app.messaging.EmojiMetadata
import app.messaging.IntentRequest
import app.metadata.MetadataReader
import app.pager.PagerHolder
import app.picker.SelectorBuilder
import app.prefs.LockscreenWriter
import app.recreate.ActivityRelauncher
import app.recreate.RecreateCallbacks
import app.records.HistoryHolder
import app.scheduling.TaskExecutor
import app.selection.SelectorHost
import app.sidesheet.SideSheetHolder
import app.store.SinkBinding
import app.sync.SyncBinding
import app.tasks.DispatchTask
import app.textfield.PopupHolder
import app.textfield.PopupView
import app.typeface.TypefaceHelper
import app.video.FragmentVideoBinding
import app.work.TaskHolder
import com.bumptech.glide.c_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.e_2
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity
import com.talnotec.homeworkouts.receiver.AlarmReceiver
import com.talnotec.homeworkouts.utils.HistoryDatabase_Impl
import java.lang.reflect.Method
import java.nio.MappedByteBuffer
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import okhttp3.internal.connection.RealConnectionPool

class DeferredTask : Runnable {
    /**
     * Chooses the branch of run; fixed by the constructor.
     */
    @JvmField
    val kind: Int

    /**
     * Object the chosen branch works on; only kind 7 tolerates null.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                Log.d("HAHA", "sendLockscreenWidgetNotification!")
                AlarmReceiver.notifyLockscreen(target as FitnessActivity?)
                return
            }
            1 -> {
                // Writes the queued entries, each followed by the separator, under the preference key
                val lockscreenWriter = target as LockscreenWriter
                // The queue's lock is held while the string is built, so concurrent additions
                // wait; with entries a and b and separator ";" the stored value is "a;b;" with a
                // trailing separator, an empty queue stores an empty string, and commit blocks
                // until the write finishes.
                synchronized((lockscreenWriter.queue as ArrayDeque<*>)) {
                    val edit = (lockscreenWriter.preferences as SharedPreferences).edit()
                    val b = (lockscreenWriter.key as String)
                    val sb = StringBuilder()
                    for (entry in (lockscreenWriter.queue as ArrayDeque<String>)) {
                        sb.append(entry)
                        sb.append((lockscreenWriter.separator as String))
                    }
                    edit.putString(b, sb.toString()).commit()
                    return
                }
            }
            2 -> {
                val task = target as IntentRequest
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + task.intent.getAction() + " finishing.")
                // trySetResult completes the request's task with null and does nothing if the task
                // was already completed, so a timeout after normal completion is harmless.
                task.taskSource.trySetResult(null)
                return
            }
            3 -> {
                val binding = target as FragmentHistoryBinding
                // Resets the start time to 0 and hides both the controls and their background.
                binding.startTime = 0L
                binding.controlsView.setVisibility(View.GONE)
                binding.controlsBackground.setVisibility(View.GONE)
            }

            4 -> {
                val activity = target as Activity
                // A finishing activity is left alone; API 28 and higher recreate directly, lower
                // levels try relaunchActivity first and call recreate themselves only when it
                // returns false.
                if(!activity.isFinishing){
                    val deviceSdk = Build.VERSION.SDK_INT
                    if(deviceSdk>=28){
                        activity.recreate()
                        return
                    }
                    if (!relaunchActivity(activity, deviceSdk)) {
                        activity.recreate()
                    }
                }


            }

            5 -> {
                val workoutView = ((target as SyncBinding).owner) as FragmentVideoBinding
                workoutView.contentView.setVisibility(View.VISIBLE)
            }

            6 -> {
                (target as PagerHolder).update()
                return
            }
            7 -> {
                (target as CancellableJob?)?.cancel(null)
                return
            }

            8 -> {
                (target as CarouselLayoutManager).p0()
                return
            }

            9 -> {
                flushPendingEvents()
                return
            }

            10 -> {
                val health = target as HealthBinder
                try {
                    // The foreground state is sent as 1 or 0 in a one-way transaction with code 1
                    // and no reply parcel; the parcel is recycled even when transact throws.
                    val inForeground = if (c_2.I()) 1 else 0
                    val parcel = Parcel.obtain()
                    try {
                        parcel.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetIsInForegroundCallback")
                        parcel.writeInt(inForeground)
                        health.remote.transact(1, parcel, null, 1)
                    } finally {
                        parcel.recycle()
                    }
                } catch (e: RemoteException) {
                    Log.e("b", "HealthDataSdkService#getIsInForeground failed: " + e.message)
                    return
                }
            }
            11 -> {
                val binding = (target as HistoryHolder).binding as BindingTarget
                val db = binding.owner as HistoryDatabase_Impl
                // Runs the DAO statement in a transaction: markSuccessful is reached only if
                // executeUpdate does not throw, endTransaction always runs, and the statement goes
                // back to the DAO after that.
                db.checkThread()
                val dao = binding.attachment as RecordDao
                val acquire = dao.acquire()
                try {
                    db.beginTransaction()
                    try {
                        acquire.executeUpdate()
                        db.markSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    dao.release(acquire)
                }
            }
            12 -> {

                val target = (target as BindingTarget)
                val parent = target.owner as BindingHost?
                if (parent != null) {
                    parent.bind(target.payload as BindingItem?, target.attachment as View?, true)
                }
                return
            }
            13 -> {
                discErrorFrag((target as M_2))
                return
            }
            14 -> {
                val timePickerView = (target as e_2)
                timePickerView.m()
            }

            15 -> {
                val holder = target as RunnableHolder
                val pending = holder.pending
                // The pending runnable is run once and cleared only after it returns, so a second
                // run of this job finds nothing to do.
                if(pending!=null) {
                    pending.run()
                    holder.pending = null
                }
            }

            16 -> Holder.dispatch((target as Holder?))
            17 -> (target as ResultCallback).onResult(null)
            // Both selector kinds report the launch failure through their callback, with codes 4
            // and 5 respectively.
            18 -> (target as SelectorHost).getCallback().onError(LaunchFailureException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", 4))
            19 -> (target as SelectorBuilder).callback.onError(LaunchErrorException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", 5))
            20 -> {
                val holder = target as SideSheetHolder

                // settlePending is cleared first so the holder can schedule another run; settling
                // continues toward targetState while the helper reports more work, otherwise
                // behavior.x is called only when behavior.A equals 2.
                holder.settlePending = false
                val behavior: SideSheetBehavior<*> = holder.behavior as SideSheetBehavior<*>
                val viewDragHelper = behavior.B
                if (viewDragHelper != null && viewDragHelper.shouldContinue()) {
                    holder.continueSettling(holder.targetState)
                } else if (behavior.A == 2) {
                    behavior.x(holder.targetState)
                }
                return
            }

            21 -> (target as PopupHolder).updatePopupState(true)
            22 -> {
                def((target as PopupView))
                return;
            }
            23 -> (target as TextInputLayout).d.requestLayout()
            24 -> fuckPools((target as RealConnectionPool))
            25 -> {
                val holder = target as TaskHolder
                (holder.executor as TaskExecutor).submit(TaskCallback(holder, 16))
            }
            26 -> loadFontMetadata()
            else -> {
                // The saved state is cleared right after restoring so the same state is never
                // restored twice.
                val fragment = target as Fragment
                fragment.childManager.controller.restoreState(fragment.savedState)
                fragment.savedState = null
                return
            }
        }
    }

    // Relaunches the activity through the activity thread (API 26/27) or recreates it while
    // lifecycle callbacks are registered; returns false when that is not possible
    private fun relaunchActivity(activity: Activity, deviceSdk: Int): Boolean {
        // API 26 and 27 need the reflected relaunch method and give up without it; other levels
        // call recreate, but still require one of the stop methods below.
        val legacy = deviceSdk == 26 || deviceSdk == 27
        val relaunchMethod: Method? = ActivityRelauncher.relaunchMethod
        if (legacy && relaunchMethod == null) {
            return false
        }
        if (ActivityRelauncher.performStopLegacyMethod == null && ActivityRelauncher.performStopMethod == null) {
            return false
        }
        val token: Any
        val activityThread: Any
        val application: Application
        val callbacks: RecreateCallbacks
        try {
            // A null token or activity thread, or any reflection failure, returns false; the
            // callbacks are registered only after both lookups succeed.
            token = ActivityRelauncher.tokenField.get(activity) ?: return false
            activityThread = ActivityRelauncher.mainThreadField.get(activity) ?: return false
            application = activity.application
            callbacks = RecreateCallbacks(activity)
            application.registerActivityLifecycleCallbacks(callbacks)
        } catch (t: Throwable) {
            return false
        }
        val handler: Handler = ActivityRelauncher.mainHandler
        try {
            // The first task is posted to the main handler before the relaunch, and the second,
            // carrying the application and callbacks, is posted in finally so it is queued even
            // when the relaunch throws.
            handler.post(DispatchTask(23, callbacks, token))
            try {
                if (legacy) {
                    relaunchMethod!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                } else {
                    activity.recreate()
                }
            } finally {
                handler.post(DispatchTask(24, application, callbacks))
            }
            // True means the relaunch or recreate call returned; a throw from either returns
            // false, and the caller then calls recreate.
            return true
        } catch (t: Throwable) {
            return false
        }
    }

    /**
     * Clears pendingWrite, then under the holder's lock takes a snapshot only if the batch is
     * marked and unmarks it while keeping the same reference; the sink write happens after the
     * lock is released, and an unmarked batch writes nothing.
     */
    private fun flushPendingEvents() {
        val holder = (target as InterstitialLoader)
        (holder.pendingWrite as AtomicReference<Any?>).set(null)
        var map: MutableMap<String?, Any?>? = null
        synchronized(holder) {
            val b = (holder.entriesRef as AtomicMarkableReference<EventBatch?>)
            if (b.isMarked()) {
                map = b.getReference()!!.snapshot()
                b.set(b.getReference(), false)
            }
        }
        if (map != null) {
            val h = (holder.store as SinkBinding)
            (h.sink as EventSink).write((h.name as String), map!!, holder.keyType)
        }
    }

    /**
     * Repeats pool.a with the current nanoTime: -1 ends the loop, 0 repeats at once, and a
     * positive value is waited on the pool's monitor; for 2500000 the wait is 2 ms plus 500000 ns,
     * and an interrupt ends only the current wait.
     */
    private fun fuckPools(pool: RealConnectionPool) {
        while (true) {
            val nextCleanupAtNs = pool.a(System.nanoTime())
            if (nextCleanupAtNs == -1L) return;
            if (nextCleanupAtNs > 0L) {
                val waitMillis = nextCleanupAtNs / 1000000L
                val waitNanos = nextCleanupAtNs - 1000000L * waitMillis
                synchronized(pool) {
                    try {
                        waitTimed((pool as Object), waitMillis, (waitNanos).toInt())
                    } catch (ignored: InterruptedException) {
                    }
                }
            }
        }
    }

    /**
     * The caller must hold the object's monitor, as the synchronized block above does, otherwise
     * wait throws IllegalMonitorStateException.
     */
    private fun waitTimed(`object`: Object, timeoutMillis: Long, nanos: Int) {
        (`object`).wait(timeoutMillis, nanos)
    }

    /**
     * Reads whether the text view's popup is showing, passes that to updatePopupState and stores
     * the same value in popupShowing.
     */
    private fun def(`$this`: PopupView) {
        val isShowing = `$this`.textView.isPopupShowing
        `$this`.updatePopupState(isShowing)
        `$this`.popupShowing = isShowing
    }

    /**
     * ON_STOP is sent only once c is set, either earlier or by the ON_PAUSE step just above, so
     * both events can be dispatched in one call.
     */
    private fun discErrorFrag(`$this`: M_2) {
        val resumed = `$this`.b
        val registry = `$this`.f
        if (resumed == 0) {
            `$this`.c = true
            registry.d(n_2.ON_PAUSE)
        }
        if (`$this`.a == 0 && `$this`.c) {
            registry.d(n_2.ON_STOP)
            `$this`.d = true
        }
    }


    /**
     * Returns early with no callback; otherwise the fetched font must have result code 0, and any
     * other code, including 2, becomes a RuntimeException handled by the failure path. The result
     * goes to the callback's Q and any throwable to its P, and the loader is released on both
     * paths.
     */
    private fun loadFontMetadata() {
        val loader = target as FontRequestLoader
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }
        try {
            val fetchFonts = loader.fetchFont()
            val resultCode = fetchFonts.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {
                }
            }
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
            }
            // Each Trace.beginSection is paired with an endSection in a finally, so sections stay
            // balanced when a step throws.
            val result: EmojiMetadata = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.context
                val fontInfos = arrayOf(fetchFonts)
                val typefaceImpl = TypefaceHelper.impl
                Trace.beginSection(FontProvider.sectionName("TypefaceCompat.createFromFontInfo"))
                val typefaceCompat: Typeface? = try {
                    typefaceImpl.createTypeface(context, fontInfos, 0)
                } finally {
                    Trace.endSection()
                }
                val byBuffer: MappedByteBuffer? = FontProvider.mapFile(loader.context, fetchFonts.uri)
                // A missing mapped buffer or a null typeface fails the whole load with the same
                // message.
                if (byBuffer == null || typefaceCompat == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    EmojiMetadata(typefaceCompat, MetadataReader.read(byBuffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock because it may have been cleared since the
            // first check; a null callback simply drops the result.
            synchronized(loader.lock) {
                val metadataRepoCallback: c_2? = loader.callback
                metadataRepoCallback?.Q(result)
            }
            loader.release()
        } catch (t: Throwable) {
            synchronized(loader.lock) {
                val metadataRepoCallback: c_2? = loader.callback
                metadataRepoCallback?.P(t)
            }
            loader.release()
        }
    }

}
