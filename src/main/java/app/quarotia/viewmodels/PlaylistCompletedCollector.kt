/*
 * Follows the ready player service and passes its playlist-completed events to the view model as
 * kind 1. When a new service arrives, transformLatest drops the old service's stream.
 */
package app.quarotia.viewmodels

import app.quarotia.services.PlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transformLatest

internal class PlaylistCompletedCollector(private val viewModel: PlaylistViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlayerService.ready.flow
            .transformLatest(PlayerEventHandler(0))
            .collect(PlaybackEventCollector(viewModel, 1))
    }
}
