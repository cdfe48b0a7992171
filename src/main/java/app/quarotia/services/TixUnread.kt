/*
 * Tracks which tickets have a reply the user has not opened yet. A ticket first seen in a list
 * counts as read at its ts_m; a later list with a newer ts_m, or a reply push, marks it unread,
 * and opening its detail marks it read again. Every local change bumps the ticket's revision, so a
 * list or detail fetched while a push arrived or the ticket was opened does not undo that change:
 * callers read the revisions before the request and hand them back with the result.
 */
package app.quarotia.services

import app.quarotia.models.TixDetail
import app.quarotia.models.TixItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TixUnread {
    private val seenAt = mutableMapOf<String, Long>()
    private val revisions = mutableMapOf<String, Int>()

    private val _unread = MutableStateFlow<Set<String>>(emptySet())
    val unread: StateFlow<Set<String>> = _unread.asStateFlow()
    private val _count = MutableStateFlow(0)
    val count: StateFlow<Int> = _count.asStateFlow()

    @Synchronized
    fun listRevisions(): Map<String, Int> = revisions.toMap()

    @Synchronized
    fun revision(uuid: String): Int = revisions[uuid] ?: 0

    /** Tickets gone from the list drop out of the unread set. */
    @Synchronized
    fun observe(list: List<TixItem>, revisions: Map<String, Int>) {
        val unread = _unread.value.filterTo(mutableSetOf()) { uuid -> list.any { it.uuid == uuid } }
        list.forEach { item ->
            if (revision(item.uuid) != (revisions[item.uuid] ?: 0)) return@forEach
            val seen = seenAt[item.uuid]
            if (seen == null) {
                seenAt[item.uuid] = item.tsM
            } else if (item.tsM > seen) {
                unread += item.uuid
            }
        }
        publish(unread)
    }

    @Synchronized
    fun observe(detail: TixDetail, baseline: Int) {
        if (revision(detail.uuid) != baseline) return
        seenAt[detail.uuid] = detail.tsM
        bump(detail.uuid)
        publish(_unread.value - detail.uuid)
    }

    /** A ticket the user just created is read; its first listing sets the baseline. */
    @Synchronized
    fun created(uuid: String) {
        seenAt.remove(uuid)
        bump(uuid)
        publish(_unread.value - uuid)
    }

    /** A reply push for the ticket. */
    @Synchronized
    fun replied(uuid: String) {
        bump(uuid)
        publish(_unread.value + uuid)
    }

    private fun bump(uuid: String) {
        revisions[uuid] = revision(uuid) + 1
    }

    private fun publish(unread: Set<String>) {
        _unread.value = unread
        _count.value = unread.size
    }

    companion object {
        @Volatile
        private var instance: TixUnread? = null

        val shared: TixUnread
            get() = instance ?: synchronized(this) { instance ?: TixUnread().also { instance = it } }
    }
}
