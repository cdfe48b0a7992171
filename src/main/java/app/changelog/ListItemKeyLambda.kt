/*
 * Maps an index in items to a value for a lazy list, with variant choosing both the element type
 * and what is returned. Each key variant casts the element to one concrete type and reads its
 * identifying field. A list holding any other type throws ClassCastException, and an index outside
 * items throws from the list access.
 */
package app.changelog

import app.quarotia.models.HistoryItem
import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.models.Schedule
import app.quarotia.models.SearchResult
import app.quarotia.models.TagInfo
import app.quarotia.services.LibraryAudioItem
import app.quarotia.services.LogEntry
import app.quarotia.services.ReleaseLogEntry
import app.quarotia.ui5.DownloadedFile
import app.quarotia.ui5.PlaylistRow
import theme2.MMThemeSpec

// Even variants return the lazy list key of an item, odd variants its (empty) content type
class ListItemKeyLambda(val variant: Int, val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return when (variant) {
            // Versions must be unique within the list, since lazy lists reject duplicate keys.
            0 -> (items[index] as ReleaseLogEntry).version
            1 -> {
                // The element is read and discarded, so a bad index still throws while every item
                // shares the null content type.
                items[index]
                null
            }
            2 -> (items[index] as MMThemeSpec).id
            3 -> {
                items[index]
                null
            }
            4 -> (items[index] as DownloadedFile).path
            5 -> {
                items[index]
                null
            }
            6 -> (items[index] as HistoryItem).id
            7 -> {
                items[index]
                null
            }
            8 -> (items[index] as LibraryAudioItem).id
            9 -> {
                items[index]
                null
            }
            10 -> {
                val entry = items[index] as LogEntry
                // Prefixing the index keeps keys distinct even when two entries carry the same
                // timestamp; index 3 with timestamp 1700 gives "3-1700".
                index.toString() + "-" + entry.timestamp
            }
            11 -> {
                items[index]
                null
            }
            12 -> (items[index] as SearchResult).id
            13 -> {
                items[index]
                null
            }
            14 -> (items[index] as Music).id
            15 -> {
                items[index]
                null
            }
            // Variants 14 and 16 both key by Music id, and 18, 20 and 26 all key by PlaylistRow
            // key.
            16 -> (items[index] as Music).id
            17 -> {
                items[index]
                null
            }
            18 -> (items[index] as PlaylistRow).uid
            19 -> {
                items[index]
                null
            }
            20 -> (items[index] as PlaylistRow).uid
            21 -> {
                items[index]
                null
            }
            22 -> (items[index] as Playlist).id
            23 -> {
                items[index]
                null
            }
            24 -> (items[index] as TagInfo).tag
            25 -> {
                items[index]
                null
            }
            26 -> (items[index] as PlaylistRow).uid
            27 -> {
                items[index]
                null
            }
            28 -> (items[index] as Schedule).id
            else -> {
                items[index]
                null
            }
        }
    }
}
