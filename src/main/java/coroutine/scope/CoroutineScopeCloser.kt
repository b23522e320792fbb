/*
 * Lets a coroutine scope be closed like a resource: close cancels the Job in its context, which
 * cancels the scope's coroutines.
 */
package coroutine.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

internal class CoroutineScopeCloser(override val coroutineContext: CoroutineContext) : AutoCloseable,
    CoroutineScope {
    override fun close() = coroutineContext.cancel()
}
