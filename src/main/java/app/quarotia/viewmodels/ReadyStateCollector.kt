/*
 * Turns the ready player service into state with stateOf, using null and an identity mapping, and
 * passes each value to the view model as kind 3.
 */
package app.quarotia.viewmodels

import app.quarotia.services.PlayerService
import app.quarotia.services.stateOf
import kotlinx.coroutines.CoroutineScope

internal class ReadyStateCollector(private val viewModel: PlaylistViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlayerService.ready.stateOf(null) { playerService -> playerService }
            .collect(PlaybackEventCollector(viewModel, 3))
    }
}
