/*
 * Holds one library row: a music id and a numeric uid.
 */
package app.quarotia.ui5

data class PlaylistRow(val musicId: String, val uid: Int)
