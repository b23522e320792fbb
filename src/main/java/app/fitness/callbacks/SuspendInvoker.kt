package app.fitness.callbacks

import U8.C_2

/**
 * Coroutine body that runs the suspending d() call on the value returned by the source's b().
 */
class SuspendInvoker(private val source: A0.c_2) : suspend (C_2) -> Unit {
    override suspend fun invoke(scope: C_2) {
        // b() is called again each time the body runs.
        source.b().d()
    }
}
