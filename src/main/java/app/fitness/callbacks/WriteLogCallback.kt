package app.fitness.callbacks

import android.util.Log

/**
 * Kinds 0 to 2 log a successful write and return Unit. Kinds above 3 return whether the argument
 * is null.
 */
class WriteLogCallback(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            Log.d("HAHA", "write progress success!")
            Unit
        }
        1 -> {
            Log.d("HAHA", "write diet progress success!")
            Unit
        }
        2 -> {
            Log.d("HAHA", "write history success!")
            Unit
        }
        3 -> f.f_2.a.invoke()
        else -> it == null
    }
}
