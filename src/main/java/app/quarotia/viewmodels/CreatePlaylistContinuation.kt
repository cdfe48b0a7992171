/*
 * Builds a Playlist from a name, music ids and description, appends it to playlistsState and
 * persists the list; exceptions are reported through downloadProgressState and the logger, not
 * thrown.
 */
package app.quarotia.viewmodels

import app.quarotia.models.Playlist
import app.quarotia.services.Logger
import android.support.v4.media.session.b_2

/**
 * 創建新播放列表，包含指定的音樂 ID 列表和可選描述
 */
internal suspend fun PlaylistViewModel.createPlaylist(name: String, musicIds: List<String>, description: String) {
    try {
        // 創建新播放列表，將其追加到當前列表末尾
        val playlist = Playlist(
            name = name,
            musicIds = musicIds,
            description = description
        )

        val updated = playlistsState.value + playlist
        playlistsState.value = updated
        // This runs only after the state holds the new list, so what is persisted includes the new
        // playlist.
        persistPlaylists()

        Logger.success("播放列表已創建: $name")

    } catch (e: Exception) {
        val context = b_2.h
        downloadProgressState.value = "${if (context != null) context.localizedString("Failed to create playlist") else "Failed to create playlist"}: ${e.message}"
        Logger.error("創建播放列表失敗", "PlVM", e)
    }
}
