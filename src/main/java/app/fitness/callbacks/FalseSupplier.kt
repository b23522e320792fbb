/*
 * A shared no-argument function that always returns false.
 */
package app.fitness.callbacks

class FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
    companion object {
        @JvmField
        val INSTANCE: FalseSupplier = FalseSupplier()
    }
}
