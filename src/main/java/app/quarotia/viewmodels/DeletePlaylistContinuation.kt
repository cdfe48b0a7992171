/*
 * Removes a playlist by id from playlistsState and persists the result; an unknown id only logs a
 * warning.
 */
package app.quarotia.viewmodels

import app.quarotia.services.Logger
import android.support.v4.media.session.b_2

/**
 * 刪除播放列表
 */
internal suspend fun PlaylistViewModel.deletePlaylist(playlistId: String) {
    try {
        // 先查找播放列表以確保它存在
        val playlist = playlistsState.value.firstOrNull { it.id == playlistId }
        if (playlist == null) {
            Logger.warning("找不到要刪除的播放列表: $playlistId")
            return
        }

        // 從列表中移除該播放列表
        val updated = playlistsState.value.filter { it.id != playlistId }
        playlistsState.value = updated
        persistPlaylists()

        Logger.success("播放列表已刪除: ${playlist.name}")

    } catch (e: Exception) {
        val context = b_2.h
        downloadProgressState.value = "${if (context != null) context.localizedString("Failed to delete playlist") else "Failed to delete playlist"}: ${e.message}"
        Logger.error("刪除播放列表失敗", "PlVM", e)
    }
}
