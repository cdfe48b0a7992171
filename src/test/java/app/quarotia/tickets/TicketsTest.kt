/*
 * Runs the feedback ticket flow against the server that the standIn class rule runs.
 * FeedbackViewModel creates a ticket, lists it, opens it and sends a reply through SwitchAction. A
 * different device id sees none of these tickets, and empty fields are refused before any request.
 * A push with action ticket_reply and a uuid goes through FcmService to a tagged notification and
 * an unread count. Its tap intent reaches TixOpenRouter only once, and TixOpenDialog given that
 * request shows the ticket and clears the count. setUp resets TixUnread and the router and builds
 * a new view model for each test.
 */
package app.quarotia.tickets

import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.quarotia.MainActivity
import app.quarotia.StandIn
import app.quarotia.appContext
import app.quarotia.resetSingletons
import app.quarotia.services.FcmService
import app.quarotia.services.TixOpenRouter
import app.quarotia.services.TixUnread
import app.quarotia.ui5.SwitchAction
import app.quarotia.ui5.TixOpenDialog
import app.quarotia.viewmodels.FeedbackViewModel
import app.quarotia.waitUntil
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TicketsTest {
    companion object {
        @ClassRule @JvmField
        val standIn = StandIn()
    }

    @get:Rule
    val compose = createComposeRule()

    /**
     * Built anew in setUp after standIn.use(), once per test.
     */
    private lateinit var vm: FeedbackViewModel

    @Before
    fun setUp() {
        standIn.use()
        resetSingletons(TixUnread::class.java)
        TixOpenRouter.shared.clearPending()
        vm = FeedbackViewModel()
    }

    /** Fills the form and submits it as the feedback form does; returns the new ticket's uuid. */
    private fun createTicket(title: String, details: String): String {
        // Sets the fields in the form's order; submit needs both a title and details, as the
        // empty-fields test shows.
        vm.selectCategory("feature")
        vm.updateTitle(title)
        vm.updateDetails(details)
        vm.submit()
        // Waits for success and for the request to finish, so selectedId holds the new ticket's
        // uuid.
        waitUntil { vm.submitSucceeded.value && !vm.submitInProgress.value }
        return vm.selectedId.value!!
    }

    /** Opens the ticket as the ticket dialog does and waits for its detail. */
    private fun open(uuid: String) {
        vm.openTicket(uuid)
        // Requiring the matching uuid and loading finished keeps an earlier selection or a load
        // still running from passing the check.
        waitUntil { vm.selectionState.value?.uuid == uuid && !vm.loadingState.value }
    }

    @Test
    fun aTicketIsCreatedListedOpenedAndAnsweredWithAReply() {
        val uuid = createTicket("Crash on start", "The app closes when I open it.")
        assertEquals(null, vm.errorMessage.value)
        // single with a predicate fails unless the list holds exactly one ticket with this uuid.
        val item = vm.tickets.value.single { it.uuid == uuid }
        assertEquals("Crash on start", item.title)
        assertEquals("feature", item.category)
        // A successful submit clears the form's title.
        assertEquals("", vm.titleState.value)

        open(uuid)
        assertEquals("The app closes when I open it.", vm.selectionState.value!!.content)
        assertTrue(vm.selectionState.value!!.comments.isEmpty())

        // The surrounding spaces check that the reply is trimmed before it is sent.
        vm.replyText.value = "  It also happens offline. "
        // The reply's send button runs SwitchAction kind 4.
        SwitchAction(vm, uuid, 4)()
        // Waits until the open ticket lists a comment.
        waitUntil { vm.selectionState.value?.comments?.isNotEmpty() == true }
        assertEquals("It also happens offline.", vm.selectionState.value!!.comments.single().content)
        assertEquals("", vm.replyText.value)
        assertEquals(null, vm.errorMessage.value)
    }

    @Test
    fun anotherDeviceSeesNoneOfTheTickets() {
        val uuid = createTicket("Mine", "Only on this device.")
        // a new install: a new device id
        android.preference.PreferenceManager.getDefaultSharedPreferences(appContext()).edit().clear().commit()
        // Runs the list load to completion before the check.
        runBlocking { vm.loadTixList() }
        assertTrue(vm.tickets.value.isEmpty())
        vm.openTicket(uuid)
        waitUntil { vm.errorMessage.value != null }
        // The other device's ticket fails to load, and the view model reports this without setting
        // a selection.
        assertEquals("Failed to load ticket details", vm.errorMessage.value)
        assertNull(vm.selectionState.value)
    }

    @Test
    fun emptyFieldsAreRefusedBeforeAnythingIsSent() {
        vm.updateTitle("Only a title")
        vm.submit()
        // The check runs inside submit before any request: the error is set at once and the
        // submitting flag stays false.
        assertEquals("Title and content are required", vm.errorMessage.value)
        assertEquals(false, vm.submitting.get())
    }

    @Test
    fun aReplyPushPostsANotificationWhoseTapOpensTheTicket() {
        val uuid = createTicket("Sound stops", "After ten minutes.")
        // A data-only message; the action and uuid keys decide whether a notification is posted.
        val message = RemoteMessage.Builder("quarotia@fcm.googleapis.com")
            .setData(mapOf("action" to "ticket_reply", "uuid" to uuid))
            .build()
        // onMessageReceived is called directly on a created service, as a delivered push would be.
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(message)

        val manager = appContext().getSystemService(NotificationManager::class.java)!!
        val posted = manager.activeNotifications.single()
        // The tag holds the ticket's uuid, giving one notification per ticket.
        assertEquals("quarotia-ticket-$uuid", posted.tag)
        assertEquals(1, TixUnread.shared.count.value)

        // The shadow exposes the intent inside the content PendingIntent, i.e. what a tap would
        // deliver.
        val tap: Intent = shadowOf(posted.notification.contentIntent).savedIntent
        Robolectric.buildActivity(MainActivity::class.java, tap).create()
        // take() returns the request the activity routed while being created from the tap intent.
        val request = TixOpenRouter.shared.take()!!
        assertEquals(uuid, request.uuid)
        // the same tap delivered again (a recreated activity keeps its intent) opens nothing
        Robolectric.buildActivity(MainActivity::class.java, tap).create()
        assertNull(TixOpenRouter.shared.pending.value)

        // the settings screen opens the ticket dialog with the request: it shows the ticket, now read
        compose.setContent { TixOpenDialog(onDismiss = {}, request = request) }
        // Allows up to 20 seconds, the time the dialog gets to load the ticket and show its
        // content.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("After ten minutes.").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, TixUnread.shared.count.value)
    }

    @Test
    fun aPushOfAnotherKindOrWithoutATicketPostsNothing() {
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("x").setData(mapOf("action" to "promo")).build())
        // A uuid containing path parts is refused just like a message of another action: no
        // notification and no unread count.
        service.onMessageReceived(RemoteMessage.Builder("x").setData(mapOf("action" to "ticket_reply", "uuid" to "../tickets")).build())
        val manager = appContext().getSystemService(NotificationManager::class.java)!!
        assertTrue(manager.activeNotifications.isEmpty())
        assertEquals(0, TixUnread.shared.count.value)
    }
}
