/*
 * Draws an action icon tinted from the palette's accent colour, chosen by branch. Branch 0 shows a
 * restart icon, building its vector once and storing it in IconCache.restartIcon so later
 * compositions reuse it. That icon is drawn at 36 dp and dimmed to 20% alpha unless refreshing.
 * Any other branch switches between a refresh and a download icon on the refreshing flag, with a
 * matching localized label, at 80% alpha.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.quarotia.icons.ActionIcons
import app.quarotia.ui.IconCache
import theme2.QuarotiaColors

class ActionButtonsContent(
    val refreshing: Boolean,
    val palette: QuarotiaColors,
    val branch: Int,
) {
    @Composable
    operator fun invoke() {
        when (branch) {
            0 -> {
                // Restart button
                val restartIcon = IconCache.restartIcon ?: ImageVector.Builder(
                    name = "Filled.RestartAlt",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // Both paths are filled black only to give a shape; Icon replaces the colour
                    // with its tint when drawing.
                    path(fill = SolidColor(Color.Black)) {
                        moveTo(12f, 5f)
                        verticalLineTo(2f)
                        lineTo(8f, 6f)
                        lineToRelative(4f, 4f)
                        verticalLineTo(7f)
                        curveToRelative(3.31f, 0f, 6f, 2.69f, 6f, 6f)
                        curveToRelative(0f, 2.97f, -2.17f, 5.43f, -5f, 5.91f)
                        verticalLineToRelative(2.02f)
                        curveToRelative(3.95f, -0.49f, 7f, -3.85f, 7f, -7.93f)
                        curveTo(20f, 8.58f, 16.42f, 5f, 12f, 5f)
                        close()
                    }
                    path(fill = SolidColor(Color.Black)) {
                        moveTo(6f, 13f)
                        curveToRelative(0f, -1.65f, 0.67f, -3.15f, 1.76f, -4.24f)
                        lineTo(6.34f, 7.34f)
                        curveTo(4.9f, 8.79f, 4f, 10.79f, 4f, 13f)
                        curveToRelative(0f, 4.08f, 3.05f, 7.44f, 7f, 7.93f)
                        verticalLineToRelative(-2.02f)
                        curveTo(8.17f, 18.43f, 6f, 15.97f, 6f, 13f)
                        close()
                    }
                }.build().also { IconCache.restartIcon = it }
                // The localized label becomes the icon's content description for accessibility
                // services.
                val label = localized("Restart")
                val accent = palette.accent
                // With refreshing false, accent.copy(0.2f) keeps the hue but sets alpha to 0.2 so
                // the icon appears faint; with it true the full accent is used.
                Icon(
                    imageVector = restartIcon,
                    contentDescription = label,
                    modifier = Modifier.size(36.dp),
                    tint = if (!refreshing) accent.copy(0.2f) else accent,
                )
            }
            else -> {
                // The icon and its label come from the same flag, so the description always
                // matches the drawn glyph.
                val icon = if (refreshing) ActionIcons.refresh() else ActionIcons.download()
                val label = if (refreshing) {
                    localized("Refresh")
                } else {
                    localized("Download")
                }
                Icon(
                    imageVector = icon,
                    contentDescription = label,
                    tint = palette.accent.copy(0.8f),
                )
            }
        }
    }
}
