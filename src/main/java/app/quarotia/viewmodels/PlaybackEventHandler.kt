/*
 * A single FlowCollector whose kind chooses how each value updates the PlaylistViewModel. Kind 0
 * cleans a music id out of the playlists and kind 1 reloads the playlists. Kind 2 resets the last
 * played index when a playlist context completes. Any other kind syncs the selected playlist and
 * pending index with current playback. Kinds 0 and 2 launch their work in viewModelScope, so emit
 * returns before that work finishes.
 */
package app.quarotia.viewmodels

import androidx.lifecycle.viewModelScope
import app.quarotia.models.Music
import app.quarotia.services.Logger
import app.quarotia.services.PlaybackContext
import app.quarotia.services.PlayerService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PlaybackEventHandler<T>(
    private val owner: PlaylistViewModel,
    private val kind: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                val musicId = value as String
                owner.viewModelScope.launch { PlaylistCleanup(owner = owner, musicId = musicId).invoke() }
            }
            1 -> owner.reloadPlaylists()
            2 -> {
                if (value is PlaybackContext.PLAYLIST) owner.viewModelScope.launch { ResetLastPlayedIndexContinuation(host = owner).invoke() }
            }
            else -> {
                // Expects a Pair whose first element is the current Music or null, and a value of
                // any other type throws ClassCastException.
                val music = (value as Pair<*, *>).first as Music?
                val vm = owner
                val ps = PlayerService.getInstance() ?: return
                val context = ps.getPlaybackContext()?.value ?: return
                val isPlaylist = context is PlaybackContext.PLAYLIST
                val playlistIndexHolder = vm.pendingPlaylistState
                val playlistId = vm.selectedPlaylistState
                // No music or a non-playlist context clears both states. In a playlist context
                // both are set only when the player reports a current index.
                if (music == null)
                {
                    playlistId.value = null
                    playlistIndexHolder.value = null
                }
                else if (isPlaylist) {
                    PlayerService.getInstance()?.currentIndex?.value?.let { idx ->
                        playlistIndexHolder.value = idx
                        playlistId.value = (context as PlaybackContext.PLAYLIST).playlistId
                        Logger.info("播放列表上下文: playlistId=${(context as PlaybackContext.PLAYLIST).playlistId}")
                    }
                } else {
                    playlistId.value = null
                    playlistIndexHolder.value = null
                }
            }
        }
    }
}
