/*
 * Turns a theme id and the dark flag into the colours the app draws with: a QuarotiaColors for
 * LocalQuarotiaColors and a Material ColorScheme. The system theme has no token map, so it keeps
 * the native colours built from the Material scheme; every other theme reads its tokens on the
 * side its appearance mode picks.
 */
package theme2

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

object ThemeColorResolver {

    /** Native colours of the default light Material scheme, used where no theme is provided. */
    val defaults: QuarotiaColors = nativeColors(lightColorScheme())

    /** The system theme follows the Material scheme, so its colours are taken from that scheme. */
    fun nativeColors(scheme: ColorScheme): QuarotiaColors = QuarotiaColors(
        isNative = true,
        accentCaption = scheme.primary,
        selectedChipBase = scheme.secondaryContainer,
        onSelectedChip = scheme.onSecondaryContainer,
        divider = scheme.outlineVariant,
        detailGradient = listOf(scheme.surface, scheme.surfaceVariant),
        heading = scheme.onSurface,
        chromeBg = scheme.surfaceContainer,
        onChrome = scheme.onSurface,
        onChromeSecondary = scheme.onSurfaceVariant,
        chromeAccent = scheme.primary,
        gradTop = scheme.surface,
        gradBottom = scheme.surfaceVariant,
        chromeCaption = scheme.onSurfaceVariant,
        accent = scheme.primary,
        onAccent = scheme.onPrimary,
        nowPlayingRowBg = scheme.secondaryContainer,
    )

    /**
     * An unknown id resolves like the system theme (MMThemes.findTheme), which returns defaults.
     */
    fun resolve(id: String, isDark: Boolean, defaults: QuarotiaColors): QuarotiaColors {
        val spec = MMThemes.findTheme(id)
        val tokens = spec.tokens ?: return defaults
        val dark = spec.adjustDarkFlag(isDark)
        fun color(key: TokenKey) = tokens.getValue(key).let { if (dark) it.dark else it.light }.toColor()
        return QuarotiaColors(
            isNative = false,
            accentCaption = color(TokenKey.accentCaption),
            selectedChipBase = color(TokenKey.chipBg),
            onSelectedChip = color(TokenKey.onSelectedRow),
            divider = color(TokenKey.separator),
            detailGradient = listOf(color(TokenKey.gradTop), color(TokenKey.gradBottom)),
            heading = color(TokenKey.heading),
            chromeBg = color(TokenKey.chromeBg),
            onChrome = color(TokenKey.onChrome),
            onChromeSecondary = color(TokenKey.onChromeSecondary),
            chromeAccent = color(TokenKey.chromeAccent),
            gradTop = color(TokenKey.gradTop),
            gradBottom = color(TokenKey.gradBottom),
            chromeCaption = color(TokenKey.accentText),
            accent = color(TokenKey.accent),
            onAccent = color(TokenKey.onAccent),
            nowPlayingRowBg = color(TokenKey.selectedRowBg),
        )
    }

    /**
     * The system theme keeps the native scheme; other themes start from the Material light or dark
     * scheme of their side and put their tokens into the slots the Material components read.
     */
    fun colorScheme(id: String, isDark: Boolean, native: ColorScheme): ColorScheme {
        val spec = MMThemes.findTheme(id)
        val tokens = spec.tokens ?: return native
        val dark = spec.adjustDarkFlag(isDark)
        fun color(key: TokenKey) = tokens.getValue(key).let { if (dark) it.dark else it.light }.toColor()
        return (if (dark) darkColorScheme() else lightColorScheme()).copy(
            primary = color(TokenKey.accent),
            onPrimary = color(TokenKey.onAccent),
            secondaryContainer = color(TokenKey.selectedRowBg),
            onSecondaryContainer = color(TokenKey.onSelectedRow),
            background = color(TokenKey.appBg),
            onBackground = color(TokenKey.bodyText),
            surface = color(TokenKey.surfaceBg),
            onSurface = color(TokenKey.bodyText),
            surfaceVariant = color(TokenKey.fillBg),
            onSurfaceVariant = color(TokenKey.secondaryText),
            surfaceContainer = color(TokenKey.chromeBg),
            outlineVariant = color(TokenKey.separator),
        )
    }

    private fun MMColor.toColor(): Color = Color(hex or 0xFF000000.toInt()).copy(alpha = alpha)
}
