/*
 * Checks the root screen's bottom tabs in MainActivity. There are four labelled tabs, Music is
 * selected at start, and selection moves on click. Back from another tab returns to Music without
 * finishing the activity. A second case routes a ticket open request through TixOpenRouter while
 * History is shown, and expects Music to be selected again, the settings screen to be present and
 * the pending request to be consumed.
 */
package app.quarotia.start

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import app.quarotia.MainActivity
import app.quarotia.services.TixOpenRequest
import app.quarotia.services.TixOpenRouter
import java.util.UUID
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RootScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Requiring both the label and a click action picks the tab itself, not some other node
     * showing the same text.
     */
    private fun tab(label: String) = compose.onNode(hasText(label) and hasClickAction())

    @Test
    fun startsOnTheMusicTabAndSwitchesTabs() {
        for (label in listOf("Music", "Playlist", "History", "Schedule")) tab(label).assertIsDisplayed()
        tab("Music").assertIsSelected()

        tab("History").performClick()
        compose.waitForIdle()
        tab("History").assertIsSelected()
        tab("Music").assertIsNotSelected()

        // back from another tab returns to the music list rather than leaving the app
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        assertFalse(compose.activity.isFinishing)
        tab("Music").assertIsSelected()
    }

    @Test
    fun aTicketTapOnAnotherTabGoesBackToTheMusicListWhoseSettingsOpenTheTicket() {
        tab("History").performClick()
        compose.waitForIdle()
        // A random uuid is enough: the test checks the navigation and that the request is taken,
        // not the ticket's content.
        TixOpenRouter.shared.open(TixOpenRequest(UUID.randomUUID().toString()))
        compose.waitForIdle()
        tab("Music").assertIsSelected()
        // The Settings text being present means the settings screen opened from the music list.
        compose.onNode(hasText("Settings")).assertExists()
        // the settings screen took the request for its ticket dialog
        assertNull(TixOpenRouter.shared.pending.value)
    }
}
