/*
 * Applies a theme's colors to the activity window's status and navigation bars, then sets the icon
 * appearance of both bars. The view's context must be an Activity, or the cast fails.
 */
package theme2

import androidx.compose.material3.ColorScheme
import android.app.Activity
import android.view.View
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat

class StatusBarUpdater(
    val view: View,
    val colors: ColorScheme,
    val theme: QuarotiaColors,
    val color: Color
) : () -> Unit {

    override fun invoke() {
        val activity = view.context as Activity
        val window = activity.window
        // Native themes take the bar colors from primary and surfaceContainer; others paint both
        // bars with chromeBg.
        val statusColor = if (theme.isNative) colors.primary else theme.chromeBg
        val navColor = if (theme.isNative) colors.surfaceContainer else theme.chromeBg

        window.statusBarColor = statusColor.toArgb()
        window.navigationBarColor = navColor.toArgb()

        // The compat controller chooses the API 30 (R) one onward and the older one before.
        val insetsController = WindowInsetsControllerCompat(window, view)
        // Bar icon appearance is derived from the given color and from the navigation bar color
        insetsController.setAppearanceLightStatusBars(
            color.luminance() > 0.5f
        )
        insetsController.setAppearanceLightNavigationBars(
            navColor.luminance() > 0.5f
        )
    }
}
