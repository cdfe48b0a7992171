/*
 * Combines the player's current music and playback context through MusicPlaybackCombiner and feeds
 * each result to PlaybackEventHandler kind 3. Returns at once if no PlayerService instance exists.
 */
package app.quarotia.viewmodels

import app.quarotia.services.PlayerService
import kotlinx.coroutines.flow.combine

class PlaybackStateCombiner(
    private val owner: PlaylistViewModel,
) {
    suspend operator fun invoke() {
        val ps = PlayerService.getInstance() ?: return
        val mi = ps.currentMusic
        val ctx = ps.getPlaybackContext()
        combine(mi, ctx, MusicPlaybackCombiner())
            .collect(PlaybackEventHandler<Any>(owner = owner, kind = 3))
    }
}
