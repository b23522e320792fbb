/*
 * Adapts one object to many unrelated callback, factory and provider interfaces. Each constructor
 * records an integer kind and a target, and each method casts target to the single type it needs
 * (a Repository, Trace, continuation, CoordinatorLayout, SignalGenerator and so on) before
 * forwarding the event to it. The caller must therefore pair the construction with the methods it
 * will invoke, because a mismatched target fails with ClassCastException at the cast. Only
 * toString reads kind. The companion keeps one lazily built instance whose target is a
 * PreferenceStore, and clearPreferences works on that store under its lock.
 */
package app.services

import accessibility.NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderLegacy
import adsruntime.AdsRuntime
import adsruntime.AdsTiming
import adsutil.AdLog
import adsutil.Hashing
import adsutil.JsonWritable
import adsutil.RequestSettings
import android.app.Service
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import checks.Assertions
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.ads.zzbeg
import com.google.android.gms.internal.ads.zzbep
import com.google.android.gms.internal.ads.zzfsl
import com.google.android.gms.internal.ads.zzgfp
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.perf.metrics.Trace
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity
import components.Component
import config.EngineSettings
import crash.CrashController
import credentials.CredentialCallback
import credentials.CredentialResponse
import database.Repository
import database.TokenListener
import engine.Engine
import engine.EngineOption
import executors.HandlerExecutor
import factories.InstanceFactory
import failures.CredentialFailure
import firebasedb.DatabaseError
import firebasedb.DatabaseException
import firebasedb.DatabaseRef
import firebasedb.ValueListener
import hooks.Hook
import inject.ModuleHolder
import insets.InsetsListener
import insets.ViewHelpers
import insets.WindowInsetsInfo
import kotlinx.coroutines.CancellableContinuation
import layout.ChildLayoutParams
import loading.StateHolder
import mapping.ValueMapper
import measurement.DispatchRunnable
import measurement.EventLogger
import measurement.MeasurementHost
import measurement.Registration
import metrics.CounterValue
import network.Request
import org.json.JSONObject
import perfproto.TraceRecord
import pools.ExecutorPool
import providers.ValueProvider
import responses.Response
import results.ActivityResultData
import results.ResultCallback
import sessions.SessionInfo
import settings.AppSettings
import shared.AdsFlags
import shared.Snapshot
import signals.SignalGenerator
import signals.SignalSession
import snapshot.IndexedNode
import snapshot.NamedNode
import startup.StartupContext
import tasks.PendingTask
import wiring.Binding
import wiring.BindingInputs
import wrappers.PackageManagerWrapper
import wrapping.Wrappers
import java.io.IOException
import java.util.Collections
import java.util.Objects

/**
 * Where two interfaces bring methods of the same name, zza and zzb below are overloads told apart
 * only by their parameter lists.
 */
