/*
 * Checks how MainActivity restores the saved theme from quarotia_settings at start. A legacy id is
 * rewritten in the preferences to its replacement and applied, while an unknown id falls back to
 * system and the stored value is left as is. ThemeManager.themeFor is checked on its own for
 * sorting ids into known, legacy and unknown. Each launch runs a full activity lifecycle and
 * returns the navigation bar colour, compared with the catalogue's chromeBg token. ThemeManager is
 * a process-wide object, so the After hook puts it back to auto and system.
 */
package app.quarotia.start

import android.content.Context
import app.quarotia.MainActivity
import app.quarotia.appContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import theme.ThemeManager
import theme2.MMThemes
import theme2.TokenKey

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeRestoreTest {
    private val prefs = appContext().getSharedPreferences("quarotia_settings", Context.MODE_PRIVATE)

    /** ThemeManager lives as long as the test JVM: leave the defaults for the next test. */
    @After
    fun resetTheme() {
        ThemeManager.appearanceMode.value = "auto"
        ThemeManager.currentThemeId.value = "system"
    }

    /** Starts MainActivity on the saved settings and returns the colour of its navigation bar. */
    private fun launchNavigationBarColor(): Int {
        // setup() runs create, start and resume; idling the main looper lets work posted during
        // the start finish before the colour is read.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val color = controller.get().window.navigationBarColor
        // The activity is torn down and the looper idled again, so nothing from this launch runs
        // on into the next test.
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        return color
    }

    private fun chromeBg(themeId: String, dark: Boolean): Int {
        val pair = MMThemes.findTheme(themeId).tokens!!.getValue(TokenKey.chromeBg)
        // The same conversion as the window's colour: OR-ing 0xFF000000 forces the top, alpha byte
        // to opaque.
        return (if (dark) pair.dark else pair.light).hex or 0xFF000000.toInt()
    }

    @Test
    fun legacyThemeIdIsRewrittenToItsReplacementAndApplied() {
        // commit() writes synchronously, so the values are stored before the activity reads them.
        prefs.edit().putString("theme_id", "mint").putString("appearance_mode", "dark").commit()

        val barColor = launchNavigationBarColor()

        assertEquals("forest", prefs.getString("theme_id", null))
        assertEquals("forest", ThemeManager.currentThemeId.value)
        assertEquals("dark", ThemeManager.appearanceMode.value)
        // forest follows the appearance mode, so its dark side paints the bars
        assertEquals(chromeBg("forest", dark = true), barColor)
    }

    @Test
    fun unknownThemeIdFallsBackToSystemWithoutRewritingTheSetting() {
        prefs.edit().putString("theme_id", "neon").commit()

        launchNavigationBarColor()

        assertEquals("neon", prefs.getString("theme_id", null))
        assertEquals("system", ThemeManager.currentThemeId.value)
        // No mode was stored, so the mode stays auto, the value the After hook left.
        assertEquals("auto", ThemeManager.appearanceMode.value)
    }

    @Test
    fun themeForSortsIdsAgainstTheCatalogue() {
        assertEquals(ThemeManager.Resolution.Known("ocean"), ThemeManager.themeFor("ocean"))
        assertEquals(ThemeManager.Resolution.Legacy("rose", "sakura"), ThemeManager.themeFor("rose"))
        // Matching is case-sensitive: Ocean is not a known id and resolves to system.
        assertEquals("system", ThemeManager.themeFor("Ocean").resolvedId)
        // A null id, as with no saved setting, gives Known("system").
        assertEquals(ThemeManager.Resolution.Known("system"), ThemeManager.themeFor(null))
    }
}
