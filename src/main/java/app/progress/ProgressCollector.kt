/*
 * Hands a progress source's channel, as a flow, to a caller-supplied suspend collector, but only
 * while the owner is active.
 */
package app.progress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion

class ProgressCollector<T>(
    val owner: ProgressOwner,
    val collector: suspend (Flow<T>) -> Unit,
    private val source: ProgressSource<T>,
) {
    suspend fun run(scope: CoroutineScope) {
        if (!owner.active) return
        var completed = false
        val flow = source.channel.consumeAsFlow()
        val tracked = flow.onCompletion { completed = true }

        collector(tracked)
        // The completed flag is set only once the tracked flow finishes, fails or is cancelled, so
        // a collector that never consumes it ends here with an exception.
        if (!completed) throw IllegalStateException("You must collect the progress flow")
    }
}
