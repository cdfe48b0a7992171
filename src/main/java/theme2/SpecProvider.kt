/*
 * Mode 0 resolves the system theme's colors through ThemeColorResolver with false; any other mode
 * returns Color.Unspecified.
 */
package theme2

import androidx.compose.ui.graphics.Color

class SpecProvider(val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> ThemeColorResolver.resolve("system", false, ThemeColorResolver.defaults)
        else -> Color.Unspecified
    }

    companion object {
        val systemSpec = SpecProvider(0)
        val defaultColor = SpecProvider(1)
    }
}
