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
    val kept = state.rows.filter { row ->
        val count = remaining[row.musicId] ?: 0
        if (count > 0) remaining[row.musicId] = count - 1
        count > 0
    }
    var nextUid = state.nextUid
    val added = availableIds.filter { id ->
        val count = remaining[id] ?: 0
        if (count > 0) remaining[id] = count - 1
        count > 0
    }.map { id -> PlaylistRow(nextUid++, id) }
    return state.copy(nextUid = nextUid, rows = kept + added)
}
