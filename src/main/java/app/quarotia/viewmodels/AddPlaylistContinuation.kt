/*
 * Appends a playlist to playlistsState without checking for an existing id, then persists the
 * list; any exception puts a localized failure text plus the exception message in
 * downloadProgressState.
 */
package app.quarotia.viewmodels

import app.quarotia.models.Playlist
import app.quarotia.services.Logger
import android.support.v4.media.session.b_2

/**
 * 添加自定義播放列表，追加到列表末尾
 */
internal suspend fun PlaylistViewModel.addPlaylist(playlist: Playlist) {
    try {
        // 將自定義播放列表追加到當前列表末尾
        val updated = playlistsState.value + playlist
        playlistsState.value = updated
        persistPlaylists()

        Logger.success("播放列表已添加: ${playlist.name}")

    } catch (e: Exception) {
        val context = b_2.h
        downloadProgressState.value = "${if (context != null) context.localizedString("Failed to add playlist") else "Failed to add playlist"}: ${e.message}"
        Logger.error("添加播放列表失敗", "PlVM", e)
    }
}
