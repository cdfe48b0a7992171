/*
 * The colour of the bottom navigation bar, also painted behind the system navigation bar: the
 * Material bar colour for the native theme, the theme's chrome background otherwise (the colour
 * StatusBarUpdater gives the system navigation bar).
 */
package palette

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme2.LocalQuarotiaColors

@Composable
fun navigationBarColor(): Color {
    val colors = LocalQuarotiaColors.current
    return if (colors.isNative) MaterialTheme.colorScheme.surfaceContainer else colors.chromeBg
}
