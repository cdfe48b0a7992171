/*
 * Turns a ticket-reply push into a notification tagged quarotia-ticket-<uuid> and marks the ticket
 * unread. Tapping the notification opens MainActivity with ACTION_OPEN, the ticket uuid and a
 * fresh click id, which tixTapFrom reads back. A reply shown by the system while the app was not
 * running is picked up on return through replayActive, which replays the tagged notifications
 * still in the shade into TixUnread.
 */
package app.quarotia.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.quarotia.MainActivity
import app.quarotia.R
import app.quarotia.i18n.StringResources
import java.util.UUID

object TixReplyNotification {
    private const val TAG = "TixNotificationHost"
    private const val CHANNEL_ID = "quarotia_ticket_replies"
    private const val NOTIFICATION_ID = 2001
    const val ACTION_OPEN = "app.quarotia.ACTION_OPEN_TICKET"
    const val EXTRA_UUID = "ticket_uuid"
    const val EXTRA_CLICK_ID = "ticket_click_id"
    const val TAG_PREFIX = "quarotia-ticket-"

    private val replay = TixNotificationReplay()

    fun receive(context: Context, data: Map<String, String>): TixReplyOutcome {
        val action = data["action"]
        if (action != "ticket_reply") {
            Logger.info(LogPrivacyFormatter.pushEvent(action, data), TAG)
            return TixReplyOutcome.DROPPED
        }
        val uuid = data["uuid"]?.canonicalTixUuid()
        if (uuid == null) {
            Logger.warning(LogPrivacyFormatter.incompletePayload("Ticket reply", data), TAG)
            return TixReplyOutcome.DROPPED
        }
        TixUnread.shared.replied(uuid)
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) {
            Logger.info("tix_reply_notification_not_allowed", TAG)
            return TixReplyOutcome.NOT_ALLOWED
        }
        return try {
            createChannel(context)
            manager.notify(TAG_PREFIX + uuid, NOTIFICATION_ID, build(context, uuid))
            // TixUnread already holds this reply, so the notification is not replayed into it.
            replay.markReplayed(uuid)
            TixReplyOutcome.POSTED
        } catch (e: SecurityException) {
            Logger.error("tix_reply_notification_failed", TAG, e)
            TixReplyOutcome.POST_FAILED
        }
    }

    fun replayActive(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        val active = manager.activeNotifications.map { ActiveTixNotification(it.tag, it.postTime) }
        replay.candidates(active).forEach { TixUnread.shared.replied(it) }
    }

    private fun build(context: Context, uuid: String) = NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(StringResources.localize(context, "New reply to your feedback"))
        .setContentText(StringResources.localize(context, "Tap to read the reply"))
        .setAutoCancel(true)
        .setContentIntent(
            PendingIntent.getActivity(
                context,
                uuid.hashCode(),
                Intent(context, MainActivity::class.java)
                    .setAction(ACTION_OPEN)
                    .putExtra(EXTRA_UUID, uuid)
                    .putExtra(EXTRA_CLICK_ID, UUID.randomUUID().toString())
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        .build()

    private fun createChannel(context: Context) {
        val channel = NotificationChannel(
            CHANNEL_ID,
            StringResources.localize(context, "Feedback replies"),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }
}
