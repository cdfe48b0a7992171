/*
 * Removes a playlist by id and persists, warning and returning without saving when the id is
 * unknown.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import app.quarotia.services.Logger
import helper.ActivityResultHelper

suspend fun PlaylistViewModel2.deletePlaylist(playlistId: String) {
        try {
            // The entry is kept so its name can be logged after filtering.
            val playlistToRemove = playlists.value.find { it.id == playlistId }

            if (playlistToRemove == null) {
                Logger.warning("找不到要刪除的播放清單: $playlistId")
                return
            }

            // Every entry with this id is dropped, including duplicates.
            playlists.value = playlists.value.filter { it.id != playlistId }
            persistPlaylists()
            Logger.success("播放清單已刪除: ${playlistToRemove.name}")
        } catch (e: Exception) {
            errorMessage.value = "${ActivityResultHelper.context?.let { StringResources.localize(it, "Failed to delete playlist") } ?: "Failed to delete playlist"}: ${e.message}"
            Logger.error("刪除播放清單失敗", "PlVM", e)
        }
    }
