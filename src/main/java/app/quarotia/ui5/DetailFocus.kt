/*
 * Immutable value naming a music id, with an optional index in the queue, a follow mode that
 * defaults to PINNED and an optional request number.
 */
package app.quarotia.ui5

data class DetailFocus(
    val index: Int?,
    val musicId: String,
    val mode: FollowMode = FollowMode.PINNED,
    val request: Long? = null,
)
