/*
 * Drives MainActivity's settings screen to pick an appearance mode and a theme. It then checks
 * three places the choice lands: the quarotia_settings preferences, ThemeManager.currentThemeId,
 * and the window's navigation bar colour. The expected colour comes from the catalogue's chromeBg
 * token for the matching side, so the test follows the catalogue's values instead of fixed
 * numbers. The second case picks a fixed-tone theme: the mode choice is disabled, and the bar
 * takes the theme's light side even though dark is stored.
 */
package app.quarotia.settings

import android.content.Context
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.quarotia.MainActivity
import app.quarotia.appContext
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import theme.ThemeManager
import theme2.MMThemes
import theme2.TokenKey

/** Theme and appearance, chosen in the settings screen that the library's gear opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeSettingsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()
    private val prefs = appContext().getSharedPreferences("quarotia_settings", Context.MODE_PRIVATE)

    private fun chromeBg(themeId: String, dark: Boolean): Int {
        // Looks up the theme's chromeBg light/dark pair; tokens!! and getValue throw if the theme
        // has no tokens or lacks the key.
        val pair = MMThemes.findTheme(themeId).tokens!!.getValue(TokenKey.chromeBg)
        // OR-ing with 0xFF000000 makes the alpha byte opaque, e.g. 0x102030 becomes 0xFF102030,
        // the form in which the window reports its colour.
        return (if (dark) pair.dark else pair.light).hex or 0xFF000000.toInt()
    }

    private fun chooseTheme(name: String) {
        // Theme tiles are found by content description and may be off screen, so the scrollable
        // container scrolls to the tile before the click.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasContentDescription(name))
        compose.onNode(hasContentDescription(name)).performClick()
        compose.waitForIdle()
    }

    /**
     * Read on each access, so it gives the colour after the latest change.
     */
    private val navigationBarColor get() = compose.activity.window.navigationBarColor

    @Test
    fun choosingAThemeAndAModePersistsThemAndRecoloursTheRoot() {
        compose.onNodeWithContentDescription("Settings").performClick()

        compose.onNodeWithText("Dark").performClick()
        chooseTheme("Ocean")

        // The stored id is in lower case, while the tile's description reads Ocean.
        assertEquals("ocean", prefs.getString("theme_id", null))
        assertEquals("dark", prefs.getString("appearance_mode", null))
        assertEquals("ocean", ThemeManager.currentThemeId.value)
        assertEquals(chromeBg("ocean", dark = true), navigationBarColor)

        // The Light option lies further down the list and is scrolled into view before the click.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Light"))
        compose.onNodeWithText("Light").performClick()
        compose.waitForIdle()
        assertEquals("light", prefs.getString("appearance_mode", null))
        assertEquals(chromeBg("ocean", dark = false), navigationBarColor)
    }

    @Test
    fun aFixedToneThemeKeepsItsSideAndLocksTheMode() {
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.onNodeWithText("Dark").performClick()

        chooseTheme("Paper")

        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Light"))
        compose.onNodeWithText("Fixed-tone themes ignore this setting").assertExists()
        // Light is disabled and the hint is shown, yet the stored mode below is still dark.
        compose.onNodeWithText("Light").assertIsNotEnabled()
        // paper has only a light side, whatever the mode says
        assertEquals("dark", prefs.getString("appearance_mode", null))
        assertEquals(chromeBg("paper", dark = false), navigationBarColor)
    }
}
