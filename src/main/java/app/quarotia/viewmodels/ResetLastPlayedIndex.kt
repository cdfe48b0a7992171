/*
 * Clears one playlist's remembered position by swapping in a copy with a null lastPlayedIndex,
 * then saves the list; failures are only logged.
 */
package app.quarotia.viewmodels

import app.quarotia.services.Logger

suspend fun PlaylistViewModel2.resetLastPlayedIndex(playlistId: String) {
        try {
            // An unknown id leaves every entry unchanged, but the list is still reassigned and
            // persisted.
            playlists.value = playlists.value.map { playlist ->
                if (playlist.id == playlistId) {
                    playlist.copy(lastPlayedIndex = null)
                } else {
                    playlist
                }
            }

            persistPlaylists()
            Logger.info("重置播放清單的 lastPlayedIndex (playlistId: $playlistId)")
        } catch (e: Exception) {
            Logger.error("重置 lastPlayedIndex 失敗", "PlVM", e)
        }
    }
