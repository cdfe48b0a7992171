/*
 * Playlist rows with a drag flag; trackIds copies each row's musicId, in row order, into a new
 * list. nextUid is the uid the next added row gets. move takes one row out and puts it back at
 * another index, and PlaylistRowsStateSaver lets the rows be kept in saveable state.
 */
package app.quarotia.ui5

import androidx.compose.runtime.saveable.Saver

data class PlaylistRowsState(
  val nextUid: Long,
  val rows: List<PlaylistRow>,
  val dragging: Boolean
) {
  val trackIds: ArrayList<String> get() = rows.mapTo(ArrayList(rows.size)) { row -> row.musicId }

  fun move(from: Int, to: Int): PlaylistRowsState = copy(rows = rows.toMutableList().apply { add(to, removeAt(from)) })
}

val PlaylistRowsStateSaver = Saver<PlaylistRowsState, ArrayList<String>>(
  save = { it.trackIds },
  restore = { ids -> PlaylistRowsState(ids.size.toLong(), ids.mapIndexed { index, id -> PlaylistRow(id, index) }, false) }
)
