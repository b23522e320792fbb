/*
 * Adapts a Kotlin function to I_2 by calling it from b, and bases equals and hashCode on that
 * function alone, so kind plays no part in equality.
 */
package app.fitness.callbacks

import androidx.lifecycle.I_2

class ObserverWrapper(
    @JvmField val kind: Int,
    @JvmField val delegate: (Any?) -> Any?,
) : I_2<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = delegate

    override fun b(p1: Any?) {
        delegate.invoke(p1)
    }

    override fun equals(other: Any?): Boolean = other is I_2<*> &&
        other is kotlin.jvm.internal.FunctionAdapter &&
        delegate == other.functionDelegate

    override fun hashCode(): Int = delegate.hashCode()
}
