/*
 * Playlist rows with a drag flag; trackIds copies each row's musicId, in row order, into a new
 * list.
 */
package app.quarotia.ui5

internal data class PlaylistRowsState(
  val rows: List<PlaylistRow>,
  val nextUid: Long,
  val dragging: Boolean
) {
  val trackIds: ArrayList<String> get() = rows.mapTo(ArrayList(rows.size)) { row -> row.musicId }
}