open class TaggedHolder : ValueListener, zzfsl, InsetsListener, JsonWritable, InstanceFactory<Engine>,
    SuccessContinuation<AppSettings?, Void?>, ValueProvider<Component>, zzgfp<SignalSession>,
    CredentialCallback<CredentialResponse, CredentialFailure>, ResultCallback<ActivityResultData>, TokenListener,
    Hook, Binding {
    /**
     * Set by every constructor and read only by toString, where 23 selects the JSONObject text.
     */
    val kind: Int
    /**
     * The object each method delegates to; no method checks its type before casting, so it must
     * match the method being called.
     */
    val target: Any?

    constructor(context: Context, kind: Int) {
        this.kind = kind
        // With kind 29 the context is wrapped in a PackageManagerWrapper; any other kind,
        // including the 0 used by getInstance, takes the PreferenceStore singleton and restores
        // its state and then its settings before storing it.
        target = if (kind == 29) {
            PackageManagerWrapper(context, 0)
        } else {
            PreferenceStore.getInstance(context).apply {
                restoreState()
                restoreSettings()
            }
        }
    }

    constructor() {
        kind = 17
        // Chooses the node provider by platform level: API 26 and above gets NodeProviderApi26,
        // older releases get NodeProviderLegacy, and both receive this holder.
        target = if (Build.VERSION.SDK_INT >= 26) {
            NodeProviderApi26(this)
        } else {
            NodeProviderLegacy(this)
        }
    }

    constructor(handler: Handler) {
        kind = 21
        // enqueueRequest depends on this constructor, since it casts target to HandlerExecutor.
        target = HandlerExecutor(handler, 2)
    }

    /**
     * The general form; buildTraceProto uses it with kind 9 to wrap each subtrace.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(viewBox: ViewGroup, target: ViewGroup, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(registration: Registration) {
        kind = 1
        target = registration.owner
    }

    override fun toString(): String =
        when (kind) {
            // Kind 23 expects a JSONObject target and returns its JSON text; every other kind
            // falls back to the inherited toString.
            23 -> (target as JSONObject).toString()
            else -> super.toString()
        }

    /**
     * Stores the new token on the connection before any check, so the branches below see it. A
     * non-null token is sent only while connected. A null token while connected sends an
     * "unappcheck" action. When disconnected, nothing is sent.
     */
    override fun onTokenChanged(token: String?) {
        val repository = target as Repository
        repository.log.debug(null, "App check token changed, triggering app check token refresh")
        val connection = repository.connection
        connection.log.debug(null, "App check token refreshed.", *emptyArray<Any>())
        connection.appCheckToken = token
        if (connection.isConnected()) {
            if (token != null) {
                connection.sendAppCheckToken(false)
            } else {
                // Both assertions hold on this path, because the branch is entered only when
                // connected and appCheckToken was just set to the null token.
                Assertions.hardAssert(connection.isConnected(), "Must be connected to send unauth.")
                Assertions.hardAssert(connection.appCheckToken == null, "App check token must not be set.")
                connection.sendAction("unappcheck", false, Collections.emptyMap(), null)
            }
        }
    }

    /**
     * Sends responseCode and the data's extras (null when data is null) to the activity's receiver
     * when one is set. The activity is finished on every path.
     */
    override fun onActivityResult(result: ActivityResultData) {
        val activity = target as ProxyBillingActivityV2
        val data = result.data
        val responseCode = zzb.zze(data, "ProxyBillingActivityV2").responseCode
        val receiver = activity.Q
        receiver?.send(responseCode, data?.extras)
        val resultCode = result.resultCode
        // Logged unless resultCode is -1 and responseCode is 0; for example, resultCode 0 with
        // responseCode 0 is still logged.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
            )
        }
        activity.finish()
    }

    @Throws(IOException::class)
    override fun writeJson(writer: JsonWriter) {
        RequestSettings.instance
        writer.name("params").beginObject()
        val body = target as ByteArray
        val length = body.size
        val encoded = Base64.encodeToString(body, 0)
        if (length < 10000) {
            writer.name("body").value(encoded)
        } else {
            val digest = Hashing.digest(encoded, "MD5")
            if (digest != null) {
                writer.name("bodydigest").value(digest)
            }
        }
        writer.name("bodylength").value(length.toLong())
        writer.endObject()
    }

    /**
     * Resumes the suspended caller with the failure only while the continuation is active, so a
     * callback arriving after cancellation or after an earlier resume is dropped instead of
     * resuming twice.
     */
    override fun onError(error: CredentialFailure) {
        @Suppress("UNCHECKED_CAST")
        val continuation = target as CancellableContinuation<Any?>
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(error))
        }
    }

    /**
     * Counterpart of onError: resumes with the response, again only while the continuation is
     * active.
     */
    override fun onResult(result: CredentialResponse) {
        @Suppress("UNCHECKED_CAST")
        val continuation = target as CancellableContinuation<Any?>
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(result))
        }
    }

    /**
     * Fills a TraceRecord builder from target's Trace in this order: its scalar fields, one
     * counter entry per counter value, each subtrace converted recursively through a fresh holder,
     * the attribute map, and finally the non-null sessions. Recursion stops at traces with an
     * empty subtrace list.
     */
    fun buildTraceProto(): TraceRecord {
        val traceProto = TraceRecord.newBuilder()
        val trace = target as Trace

        traceProto.setName(trace.d)
        traceProto.setClientStartTime(trace.D.a)
        traceProto.setDuration(trace.D.b(trace.E))

        @Suppress("UNCHECKED_CAST")
        for (counter in trace.e.values as Collection<CounterValue>) {
            traceProto.putCounter(counter.name, counter.count.get())
        }

        @Suppress("UNCHECKED_CAST")
        val subtraces = trace.A as ArrayList<Trace>
        if (!subtraces.isEmpty()) {
            for (subTrace in subtraces) {
                traceProto.addSubtrace(TaggedHolder(subTrace, 9).buildTraceProto())
            }
        }

        val attributes = trace.attributes
        // copyOnWrite is called before each direct change to the builder's instance, so the put or
        // add lands on the builder's own copy of the message.
        traceProto.copyOnWrite()
        TraceRecord.mutableAttributes(traceProto.instance as TraceRecord).putAll(attributes)

        // Copies the session list while holding its monitor, so a concurrent writer cannot change
        // it mid-iteration; null entries are dropped, e.g. [s1, null, s2] becomes [s1, s2].
        val sessions = synchronized(trace.z_3) {
            val nonNullSessions = ArrayList<SessionInfo>()
            @Suppress("UNCHECKED_CAST")
            for (session in trace.z_3 as List<SessionInfo?>) {
                if (session != null) {
                    nonNullSessions.add(session)
                }
            }
            Collections.unmodifiableList(nonNullSessions)
        }
        val sessionProtos = SessionInfo.toProtos(sessions)
        // Sessions are added only when toProtos returns an array; a null result leaves the record
        // without sessions.
        if (sessionProtos != null) {
            val sessionList = sessionProtos.asList()
            traceProto.copyOnWrite()
            TraceRecord.addAllSessions(traceProto.instance as TraceRecord, sessionList)
        }
        return traceProto.build() as TraceRecord
    }

    /**
     * Builds an Engine from target's BindingInputs. The constructor takes the four pools first and
     * the two options after them, which differs from the order they are read here.
     */
    override fun create(): Engine {
        Engine.defaults
        val inputs = target as BindingInputs
        val sourcePool = inputs.sourcePool as ExecutorPool
        val firstOption = inputs.firstOption as EngineOption
        val secondOption = inputs.secondOption as EngineOption
        val diskPool = inputs.diskPool as ExecutorPool
        val activePool = inputs.activePool as ExecutorPool
        val animationPool = inputs.animationPool as ExecutorPool
        val settings = inputs.settings as EngineSettings
        return Engine(sourcePool, diskPool, activePool, animationPool, firstOption, secondOption, settings)
    }

    fun getPageView(position: Int): NodeInfo? {
        return null
    }

    /**
     * Returns the component held by target's ModuleHolder; a null component already fails at the
     * non-null cast.
     */
    override fun get(): Component {
        val component = (target as ModuleHolder).component as Component
        Assertions.checkNotNull(component)
        return component
    }

    fun getPageViewAt(position: Int): NodeInfo? {
        return null
    }

    companion object {
        private var instance: TaggedHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context)
                : TaggedHolder {
            // Only the first call's context is used; later calls ignore their context and return
            // the cached holder.
            return instance ?: TaggedHolder(context, 0).also { instance = it }
        }

        @JvmStatic
        @Synchronized
        fun getApplicationInstance(context: Context) : TaggedHolder {
            // Switches to the application context before delegating. Because getInstance caches,
            // this matters only when this is the first call. Re-entering the same monitor is
            // allowed, since JVM monitors are reentrant.
            return TaggedHolder.getInstance(context.applicationContext)
        }
    }

    /**
     * Hides the view only if it has a parent, but sets target's StateHolder state to 0 in every
     * case.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as StateHolder).setState(0)
    }

    /**
     * Acts only when the insets differ from those already stored on the layout. It stores them and
     * records whether the top inset is positive. Drawing is skipped only when there is no top
     * inset and no background, and a layout pass is then requested. Example: a top inset of 24
     * keeps drawing on, while 0 with no background turns it off. The same insets object is
     * returned on every path.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsInfo): WindowInsetsInfo {
        val layout = target as CoordinatorLayout
        if (!Objects.equals(layout.G_3, windowInsets)) {
            layout.G_3 = windowInsets
            val hasTopInset = windowInsets.topInset() > 0
            layout.H = hasTopInset
            layout.setWillNotDraw(!hasTopInset && layout.background == null)
            val impl = windowInsets.impl
            if (!impl.isConsumed()) {
                val childCount = layout.childCount
                for (index in 0 until childCount) {
                    val child = layout.getChildAt(index)
                    ViewHelpers.tags
                    if (child.fitsSystemWindows &&
                        (child.layoutParams as ChildLayoutParams).behavior != null &&
                        impl.isConsumed()
                    ) {
                        break
                    }
                }
            }
            layout.requestLayout()
        }
        return windowInsets
    }

    fun onRequestAction(action: Int,
     xClipData: Int, bundle: Bundle?): Boolean {
        return false
    }

    /**
     * Marks the response as delivered under the request's own lock, tags the request
     * "post-response", then hands a DispatchRunnable carrying request, response and task to
     * target's HandlerExecutor.
     */
    fun enqueueRequest(request: Request, response: Response, runnable: PendingTask) {
        synchronized(request.lock) { request.responseDelivered = true }
        request.mark("post-response")
        (target as HandlerExecutor).execute(DispatchRunnable(request, response, runnable, 20))
    }

    /**
     * Holds both this holder's monitor and the store's lock while clearing; the finally block
     * releases the lock even if the edit throws.
     */
    @Synchronized
    fun clearPreferences() {
        val store = target as PreferenceStore
        val lock = store.lock
        lock.lock()
        try {
            store.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Checks whether the installed Play Store is recent enough for the Install Referrer.
     *
     * @return true if the Play Store version is sufficient, false otherwise
     */
    fun isPlayStoreVersionValid(): Boolean {
        val host = target as MeasurementHost
        // Any failure returns false instead of throwing and logs an error: either a null
        // PackageManager or an exception while reading the package info. Otherwise the version
        // code must reach 80837300, so 80837299 yields false.
        val versionCode = try {
            val packageManager = Wrappers.packageManager(host.context)
            if (packageManager == null) {
                val logger = host.logger
                MeasurementHost.checkInitialized(logger)
                logger.error.log("Failed to get PackageManager for Install Referrer Play Store compatibility check")
                return false
            }
            packageManager.getPackageInfo(128, "com.android.vending").versionCode
        } catch (e1: Exception) {
            val logger = host.logger
            MeasurementHost.checkInitialized(logger)
            logger.error.log("Failed to retrieve Play Store version for Install Referrer", e1)
            return false
        }
        return versionCode >= 80837300
    }

    override fun onCancelled(databaseError: DatabaseError) {
        // Only logs the cancellation as a warning, with a DatabaseException carrying the error
        // message; no state changes.
        Log.w(
            "HAHA",
            "loadUserProgress:onCancelled",
            DatabaseException("Firebase Database error: " + databaseError.message)
        )
    }

    fun serviceLogger(): EventLogger {
        // Obtains the MeasurementHost for target's Service with both extra arguments null, and
        // returns its logger after the initialization check.
        val logger = MeasurementHost.obtain(target as Service, null, null).logger
        MeasurementHost.checkInitialized(logger)
        return logger
    }

    /**
     * For each child of the snapshot, the key is parsed as an integer day and the value converted
     * to Int. Only non-null values update the FitnessActivity's progress model. Example: a child
     * keyed "3" with value 40 calls updateProgress(3, 40). A non-numeric key throws
     * NumberFormatException before the value is checked.
     */
    override fun onDataChange(snapshot: Snapshot) {
        @Suppress("UNCHECKED_CAST")
        for (child in (snapshot.children as IndexedNode) as Iterable<NamedNode>) {
            val ref = (snapshot.reference as DatabaseRef).child(child.name.key)
            val node = IndexedNode.from(child.node)
            val value = ValueMapper.convert(Int::class.javaPrimitiveType, node.node.value) as Int?
            val key = ref.key
            val day = Integer.parseInt(key!!)
            if (value != null) {
                (target as FitnessActivity).progressModel().updateProgress(day, value)
            }
        }
    }

    /**
     * A null settings result only logs a warning. Otherwise the crash controller is readied,
     * cached reports are sent for the app id, and reportsHandled is completed. Both paths return
     * an already-completed task.
     */
    override fun then(settings: AppSettings?): Task<Void?> {
        val task: Task<Void?>
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            task = Tasks.forResult(null)
        } else {
            val startup = target as StartupContext
            CrashController.ensureReady(startup.controller as CrashController)
            val controller = startup.controller as CrashController
            controller.reports.send(controller.appInfo.id, null)
            controller.reportsHandled.trySetResult(null)
            task = Tasks.forResult(null)
        }
        return task
    }

    /**
     * Passes the code and the milliseconds elapsed since startTime to the recorder; a start 1500
     * ms ago gives 1500.
     */
    override fun zza(code: Int, startTime: Long) {
        (target as AdsTiming).recorder.zzd(code, System.currentTimeMillis() - startTime)
    }

    /**
     * Reports and logs the failure, and emits "sgf" with the current retry count. A retry happens
     * only when the first flag reads true, the generator is not yet initialized, and the
     * pre-increment count is below the limit flag. Example: a limit of 3 retries at counts 0, 1
     * and 2, and the fourth failure sees 3 and stops.
     */
    override fun zza(error: Throwable) {
        AdsRuntime.instance.reporter.zzw(error, "SignalGeneratorImpl.initializeWebViewForSignalCollection")
        val generator = target as SignalGenerator
        val retryCount = generator.retryCount
        com.bumptech.glide.c_2.c0(
            generator.eventTarget, "sgf", Pair("sgf_reason", error.message), Pair("se", "query_g"),
            Pair("ad_format", "BANNER"), Pair("rtype", Integer.toString(6)), Pair("scar", "true"),
            Pair("sgi_rn", Integer.toString(retryCount.get()))
        )
        AdLog.error("Failed to initialize webview for loading SDKCore. ", error)
        val initFlag: zzbeg = zzbep.zzjI
        val flags = AdsFlags.instance
        if ((flags.store.zza(initFlag) as Boolean) && !generator.initialized.get()) {
            val attempt = retryCount.getAndIncrement()
            val retryLimitFlag: zzbeg = zzbep.zzjJ
            if (attempt < (flags.store.zza(retryLimitFlag) as Int)) {
                generator.retryInitialization()
            }
        }
    }

    /**
     * Same timing as the other overload, with the message passed along.
     */
    override fun zzb(code: Int, startTime: Long, message: String) {
        (target as AdsTiming).recorder.zze(code, System.currentTimeMillis() - startTime, message)
    }

    /**
     * Emits "sgs" and sets initialized only when the same enabling flag as the failure path is
     * true; once initialized is set, that path no longer retries.
     */
    override fun zzb(session: SignalSession) {
        AdLog.info("Initialized webview successfully for SDKCore.")
        val initFlag: zzbeg = zzbep.zzjI
        if (AdsFlags.instance.store.zza(initFlag) as Boolean) {
            val generator = target as SignalGenerator
            com.bumptech.glide.c_2.c0(
                generator.eventTarget, "sgs", Pair("se", "query_g"), Pair("ad_format", "BANNER"),
                Pair("rtype", Integer.toString(6)), Pair("scar", "true"),
                Pair("sgi_rn", Integer.toString(generator.retryCount.get()))
            )
            generator.initialized.set(true)
        }
    }
}
