package app.quarotia.start

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import app.quarotia.MainActivity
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

    private fun tab(label: String) = compose.onNode(hasText(label) and hasClickAction())

    @Test
    fun startsOnTheMusicTabAndSwitchesTabs() {
        for (label in listOf("Music", "Playlist", "History", "Schedule")) tab(label).assertIsDisplayed()
        tab("Music").assertIsSelected()

        tab("History").performClick()
        compose.waitForIdle()
        tab("History").assertIsSelected()
        tab("Music").assertIsNotSelected()
    }
}
