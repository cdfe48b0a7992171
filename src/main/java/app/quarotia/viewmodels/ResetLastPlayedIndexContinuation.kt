/*
 * Clears lastPlayedIndex on the currently selected playlist and persists the list; with no
 * selection it returns before touching state, and other playlists keep their values and order.
 */
package app.quarotia.viewmodels

import app.quarotia.services.Logger

internal suspend fun PlaylistViewModel.resetLastPlayedIndex() {
    try {
        val playlistId = selectedPlaylistState.value ?: return

        // 將指定播放列表的最後播放索引設為 null，重置播放進度
        playlistsState.value = playlistsState.value.map { playlist ->
            if (playlist.id == playlistId) {
                playlist.copy(lastPlayedIndex = null)
            } else {
                playlist
            }
        }

        persistPlaylists()

        Logger.info("重置播放列表的 lastPlayedIndex (playlistId: $playlistId)")

    } catch (e: Exception) {
        Logger.error("重置 lastPlayedIndex 失敗", "PlVM", e)
    }
}
