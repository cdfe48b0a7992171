/*
 * Builds an updated copy of the playlist list with map, changing only the entry whose id matches.
 */
package app.quarotia.viewmodels

import app.quarotia.models.Playlist

// Returns the playlists with the given playlist's last played index updated, or null if nothing changes
fun withLastPlayedIndex(
    playlists: List<Playlist>,
    playlistId: String,
    index: Int,
): List<Playlist>? {
    // An unknown playlist id also yields null.
    val playlist = playlists.firstOrNull { it.id == playlistId } ?: return null
    // An index that is already stored yields null, so callers can tell "no change" apart from a
    // new list.
    if (playlist.lastPlayedIndex == index) return null

    return playlists.map { item ->
        if (item.id == playlistId) item.updateLastPlayedIndex(index) else item
    }
}
