/*
 * Theme values the screens read besides the theme colours (theme2.LocalQuarotiaColors) and the
 * Material scheme: the colour of a finished action, whether the playing track's row is
 * highlighted, and whether lists leave a gap above their first row. No setting changes the last
 * two, so their defaults apply throughout.
 */
package app.quarotia.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Green 500, the value theme2.ColorTokens keeps first. */
val SuccessColor = Color(0xFF4CAF50)

data class HighlightSettings(val disabled: Boolean)

@Composable
fun currentHighlightSettings(): HighlightSettings = HighlightSettings(disabled = false)

data class LayoutConfig(val addTopSpacing: Boolean)

val LocalLayoutConfig = staticCompositionLocalOf { LayoutConfig(addTopSpacing = true) }
