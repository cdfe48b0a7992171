/*
 * Appends a playlist and persists the list; a failure sets a user-facing error and is logged.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import app.quarotia.models.Playlist
import app.quarotia.services.Logger
import helper.ActivityResultHelper

suspend fun PlaylistViewModel2.addPlaylist(playlist: Playlist) {
        try {
            playlists.value = playlists.value + playlist
            persistPlaylists()
            Logger.success("播放清單已添加: ${playlist.name}")
        } catch (e: Exception) {
            // Falls back to the English literal when no context exists, then adds the exception's
            // message.
            errorMessage.value = "${ActivityResultHelper.context?.let { StringResources.localize(it, "Failed to add playlist") } ?: "Failed to add playlist"}: ${e.message}"
            Logger.error("添加播放清單失敗", "PlVM", e)
        }
    }
