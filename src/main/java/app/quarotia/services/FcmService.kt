/*
 * Firebase messaging entry point: incoming message data goes to TixReplyNotification.receive, and
 * a token refresh only calls PushMgr.onNewToken, without passing the token.
 */
package app.quarotia.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FcmService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        TixReplyNotification.receive(applicationContext, message.data)
    }

    override fun onNewToken(token: String) {
        PushMgr.onNewToken()
    }
}
