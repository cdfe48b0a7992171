/*
 * Tests the logs screen and the debug report sent by sendLogs to the server that the standIn class
 * rule runs. Logger is cleared before each test. The logs screen must order entries newest first.
 * A sent report must carry the log text with token values masked, and must set reportCode to the
 * code the server recorded. Failures must post a mapped message and a shorter cooldown.
 * DebugReportAPI keeps its cooldown between sends, so the failure test clears the
 * quarotia_debug_report preferences before its second try.
 */
package app.quarotia.tickets

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.quarotia.StandIn
import app.quarotia.appContext
import app.quarotia.services.DebugReportAPI
import app.quarotia.services.Logger
import app.quarotia.services.ServerHosts
import app.quarotia.ui5.LogsScreen
import app.quarotia.ui5.sendLogs
import app.quarotia.viewmodels.LibraryViewModel
import app.quarotia.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogsAndDebugReportTest {
    companion object {
        /**
         * One instance for the whole class, so its server and directory are shared; setUp calls
         * use() on it before each test.
         */
        @ClassRule @JvmField
        val standIn = StandIn()
    }

    @get:Rule
    val compose = createComposeRule()

    @Before
    fun setUp() {
        standIn.use()
        Logger.clearLogs()
    }

    /**
     * Each received report is one line of debug-reports.jsonl in the rule's directory; a missing
     * file counts as no reports.
     */
    private fun reports() = File(standIn.dir, "debug-reports.jsonl").takeIf { it.exists() }?.readLines().orEmpty()

    @Test
    fun theLogsScreenListsTheRecentEntriesNewestFirst() {
        Logger.info("Library loaded", "Library")
        Logger.warning("Storage almost full")
        Logger.error("Download failed", "Download")
        compose.setContent { LogsScreen(onClose = {}, viewModel = LibraryViewModel()) }
        val newest = compose.onNodeWithText("Download failed", substring = true).getUnclippedBoundsInRoot()
        val middle = compose.onNodeWithText("Storage almost full", substring = true).getUnclippedBoundsInRoot()
        val oldest = compose.onNodeWithText("Library loaded", substring = true).getUnclippedBoundsInRoot()
        // Compares top edges: the entry logged last must sit highest, with the first one lowest.
        assertTrue(newest.top < middle.top && middle.top < oldest.top)
    }

    @Test
    fun aSentReportGivesTheServersCodeAndASecondSendWaitsForTheCooldown() {
        Logger.info("Playback started")
        Logger.info("Request with token=abc123")
        val vm = LibraryViewModel()
        val dialog = mutableStateOf(true)
        // The dialog state is closed at once, before the send finishes; loading turning false is
        // the sign that it ended.
        sendLogs(vm, dialog)
        assertFalse(dialog.value)
        waitUntil { !vm.loading.value }

        val sent = reports().single()
        // The code in the stored JSON line must equal the one the view model shows.
        assertEquals(Regex("\"code\":(\\d+)").find(sent)!!.groupValues[1].toInt(), vm.reportCode.value)
        assertTrue(sent.contains("Playback started"))
        // The value after token= is replaced by [REDACTED] before sending, so the raw value never
        // reaches the server.
        assertTrue(sent.contains("token=[REDACTED]") && !sent.contains("abc123"))
        // Right after a success, the remaining cooldown is between 50 and 60.
        assertTrue(DebugReportAPI.cooldownRemaining() in 50..60)
        waitUntil { vm.cooldown.value > 0 }

        // A send during the cooldown leaves loading false and posts nothing, so there is still one
        // report.
        sendLogs(vm, mutableStateOf(true))
        assertFalse(vm.loading.value)
        assertEquals(1, reports().size)
    }

    @Test
    fun failuresAreReportedAsTheirReasonMapsThem() {
        Logger.info("Playback started")
        val settings = appContext().getSharedPreferences("quarotia_settings", Context.MODE_PRIVATE)
        // a server that answers 404
        settings.edit().putString(ServerHosts.SETTING, standIn.baseUrl + "/nowhere").commit()
        val vm = LibraryViewModel()
        sendLogs(vm, mutableStateOf(true))
        waitUntil { !vm.loading.value }
        assertTrue(vm.sendFailed.value)
        assertEquals("The report service returned an error. Please try again later.", vm.pendingMessage.value)
        assertEquals(null, vm.reportCode.value)
        // An error answer sets a cooldown between 10 and 15, shorter than the one after a success.
        assertTrue(DebugReportAPI.cooldownRemaining() in 10..15)

        // no server at all
        appContext().getSharedPreferences("quarotia_debug_report", Context.MODE_PRIVATE).edit().clear().commit()
        // Nothing listens on port 1 of the loopback address, so the request fails to connect and
        // the connection message is shown.
        settings.edit().putString(ServerHosts.SETTING, "http://127.0.0.1:1").commit()
        sendLogs(vm, mutableStateOf(true))
        waitUntil { !vm.loading.value }
        assertEquals("Please check your connection and try again.", vm.pendingMessage.value)
        assertTrue(reports().isEmpty())
    }
}
