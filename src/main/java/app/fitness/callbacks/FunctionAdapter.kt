/*
 * Presents FalseSupplier.INSTANCE as its function delegate, so any two FunctionAdapter instances
 * compare equal and share that delegate's hash code.
 */
package app.fitness.callbacks

/**
 * Function adapter whose delegate is [FalseSupplier.INSTANCE].
 */
class FunctionAdapter : kotlin.jvm.internal.FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = FalseSupplier.INSTANCE

    override fun equals(other: Any?): Boolean = other is FunctionAdapter &&
        other is kotlin.jvm.internal.FunctionAdapter &&
        FalseSupplier.INSTANCE == other.functionDelegate

    override fun hashCode(): Int = FalseSupplier.INSTANCE.hashCode()
}
