/*
 * Pairs a playlist id with an index, and either one may be null.
 */
package app.quarotia.viewmodels

data class PlayingPlaylistPosition(val playlistId: String?, val index: Int?)
