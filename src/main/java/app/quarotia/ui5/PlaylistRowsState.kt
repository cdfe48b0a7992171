/*
 * Playlist rows with a drag flag; trackIds copies each row's musicId, in row order, into a new
 * list, and move takes the row at one index and puts it back at another (one step of a drag).
 */
package app.quarotia.ui5

internal data class PlaylistRowsState(
  val rows: List<PlaylistRow>,
  val nextUid: Long,
  val dragging: Boolean
) {
  val trackIds: ArrayList<String> get() = rows.mapTo(ArrayList(rows.size)) { row -> row.musicId }

  fun move(from: Int, to: Int): PlaylistRowsState = copy(rows = rows.toMutableList().apply { add(to, removeAt(from)) })
}
