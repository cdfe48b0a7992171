/*
 * Where the music detail screen takes its queue from: the whole library, a playlist by id, or a
 * tag (Tag, in Tag.kt).
 */
package app.quarotia.ui5

sealed interface QueueSource {
    data object All : QueueSource

    data class PlaylistSource(val id: String) : QueueSource
}
