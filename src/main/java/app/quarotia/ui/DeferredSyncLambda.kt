/*
 * Suspends once on the L.d_2.I waiter with a callback that ignores its Long argument. A null flow
 * from key.i() then ends the coroutine, and otherwise every emitted value goes to
 * StateFlowCollector mode 0 with source.
 */
package app.quarotia.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

/**
 * Waits for the next frame, then passes every emission of the key's flow to [StateFlowCollector].
 */
class DeferredSyncLambda(
    val key: B.h_2,
    val source: B.A_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        L.d_2.I(coroutineContext).l(L.W_2(NoOpLambda.ignoreFrameTime, 0))

        val flow = key.i() ?: return

        flow.collect(StateFlowCollector(source, 0))
    }
}
