/*
 * Rewrites one playlist, found by playlistId, with a new name, description, cover art and cleaned
 * music list, then saves all playlists; problems surface as text in downloadProgressState rather
 * than as exceptions.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import android.support.v4.media.session.b_2
import app.quarotia.services.Logger
suspend fun updatePlaylist(
    viewModel: PlaylistViewModel,
    musicIds: List<String>,
    newName: String,
    description: String,
    coverArt: String,
    playlistId: String
) {
    try {
        val playlist = viewModel.playlistsState.value.find { it.id == playlistId }
            ?: run {
                viewModel.downloadProgressState.value =
                    b_2.h?.let { StringResources.localize(it, "Playlist not found") } ?: "Playlist not found"
                // An unknown id posts a not-found message and returns without touching state or
                // storage.
                return
            }
        // 清理無效的音樂引用
        val cleanedMusicIds = musicIds.filter { id ->
            viewModel.repository.findMusicById(id) != null
        }
        // 如果清理後數量不同，記錄一下
        if (cleanedMusicIds.size != musicIds.size) {
            // Cleaning filters the caller's musicIds, not the stored ones; e.g. 5 IDs with 2
            // unknown to the repository keep 3 and log 2.
            Logger.info("清理了 ${musicIds.size - cleanedMusicIds.size} 個無效的音樂引用")
        }
        val updated = playlist.copy(name = newName, description = description, coverArt = coverArt).replacingMusicIds(cleanedMusicIds)
        viewModel.playlistsState.value = viewModel.playlistsState.value.map { if(it.id==playlistId) updated else it }
        viewModel.persistPlaylists()
        Logger.success("播放列表已更新: $newName")
    } catch (e: Exception) {
        viewModel.downloadProgressState.value =
            (b_2.h?.let { StringResources.localize(it, "Failed to update playlist") } ?: "Failed to update playlist") + ": ${e.message}"
        Logger.error("更新播放列表失敗", "PlVM", e)
    }
}
