/*
 * The colours of a theme card's mock-up in the theme picker, taken from what the theme would give
 * the app: the Material scheme from ThemeColorResolver and the theme colours of its chrome. The
 * system theme previews with the plain Material scheme and has no gradient.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import theme2.ThemeColorResolver

class PreviewPalette(
    val barColor: Color,
    val barAccentColor: Color,
    val selectedDotColor: Color,
    val activeDotColor: Color,
    val dotColor: Color,
    val gradientStart: Color,
    val gradientEnd: Color,
    val hideGradient: Boolean,
)

fun previewColorScheme(id: String, isDark: Boolean): ColorScheme =
    ThemeColorResolver.colorScheme(id, isDark, if (isDark) darkColorScheme() else lightColorScheme())

fun previewPalette(id: String, isDark: Boolean, colors: ColorScheme): PreviewPalette {
    val theme = ThemeColorResolver.resolve(id, isDark, ThemeColorResolver.nativeColors(colors))
    return PreviewPalette(
        barColor = theme.chromeBg,
        barAccentColor = theme.chromeAccent,
        selectedDotColor = theme.accent,
        activeDotColor = theme.accent,
        dotColor = theme.onChromeSecondary,
        gradientStart = theme.gradTop,
        gradientEnd = theme.gradBottom,
        hideGradient = theme.isNative,
    )
}
