/*
 * Renders the release history from QuarotiaReleaseLog inside an AppUpdateHost supplied through
 * LocalAppUpdateHost, then checks the update status line and each release's version and first
 * item. The host counts its soft-check calls, and the test expects exactly one.
 */
package app.quarotia.update

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import app.changelog.AppUpdateHost
import app.changelog.LocalAppUpdateHost
import app.changelog.showHistory
import app.quarotia.services.QuarotiaReleaseLog
import app.quarotia.services.UpdateChannel
import app.quarotia.services.UpdateStatus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReleaseLogTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun historyListsEveryReleaseAndAsksForACheck() {
        val history = QuarotiaReleaseLog.INSTANCE.history
        var softChecks = 0
        // The fourth lambda only counts calls. The final assertion therefore requires that showing
        // the history asks for exactly one soft check.
        val host = AppUpdateHost(UpdateChannel.DIRECT, UpdateStatus.UpToDate, {}, { softChecks++ })
        compose.setContent {
            CompositionLocalProvider(LocalAppUpdateHost provides host) { showHistory(history) {} }
        }
        compose.onNodeWithText("You're on the latest version").assertExists()
        for (entry in history) {
            // Scrolls the scrollable container to each version first, so rows below the visible
            // area are brought on screen before assertExists.
            compose.onNode(hasScrollAction()).performScrollToNode(hasText(entry.version))
            compose.onNodeWithText(entry.version).assertExists()
            // An item text may appear in more than one node, which onNodeWithText would reject, so
            // the first match is taken.
            compose.onAllNodesWithText(entry.items.first()).onFirst().assertExists()
        }
        assertEquals(1, softChecks)
    }
}
