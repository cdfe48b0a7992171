/*
 * One successful track start: the context, the queue's song ids, the index and song that started,
 * and the playback generation it got.
 */
package app.quarotia.services

data class TrackStarted(
    val context: PlaybackContext,
    val queueIds: List<String>,
    val index: Int,
    val musicId: String,
    val generation: Long,
)
