/*
 * Merges a locally edited track order with the ids that still resolve: rows keep their order as
 * long as their music is still there (each id as many times as it is available), and available
 * ids not yet covered by a row are appended as new rows.
 */
package app.quarotia.ordering

import app.quarotia.ui5.PlaylistRow
import app.quarotia.ui5.PlaylistRowsState

internal fun resolveOrder(state: PlaylistRowsState, availableIds: List<String>): PlaylistRowsState {
    val remaining = availableIds.groupingBy { it }.eachCount().toMutableMap()
    // Uses up one of the available copies of [id], if one is left.
    fun take(id: String): Boolean {
        val count = remaining[id] ?: 0
        if (count > 0) remaining[id] = count - 1
        return count > 0
    }
    val kept = state.rows.filter { row -> take(row.musicId) }
    var nextUid = state.nextUid
    val added = availableIds.filter(::take).map { id -> PlaylistRow(nextUid++, id) }
    return state.copy(nextUid = nextUid, rows = kept + added)
}
