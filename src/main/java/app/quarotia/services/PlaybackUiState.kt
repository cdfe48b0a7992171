/*
 * Two-flag UI playback state; both false means neither playing nor paused.
 */
package app.quarotia.services

internal data class PlaybackUiState(val playing: Boolean, val paused: Boolean)
