/*
 * Removes every reference to one music id from the owner's playlists and persists them only if
 * some playlist held it. Any failure is logged rather than thrown.
 */
package app.quarotia.viewmodels

import app.quarotia.models.Playlist
import app.quarotia.services.Logger

class PlaylistCleanup(
    private val owner: PlaylistViewModel,
    private val musicId: String,
) {
    suspend operator fun invoke() {
        try {
            val flow = owner.playlistsState
            var modified = false
            // Playlists without the id are kept unchanged, so the modified flag alone decides
            // whether persisting is needed.
            flow.value = flow.value.map { playlist ->
                if (playlist.musicIds.contains(musicId)) {
                    modified = true
                    playlist.removeAllReferences(musicId)
                } else playlist
            }
            if (modified) {
                PlaylistViewModel.persistPlaylists(owner)
                Logger.info("已清理播放列表中的音樂引用: $musicId")
            }
        } catch (e: Exception) {
            Logger.error("清理音樂引用失敗", "PlVM", e)
        }
    }
}
