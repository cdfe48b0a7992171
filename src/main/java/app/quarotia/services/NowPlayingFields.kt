/*
 * Display strings for the current track, with optional artist and schedule name.
 */
package app.quarotia.services

data class NowPlayingFields(
    val title: String,
    val artist: String?,
    val scheduleName: String?
)
