/*
 * Applies a theme's colors to the activity window's status and navigation bars, then sets the icon
 * appearance of both bars. The view's context must be an Activity, or the cast fails.
 */
package theme2

import I.m0_2
import android.app.Activity
import android.os.Build
import android.view.View
import graphics.L_2
import ui.view.X_2
import ui.view.Y_2

class StatusBarUpdater(
    val view: View,
    val colors: m0_2,
    val theme: ThemeColors,
    val color: Long
) : () -> Unit {

    override fun invoke() {
        val activity = view.context as Activity
        val window = activity.window
        // Native themes take the bar colors from colors.a and colors.F; other themes paint both
        // bars with chromeBg.
        val statusColor = if (theme.isNative) colors.a else theme.chromeBg
        val navColor = if (theme.isNative) colors.F else theme.chromeBg

        window.statusBarColor = L_2.x(statusColor)
        window.navigationBarColor = L_2.x(navColor)

        // Chooses Y_2 from API 30 (R) onward and X_2 on older versions.
        val insetsController: Q3.a_2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Y_2(window)
        } else {
            X_2(window)
        }
        // Bar icon appearance is derived from the given color and from the navigation bar color
        insetsController.E(
            K1.a_2.J(L_2.x(color), 0xFFFFFFFF.toInt())
        )
        insetsController.D(
            K1.a_2.J(L_2.x(navColor), 0xFFFFFFFF.toInt())
        )
    }
}
