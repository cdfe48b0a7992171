/*
 * Gets a Firebase push token for feedback and wraps it as a registration for this app id.
 * FeedbackPushToken receives a check that a Firebase app is initialized, a token fetcher and an
 * error logger.
 */
package app.quarotia.services

import app.quarotia.QuarotiaApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

object PushMgr {
    private const val TAG = "PushMgr"
    /**
     * Built lazily on first use, so Firebase is not touched until a registration is requested.
     */
    private val feedbackToken by lazy {
        FeedbackPushToken(
            hasFirebaseApp = { FirebaseApp.getApps(QuarotiaApplication.instance).isNotEmpty() },
            fetch = { FirebaseMessaging.getInstance().token.await() },
            log = { error -> Logger.info(error, TAG) }
        )
    }

    suspend fun feedbackRegistration(): PushRegistration? =
        pushRegistration(feedbackToken.token(), "app.quarotia")

    fun onNewToken() {
        Logger.info("push_token_refreshed", TAG)
    }
}
