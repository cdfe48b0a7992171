/*
 * Prunes dangling music IDs from one playlist, then swaps it into playlistsState by id and
 * persists the list; failures are reported through downloadProgressState rather than thrown.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import android.support.v4.media.session.b_2
import app.quarotia.models.Playlist
import app.quarotia.services.Logger
/**
 * Drops the music IDs the repository no longer knows from the given playlist
 * and saves the updated playlist.
 */
suspend fun cleanPlaylistRefs(playlist: Playlist, viewModel: PlaylistViewModel) {
    try {
        // 清理無效的音樂引用
        val cleanedMusicIds = playlist.musicIds.filter { id ->
            viewModel.repository.findMusicById(id) != null
        }
        // 如果清理後數量不同，記錄一下
        if (cleanedMusicIds.size != playlist.musicIds.size) {
            // Only IDs that findMusicById resolves survive, in their original order with
            // duplicates kept; e.g. 10 IDs with 3 unresolved log a count of 3.
            Logger.info("清理了 ${playlist.musicIds.size - cleanedMusicIds.size} 個無效的音樂引用 (playlist: ${playlist.name})")
        }
        val updated = playlist.replacingMusicIds(cleanedMusicIds)
        // Replacement matches by id, so a playlist absent from the state is not added and the list
        // size never changes.
        viewModel.playlistsState.value = viewModel.playlistsState.value.map { if(it.id==updated.id) updated else it }
        viewModel.persistPlaylists()
        Logger.success("播放列表已更新: ${playlist.name}")
    } catch (e: Exception) {
        viewModel.downloadProgressState.value =
            (b_2.h?.let { StringResources.localize(it, "Failed to update playlist") } ?: "Failed to update playlist") + ": ${e.message}"
        Logger.error("更新播放列表失敗", "PlVM", e)
    }
}
