/*
 * Wraps a function and a shared ObjectRef, so invoking it passes whatever the ref holds at call
 * time rather than at construction.
 */
package coroutine.lambda

import kotlin.jvm.internal.Ref

internal class CallbackLambda<A>(
    private val function: (A?) -> Unit,
    private val argument: Ref.ObjectRef<A?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        function(argument.element)
    }
}
