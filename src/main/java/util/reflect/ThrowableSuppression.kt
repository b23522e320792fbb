package util.reflect

import java.lang.reflect.Method

object ThrowableSuppression {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        // Null when Throwable has no single-argument addSuppressed, so callers must check before
        // invoking it.
        addSuppressedMethod = methods.firstOrNull { method ->
            method.name == "addSuppressed" && method.parameterTypes.singleOrNull() == Throwable::class.java
        }
        // getSuppressed is looked up as well, but the result is not kept
        methods.any {
            it.name == "getSuppressed"
        }
    }
}
