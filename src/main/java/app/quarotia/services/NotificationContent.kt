/*
 * Notification text and play state; the subtext and the previous and next labels are optional.
 */
package app.quarotia.services

import app.quarotia.models.Music

data class NotificationContent(
    val title: String,
    val text: String,
    val subText: String?,
    val playing: Boolean,
    val playPauseLabel: String,
    val previousLabel: String?,
    val nextLabel: String?,
)

/*
 * Builds the media notification's text and buttons from the current track, play state and skip
 * availability, then decides whether a rebuilt result should be published. notificationContent
 * feeds notificationButtons, which shows Previous and Next only when their labels were kept.
 * shouldPublishNotification compares whole values, so any changed field triggers a publish.
 */
fun notificationContent(
    music: Music?,
    isPlaying: Boolean,
    scheduleName: String?,
    skip: SkipAvailability,
    appName: String,
    nowPlaying: String,
    playLabel: String,
    pauseLabel: String,
    previousLabel: String,
    nextLabel: String
): NotificationContent {
    val fields = music?.let { nowPlayingFields(it, scheduleName) }
    val title = fields?.title ?: appName
    val artist = fields?.artist ?: nowPlaying
    val properScheduleName = fields?.scheduleName
    val toggleDescription = if (isPlaying) pauseLabel else playLabel
    // With no track, both skip labels become null even when skip allows them, so only the
    // play/pause button is shown.
    val effectivePreviousDescription = if (fields == null || !skip.previous) null else previousLabel
    val effectiveNextDescription = if (fields == null || !skip.next) null else nextLabel
    return NotificationContent(
        title,
        artist,
        properScheduleName,
        isPlaying,
        toggleDescription,
        effectivePreviousDescription,
        effectiveNextDescription
    )
}

fun notificationButtons(content: NotificationContent): List<NotificationButton> =
    listOfNotNull(
        NotificationButton.PREVIOUS.takeIf { content.previousLabel != null },
        NotificationButton.PLAY_PAUSE,
        NotificationButton.NEXT.takeIf { content.nextLabel != null }
    )

fun shouldPublishNotification(
    current: NotificationContent?,
    next: NotificationContent
): Boolean = current != next
