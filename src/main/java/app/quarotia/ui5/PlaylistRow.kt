/*
 * Holds one library row: a numeric uid and a music id.
 */
package app.quarotia.ui5

data class PlaylistRow(val uid: Long, val musicId: String)
