/*
 * Builds the route of the music detail screen ("music_detail/{musicId}?src={src}&pos={pos}"), the
 * form DestinationLambda reads back: the music id percent-encoded, then the queue source as
 * "playlist:<id>" or "tag:<name>" and the position in that queue when they are given. Without a
 * source the screen plays from the whole library.
 */
package app.quarotia.navigation

import app.quarotia.ui5.QueueSource
import app.quarotia.ui5.Tag
import app.quarotia.ui5.percentEncode

object MusicKeyFormatter {
    fun format(musicId: String, source: QueueSource? = null, position: Int? = null): String {
        val src = when (source) {
            is QueueSource.PlaylistSource -> "playlist:${source.id}"
            is Tag -> "tag:${source.name}"
            else -> null
        }
        val query = listOfNotNull(src?.let { "src=" + percentEncode(it) }, position?.let { "pos=$it" })
        return "music_detail/" + percentEncode(musicId) + query.joinToString("&", prefix = if (query.isEmpty()) "" else "?")
    }
}
