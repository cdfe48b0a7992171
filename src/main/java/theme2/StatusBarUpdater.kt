/*
 * Applies a theme's colors to the activity window's status and navigation bars, then sets the icon
 * appearance of both bars. The view's context must be an Activity, or the cast fails.
 */
package theme2

import android.app.Activity
import android.view.View
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

class StatusBarUpdater(
    val view: View,
    val colors: ColorScheme,
    val theme: QuarotiaColors,
    val color: Color
) : () -> Unit {

    override fun invoke() {
        val activity = view.context as Activity
        val window = activity.window
        // Native themes take the bar colors from colors.primary and colors.surfaceContainer; other
        // themes paint both bars with chromeBg.
        val statusColor = if (theme.isNative) colors.primary else theme.chromeBg
        val navColor = if (theme.isNative) colors.surfaceContainer else theme.chromeBg

        window.statusBarColor = statusColor.toArgb()
        window.navigationBarColor = navColor.toArgb()

        // WindowCompat picks the insets controller of the running version (its API 30 one from R
        // onward, the older one before).
        val insetsController = WindowCompat.getInsetsController(window, view)
        // Bar icon appearance is derived from the given color and from the navigation bar color:
        // a light bar gets dark icons
        insetsController.isAppearanceLightStatusBars = color.luminance() > 0.5f
        insetsController.isAppearanceLightNavigationBars = navColor.luminance() > 0.5f
    }
}
