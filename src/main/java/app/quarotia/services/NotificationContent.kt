/*
 * Notification text and play state; the subtext and the previous and next labels are optional.
 */
package app.quarotia.services

data class NotificationContent(
    val title: String,
    val text: String,
    val subText: String?,
    val playing: Boolean,
    val playPauseLabel: String,
    val previousLabel: String?,
    val nextLabel: String?,
)
