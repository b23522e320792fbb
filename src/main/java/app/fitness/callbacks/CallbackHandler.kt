/*
 * One class serves several callback interfaces, and the kind given to the constructor picks what
 * each interface method does, so an instance is built for one role. Depending on the interface, it
 * forwards an item to a listener method, encodes an F6.e_2 to bytes, supplies Firebase registrar
 * components, logs a task failure, or maps a task to a constant or to the first string of its
 * result. A static helper asks the health data service binder for an int over a raw Parcel
 * transaction.
 */
package app.fitness.callbacks

import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService

class CallbackHandler(
    @JvmField val kind: Int,
) : OnFailureListener, Continuation<Any?, Any?>, t6.a_2, j3.e_2, G1.o_2, w6.a_2, G5.e_2 {

    override fun a(listener: G1.n_2, item: G1.p_2) {
        // Kinds 7 to 10 call f, g, a or c on the listener; every other kind calls e, which takes
        // no item.
        when (kind) {
            7 -> listener.f(item)
            8 -> listener.g(item)
            9 -> listener.a(item)
            10 -> listener.c()
            else -> listener.e()
        }
    }

    override fun apply(input: Any?): Any {
        // Any input that is not an F6.e_2, null included, throws ClassCastException here.
        val event = input as F6.e_2
        val encoder = E6.t_2.a
        val stream = ByteArrayOutputStream()
        try {
            encoder.k(event, stream)
        } catch (e: IOException) {
            // Whatever was written before the failure is returned.
        }
        return stream.toByteArray()
    }

    override fun b(provider: w6.b_2) {
        // Nothing to do.
    }

    /**
     * Kind 13 builds through FirebasePerfRegistrar; kinds 14, 15 and 16 take the executors held in
     * ExecutorsRegistrar's a, c and b fields, in that order; any other kind gets H5.m_2.INSTANCE.
     */
    override fun e(container: F3.n_2): Any? = when (kind) {
        13 -> FirebasePerfRegistrar.a(container)
        14 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
        15 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
        16 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
        else -> H5.m_2.INSTANCE
    }

    override fun onFailure(e: Exception) {
        // Kinds 0 to 2 log at debug level with the exception only in the text; 18 and every other
        // kind log at error level with the stack trace.
        when (kind) {
            0 -> Log.d("HAHA", "write progress fail!$e")
            1 -> Log.d("HAHA", "write diet progress fail!$e")
            2 -> Log.d("HAHA", "write history fail!$e")
            18 -> Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
            else -> Log.e("AuthMethodPickerActivity", "Failed to sign in with Google ID token", e)
        }
    }

    /**
     * Kind 3 ignores the task and yields 403, and kind 4 yields -1; any other kind returns a new
     * Task built from the task's outcome.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        3 -> 403
        4 -> -1
        else -> {
            // Resolves to the first string of the result list, or null when the list is empty.
            val next: Task<String?>
            if (!task.isSuccessful) {
                // A failed task passes its exception on; exception!! throws if an unsuccessful
                // task carries none, as with a cancelled task.
                next = Tasks.forException(task.exception!!)
            } else {
                val result = task.result as List<*>
                // For ["a", "b"] the next task holds "a"; a first element that is null or not a
                // String makes the cast throw.
                next = if (result.isEmpty()) Tasks.forResult(null)
                else Tasks.forResult(result[0] as String)
            }
            next
        }
    }

    companion object {
        /**
         * Sends transaction 1 to the health data service binder and returns the int it replies with.
         */
        @JvmStatic
        @Throws(RemoteException::class)
        fun queryHealthVersion(proxy: IInterface): Int {
            val iface = proxy as Z0.a_2
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            return try {
                // The token must match the descriptor the service checks, and transact code 1
                // selects the method it runs.
                data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                iface.a.transact(1, data, reply, 0)
                // Rethrows an exception the service wrote into the reply before the int is read.
                reply.readException()
                reply.readInt()
            } finally {
                // Recycling in finally returns both parcels even when transact or readException
                // throws.
                reply.recycle()
                data.recycle()
            }
        }
    }
}
