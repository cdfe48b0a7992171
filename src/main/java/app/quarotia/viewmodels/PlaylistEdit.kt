/*
 * Outcome of PlaylistViewModel2.applyEdit: nothing changed, the edit was refused, or the list of
 * playlists with the edit applied, still to be saved.
 */
package app.quarotia.viewmodels

import app.quarotia.models.Playlist

sealed interface PlaylistEdit

object PlaylistEditUnchanged : PlaylistEdit

object PlaylistEditRejected : PlaylistEdit

data class PlaylistEditApplied(val playlists: List<Playlist>) : PlaylistEdit
