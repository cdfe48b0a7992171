/*
 * Chooses which player event flow to forward. Kind 0 gives playlist-completed events and any other
 * kind gives track-started events. A null service gives an empty flow, so nothing is emitted until
 * a service is present.
 */
package app.quarotia.viewmodels

import app.quarotia.services.PlayerService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

internal class PlayerEventHandler(private val eventKind: Int) : suspend (FlowCollector<Any?>, PlayerService?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, playerService: PlayerService?) {
        when (eventKind) {
            0 -> collector.emitAll(playerService?.playlistCompletedEvent ?: emptyFlow())
            else -> collector.emitAll(playerService?.trackStartedEvent ?: emptyFlow())
        }
    }
}
