/*
 * Builds the ongoing media-style playback notification and its channel. content turns the current
 * track, play state and skip availability into a NotificationContent, filling in localized labels
 * and fallback titles from the context. createNotification then reads that content. Tapping the
 * body opens MainActivity. Each button returned by notificationButtons becomes an action whose
 * PendingIntent starts PlayerService with a matching action string. createNotificationChannel must
 * run first, because on Android 8.0 and later a notification on CHANNEL_ID only shows once that
 * channel exists.
 */
package app.quarotia.services

import app.quarotia.i18n.StringResources
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import app.quarotia.MainActivity
import app.quarotia.R
import app.quarotia.models.Music
object PlayerNotifications {
    private const val CHANNEL_ID = "quarotia_playback"
    /**
     * Each control has its own request code, so its service PendingIntent stays separate from the
     * other two.
     */
    private const val REQUEST_CODE_PLAY_PAUSE = 100
    private const val REQUEST_CODE_PREVIOUS = 101
    private const val REQUEST_CODE_NEXT = 102

    fun createNotification(
        context: Context,
        content: NotificationContent,
        sessionToken: MediaSessionCompat.Token
    ): Notification {
        val notificationIntent = Intent(context, MainActivity::class.java)
        // FLAG_IMMUTABLE stops receivers from changing the intent, and FLAG_UPDATE_CURRENT reuses
        // the existing PendingIntent for request code 0 while replacing its extras.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        Logger.info("建立通知 - 標題: ${content.title}, 播放狀態: ${content.playing}")

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(content.title)
            .setContentText(content.text)
            .setSubText(content.subText)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // The list order fixes the action indices: [PREVIOUS, PLAY_PAUSE, NEXT] gives actions 0, 1
        // and 2, which the compact view uses below.
        val buttons = notificationButtons(content)
        buttons.forEach { button ->
            when (button) {
                NotificationButton.PREVIOUS -> {
                    builder.addAction(
                        R.drawable.ic_skip_previous,
                        content.previousLabel,
                        serviceActionIntent(context, PlayerService.ACTION_PREVIOUS, REQUEST_CODE_PREVIOUS)
                    )
                }
                NotificationButton.PLAY_PAUSE -> {
                    // The button shows what a tap will do: pause while playing, play while
                    // stopped.
                    val playPauseIcon = if (content.playing) {
                        R.drawable.ic_pause
                    } else {
                        R.drawable.ic_play
                    }
                    builder.addAction(
                        playPauseIcon,
                        content.playPauseLabel,
                        serviceActionIntent(context, PlayerService.ACTION_PLAY_PAUSE, REQUEST_CODE_PLAY_PAUSE)
                    )
                }
                NotificationButton.NEXT -> {
                    builder.addAction(
                        R.drawable.ic_skip_next,
                        content.nextLabel,
                        serviceActionIntent(context, PlayerService.ACTION_NEXT, REQUEST_CODE_NEXT)
                    )
                }
            }
        }

        // Every added action is shown in the compact view.
        builder.setStyle(
            MediaStyle()
                .setMediaSession(sessionToken)
                .setShowActionsInCompactView(*buttons.indices.toList().toIntArray())
        )

        val notification = builder.build()
        Logger.info("通知已建立")

        return notification
    }

    /**
     * Resolves every user-visible string here, so notificationContent receives only plain values.
     */
    fun content(
        context: Context,
        music: Music?,
        playing: Boolean,
        subText: String?,
        skip: SkipAvailability
    ): NotificationContent = notificationContent(
        music = music,
        isPlaying = playing,
        scheduleName = subText,
        skip = skip,
        appName = context.getString(R.string.app_fallback_name),
        nowPlaying = StringResources.localize(context, "Now playing"),
        playLabel = StringResources.localize(context, "Play"),
        pauseLabel = StringResources.localize(context, "Pause"),
        previousLabel = StringResources.localize(context, "Previous"),
        nextLabel = StringResources.localize(context, "Next")
    )

    /**
     * IMPORTANCE_LOW posts without sound. Creating a channel whose ID already exists does not
     * change its importance; only the name and description are updated.
     */
    fun createNotificationChannel(context: Context) {
        val channel = NotificationChannel(
            CHANNEL_ID,
            StringResources.localize(context, "Music Playback"),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = StringResources.localize(context, "Music playback notification")
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Builds a PendingIntent that delivers the given action string to PlayerService through
     * startService.
     */
    private fun serviceActionIntent(context: Context, action: String, requestCode: Int): PendingIntent {
        val intent = Intent(context, PlayerService::class.java).apply { this.action = action }
        return PendingIntent.getService(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
