/*
 * Keeps a queue cursor, made of an index, a music id and a follow mode, in step with the player
 * and the visible list. A Saver persists it, reduceCursor applies player and request events, and
 * the index helpers find or shift it within a list of music ids. Small string and list helpers sit
 * alongside.
 */
package app.quarotia.ui5

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

val QueueCursorSaver: Saver<DetailFocus, Any> = listSaver(
    save = { listOf(it.index ?: -1, it.musicId, it.mode.name) },
    restore = restore@{ list ->
        val index = list.getOrNull(0) as? Int ?: return@restore null
        val musicId = list.getOrNull(1) as? String ?: return@restore null
        val mode = FollowMode.entries.firstOrNull { it.name == list.getOrNull(2) } ?: return@restore null
        // A negative index restores as none, and a saved WAITING mode comes back as PINNED.
        DetailFocus(
            index.takeIf { it >= 0 },
            musicId,
            mode.takeIf { it != FollowMode.WAITING } ?: FollowMode.PINNED,
        )
    },
)

/**
 * ServiceChanged counts only while FOLLOWING, and only when the id changes or the move is forced.
 * PlayResult counts only if it matches the pending request, so stale answers are dropped.
 * Every other case returns the cursor unchanged.
 */
fun reduceCursor(cursor: DetailFocus, event: ServiceEvent): DetailFocus {
    when (event) {
        is ServiceChanged -> {
            if (cursor.mode == FollowMode.FOLLOWING) {
                val musicId = event.currentId
                if (musicId != null && (musicId != cursor.musicId || event.moved)) {
                    return DetailFocus(event.followedPosition, musicId, FollowMode.FOLLOWING)
                }
            }
        }
        is PlayRequested -> return cursor.copy(mode = FollowMode.WAITING, request = event.request)
        is PlayResult -> {
            if (cursor.mode == FollowMode.WAITING && cursor.request == event.request) {
                return cursor.copy(
                    mode = if (event.started) FollowMode.FOLLOWING else FollowMode.PINNED,
                    request = null,
                )
            }
        }
        FollowResumed -> return cursor.copy(mode = FollowMode.FOLLOWING, request = null)
    }
    return cursor
}

// Percent-encodes every UTF-8 byte except the RFC 3986 unreserved characters.
fun percentEncode(value: String): String {
    val builder = StringBuilder()
    for (b in value.toByteArray(Charsets.UTF_8)) {
        // Masking turns a signed byte into 0..255, so for example 0xC3 gives 195 rather than -61,
        // and the shift indexes the hex table.
        val code = b.toInt() and 0xff
        val c = code.toChar()
        // For example, "é" is UTF-8 bytes C3 A9 and becomes "%C3%A9", and a space becomes "%20".
        if (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c == '-' || c == '.' || c == '_' || c == '~') {
            builder.append(c)
        } else {
            builder.append('%')
            builder.append("0123456789ABCDEF"[code shr 4])
            builder.append("0123456789ABCDEF"[b.toInt() and 0xf])
        }
    }
    return builder.toString()
}

fun <T> filterToList(collection: Collection<T>, predicate: (T) -> Boolean): ArrayList<T> =
    collection.filterTo(ArrayList()) { predicate(it) }

// True when the members of subset appear in list exactly in subset's order.
fun keepsOrder(list: List<String>, subset: List<String>): Boolean {
    val set = subset.toHashSet()
    // For example, with list [a, x, b], subset [a, b] gives true and [b, a] gives false. A subset
    // with repeats, such as [a, a] against [a], gives false.
    return list.filter { it in set } == subset
}

fun restoreIndex(saved: DetailFocus, list: List<String>): DetailFocus =
    saved.copy(index = findMusicIndex(list, saved.musicId, saved.index))

fun findMusicIndex(list: List<String>, musicId: String, index: Int?): Int? {
    // If the saved slot still holds the id, that slot wins over an earlier duplicate. Otherwise
    // the first occurrence is used, or null when the id is absent.
    if (index != null && list.getOrNull(index) == musicId) return index
    return list.indexOf(musicId).takeIf { it >= 0 }
}

fun moveCursor(list: List<String>, cursor: DetailFocus, offset: Int): DetailFocus? {
    // This is null when the cursor has no index or the move leaves the list.
    val index = shiftIndex(list, cursor.index, offset) ?: return null
    return DetailFocus(index, list[index])
}

fun shiftIndex(list: List<*>, index: Int?, offset: Int): Int? {
    if (index != null) {
        val target = index + offset
        // For example, with 5 items, index 4 plus offset 1 gives 5, which is out of range and
        // yields null.
        if (target >= 0 && target < list.size) return target
    }
    return null
}
