/*
 * Runs several unrelated broadcast jobs from one receiver class, picking the job by the kind fixed
 * at construction and acting on the object stored in target. Kind 0 routes measurement actions
 * into a task queue, kind 1 waits for connectivity to start a messaging sync and then unregisters
 * itself, and kind 2 passes an intent to every registered receiver whose filter matches. Kind 3
 * records whether the user is present, kinds 4 and 5 forward to a listener or a worker, and any
 * other kind submits an executor task. Each branch casts target to its own type, so a mismatched
 * kind and target throws ClassCastException in onReceive.
 */
package app.broadcast.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import app.credentials.SyncWorker
import app.executors.ExecutorHolder
import app.executors.ExecutorTask
import app.listeners.ListenerHolder
import app.localbroadcast.ReceiverRegistry
import app.messaging.SyncHolder
import app.screen.ScreenState
import com.google.android.gms.internal.measurement.zzpf
import com.google.firebase.messaging.FirebaseMessaging
import java.util.ArrayList
import java.util.WeakHashMap

class MultiTaskReceiver : BroadcastReceiver {
    /**
     * Selects the branch taken in onReceive; it is set once by the constructor and never changes.
     */
    @JvmField
    val kind: Int

    /**
     * Object the selected branch works on; kind 1 sets it to null after starting a sync, so later
     * connectivity broadcasts to the same instance do nothing.
     */
    @JvmField
    var target: Any? = null

    /**
     * The no-argument form means kind 1 with a null target, so the connectivity branch ignores
     * broadcasts until a SyncHolder is assigned.
     */
    constructor()
        : super() {
        kind = 1
    }

    constructor(target: MeasurementService)
        : super() {
        kind = 0
        this.target = target
    }

    constructor(target: Any?, kind: Int)
        : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Registers this receiver for connectivity changes through the messaging context of the
     * SyncHolder target; onReceive later unregisters it from the same context once a connection is
     * seen.
     */
    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3)
            || Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3)
        ) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (target as SyncHolder).messaging.b.registerReceiver(this, intentFilter)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {
                val multiTask = target as MeasurementService
                // A null intent or a null action is logged as an error and ignored.
                if (intent == null) {
                    val logger = multiTask.logger
                    MeasurementService.checkInitialized(logger)
                    logger.errorLog.log("App receiver called with null intent")
                    return
                }
                val action: String? = intent.action
                if (action == null) {
                    val logger = multiTask.logger
                    MeasurementService.checkInitialized(logger)
                    logger.errorLog.log("App receiver called with null action")
                    return
                }
                // TRIGGERS_AVAILABLE is handled only when zzpf.zza() returns true and the
                // triggersAvailable flag is enabled; otherwise it is dropped without logging,
                // unlike an unknown action, which is logged as an error.
                if (action != "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
                    if (action == "com.google.android.gms.measurement.BATCHES_AVAILABLE") {
                        if (multiTask.config.isEnabled(
                                null,
                                Flags.batchesAvailable
                            )
                        ) {
                            val logger = multiTask.logger
                            MeasurementService.checkInitialized(logger)
                            logger.verboseLog.log("[sgtm] App Receiver notified batches are available")
                            val taskQueue = multiTask.taskQueue
                            MeasurementService.checkInitialized(taskQueue)
                            // The batches task gets this receiver as its target, whereas the
                            // triggers task below gets the service itself.
                            taskQueue.enqueue(CallbackTask(4).also {
                                it.target = this@MultiTaskReceiver
                            })
                        }
                    } else {
                        val logger = multiTask.logger
                        MeasurementService.checkInitialized(logger)
                        logger.errorLog.log("App receiver called with unknown action")
                    }
                } else if (zzpf.zza() && multiTask.config.isEnabled(
                        null,
                        Flags.triggersAvailable
                    )
                ) {
                    val logger = multiTask.logger
                    MeasurementService.checkInitialized(logger)
                    logger.verboseLog.log("App receiver notified triggers are available")
                    val taskQueue = multiTask.taskQueue
                    MeasurementService.checkInitialized(taskQueue)
                    taskQueue.enqueue(CallbackTask(5).also {
                        it.target = multiTask
                    })
                }
            }
            1 -> {
                val multiTask = target as SyncHolder?
                if (multiTask != null && multiTask.isConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)
                        || Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3)
                    ) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    FirebaseMessaging.b(target as SyncHolder, 0L)
                    (target as SyncHolder).messaging.b.unregisterReceiver(this)
                    target = null
                }
            }
            2 -> {
                val receiver = target as ReceiverRegistry
                // Checking registry of filters
                synchronized(receiver) {
                    val intentFilter = receiver.receivers
                    // Matching receivers are collected first and called only after the scan, so
                    // their onReceive calls run outside the map iteration but still under the
                    // registry lock; receivers already dropped from the weak map are never called.
                    val r: MutableList<BroadcastReceiver> = ArrayList<BroadcastReceiver>()
                    val entrySet =
                        (intentFilter as WeakHashMap<BroadcastReceiver, IntentFilter>).entries
                    for (entry in entrySet) {
                        if (entry.value.hasAction(intent!!.action)) {
                            r.add(entry.key)
                        }
                    }
                    val count = r.size
                    for (i in 0..<count) {
                        val broadcastReceiver = r[i]
                        broadcastReceiver.onReceive(context, intent)
                    }
                }
            }
            3 -> {
                val userPresent = Intent.ACTION_USER_PRESENT == intent!!.action
                val screenState = target as ScreenState
                // USER_PRESENT sets the flag and SCREEN_OFF clears it; any other action leaves it
                // unchanged.
                if (userPresent) {
                    screenState.userPresent = true
                    return
                }
                if (Intent.ACTION_SCREEN_OFF == intent.action) {
                    screenState.userPresent = false
                    return
                }
            }
            4 -> {
                (target as ListenerHolder).handleIntent(intent!!)
            }
            5 -> {
                (target as SyncWorker).onBroadcast()
            }
            else -> {
                // Every kind above 5 submits an ExecutorTask with kind 2 for the holder to the
                // shared executor.
                val holder = target as ExecutorHolder
                ExecutorHolder.executor.execute(ExecutorTask(holder, 2))
            }
        }
    }
}
