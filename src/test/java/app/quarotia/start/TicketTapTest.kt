package app.quarotia.start

import android.content.Intent
import app.quarotia.MainActivity
import app.quarotia.appContext
import app.quarotia.services.TixOpenRouter
import app.quarotia.services.TixReplyNotification
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TicketTapTest {
    private fun tap(uuid: String) = Intent(appContext(), MainActivity::class.java)
        .setAction(TixReplyNotification.ACTION_OPEN)
        .putExtra(TixReplyNotification.EXTRA_UUID, uuid)
        .putExtra(TixReplyNotification.EXTRA_CLICK_ID, UUID.randomUUID().toString())

    @Test
    fun ticketTapsOnLaunchAndWhileOpenReachTheRouter() {
        val router = TixOpenRouter.shared
        router.clearPending()
        // The screens take a routed request at once (the settings screen opens its ticket), so the
        // requests are recorded as the router receives them.
        val routed = mutableListOf<String>()
        val recorder = CoroutineScope(Dispatchers.Unconfined).launch {
            router.pending.collect { request -> request?.let { routed += it.uuid } }
        }
        val first = UUID.randomUUID().toString()
        val controller = Robolectric.buildActivity(MainActivity::class.java, tap(first)).setup()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(first), routed)

        // The app is open: the next tap arrives through onNewIntent.
        val second = UUID.randomUUID().toString()
        controller.newIntent(tap(second))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(first, second), routed)

        // An intent that is no ticket tap routes nothing.
        controller.newIntent(Intent(appContext(), MainActivity::class.java))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(first, second), routed)

        recorder.cancel()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        router.clearPending()
    }
}
