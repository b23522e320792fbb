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
        // Kind 3 called a library's lambda (f.f_2), merged in by R8; that library is not in this
        // build and no caller builds kind 3.
        3 -> throw IllegalArgumentException("WriteLogCallback kind 3")
        else -> it == null
    }
}
