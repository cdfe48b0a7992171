/*
 * Pure helpers for the playback history, plus a ReentrantLock extension that loads, transforms and
 * saves within a single lock hold. Because the whole cycle runs under one hold, two cycles using
 * the same lock cannot interleave between reading and writing.
 */
package app.quarotia.services

import app.quarotia.models.HistoryItem
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Append semantics for the at-most-one-entry-per-item playback history.
 *
 * A fresh item with the same [HistoryItem.type] and [HistoryItem.itemId] as
 * an existing entry supersedes it: the old entry is removed and the new one
 * added, so replaying an item does not stack duplicates. The result is capped
 * at the newest [limit] entries.
 */
internal fun appendHistoryItem(
    history: List<HistoryItem>,
    item: HistoryItem,
    limit: Int,
): List<HistoryItem> {
    val deduped = history.filterNot {
        it.type == item.type && it.itemId == item.itemId
    }
    // Removing the match before appending moves a replayed item to the end instead of leaving it
    // at its old position.
    val withNew = deduped + item
    return if (withNew.size > limit) withNew.takeLast(limit) else withNew
}

/** Loads, transforms and saves while holding the lock. */
fun <T, R> ReentrantLock.readModifyWrite(
    load: () -> T,
    save: (T) -> R,
    transform: (T) -> T,
): R = withLock { save(transform(load())) }
