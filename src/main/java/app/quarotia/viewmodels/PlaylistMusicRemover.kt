/*
 * Removes every reference to one music id from the view model's playlists. Only the playlists that
 * contain the id are replaced, but the rebuilt list is always assigned back. Any exception is
 * logged and swallowed.
 */
package app.quarotia.viewmodels

import app.quarotia.models.Playlist
import app.quarotia.services.Logger
import kotlinx.coroutines.CoroutineScope

internal class PlaylistMusicRemover(private val viewModel: PlaylistViewModel2, private val musicId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            var changed = false
            val updatedPlaylists = viewModel.playlists.value.map { playlist: Playlist ->
                if (musicId in playlist.musicIds) {
                    changed = true
                    playlist.removeAllReferences(musicId)
                } else {
                    playlist
                }
            }
            viewModel.playlists.value = updatedPlaylists

            // When no playlist held the id, the storage write is skipped.
            if (changed) {
                viewModel.persistPlaylists()
                Logger.info("已清理播放清單中的音樂引用: $musicId")
            }
        } catch (exception: Exception) {
            Logger.error("清理音樂引用失敗", "PlVM", exception)
        }
    }
}
