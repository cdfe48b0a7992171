/*
 * Pairs a playback context with a generation number as one value with structural equality.
 */
package app.quarotia.services

data class PlaylistCompletion(val context: PlaybackContext, val generation: Long)
