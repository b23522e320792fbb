package app.fitness.callbacks

/**
 * Function adapter whose delegate is [FalseSupplier.INSTANCE].
 */
class FunctionAdapter : kotlin.jvm.internal.f_2 {

    override fun a(): z8.a_2 = FalseSupplier.INSTANCE

    /**
     * Every FunctionAdapter equals every other, so all share one hash code.
     */
    override fun equals(other: Any?): Boolean = other is FunctionAdapter &&
        other is kotlin.jvm.internal.f_2 &&
        FalseSupplier.INSTANCE == other.a()

    override fun hashCode(): Int = FalseSupplier.INSTANCE.hashCode()
}
