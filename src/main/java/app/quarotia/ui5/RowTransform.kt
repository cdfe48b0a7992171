/*
 * Wraps one row move as a function from PlaylistRowsState to a possibly null result, choosing the
 * move by caseIndex and always targeting state.nextUid.
 */
package app.quarotia.ui5

import app.quarotia.common.moveRow
import app.quarotia.common.moveRowBy

/** Row transforms applied to a list of rows, selected by case index. */
class RowTransform(val state: PlaylistRow, val caseIndex: Int) :
    (PlaylistRowsState) -> PlaylistRowsState? {
    /** Runs the selected row transform and returns the resulting rows. */
    override fun invoke(rows: PlaylistRowsState): PlaylistRowsState? =
        when (caseIndex) {
            // Cases 0 and 1 use moveRow, and cases 2 and 3 shift by -1 or +1 with moveRowBy. These
            // return the move's result as is, while any other index falls back to the unchanged
            // rows when moveRow gives null.
            0,
            1 ->
                rows.moveRow(state.nextUid)
            2 -> rows.moveRowBy(state.nextUid, -1)
            3 ->
                rows
                    .moveRowBy(state.nextUid, +1)
            else -> rows.moveRow(state.nextUid) ?: rows
        }
}
