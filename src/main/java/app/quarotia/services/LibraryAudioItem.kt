/*
 * Immutable record of one audio item: numeric id, title, optional artist and duration in
 * milliseconds.
 */
package app.quarotia.services

data class LibraryAudioItem(
    val id: Long,
    val title: String,
    val artist: String?,
    val durationMs: Long,
)
