/*
 * Forwards each playlist-completed event from the player to PlaybackEventHandler kind 2. Returns
 * without collecting if the service or its event flow is null.
 */
package app.quarotia.viewmodels

import app.quarotia.services.PlaybackContext
import app.quarotia.services.PlayerService

class PlaylistCompletionWatcher(
    private val owner: PlaylistViewModel,
) {
    suspend operator fun invoke() {
        val ps = PlayerService.getInstance() ?: return
        val flow = ps.getPlaylistCompletedEvent() ?: return
        flow.collect(PlaybackEventHandler<PlaybackContext>(owner = owner, kind = 2))
    }
}
