/*
 * Immutable value naming a music id, with an optional position, a playback mode that defaults to
 * PINNED and an optional request number.
 */
package app.quarotia.ui5

data class DetailFocus(
    val position: Int?,
    val musicId: String,
    val mode: PlaybackMode = PlaybackMode.PINNED,
    val request: Long? = null,
)
