/*
 * Turns the ready player service into a queue snapshot (current track, context and index) with
 * stateOf, null while no service is ready, and passes each value to the view model as kind 3.
 */
package app.quarotia.viewmodels

import app.quarotia.models.Music
import app.quarotia.services.PlaybackContext
import app.quarotia.services.PlayerService
import app.quarotia.services.stateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

internal class ReadyStateCollector(private val viewModel: PlaylistViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlayerService.ready.stateOf(null) { playerService ->
            combine(playerService.currentMusic, playerService.playbackContext, playerService.currentIndex, PlaybackStartAction(4, null) as suspend (Music?, PlaybackContext, Int) -> PlayerQueueSnapshot)
        }
            .collect(PlaybackEventCollector(viewModel, 3))
    }
}
