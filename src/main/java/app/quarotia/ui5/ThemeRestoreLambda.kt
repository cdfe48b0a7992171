/*
 * A function object whose mode selects its job. Mode 0 applies and persists a theme id and returns
 * Unit. Any other mode rebuilds a configured object from a nullable saved Bundle and returns it.
 */
package app.quarotia.ui5

import android.content.Context
import android.os.Bundle
import app.quarotia.services.Logger
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import theme.ThemeManager
import theme2.MMThemes

internal class ThemeRestoreLambda(private val context: Context, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val themeId = p1 as String
                // Unknown ids are only logged, leaving the in-memory theme and the stored
                // preference unchanged. Known ids update memory first, and then apply() writes the
                // preference asynchronously.
                if (MMThemes.findThemeById(themeId) == null) {
                    Logger.error("\u62d2\u7d55\u5beb\u5165\u672a\u77e5\u4e3b\u984c id '$themeId'", "ThemeManager")
                } else {
                    ThemeManager.currentThemeId.value = themeId
                    context.getSharedPreferences("quarotia_settings", Context.MODE_PRIVATE).edit().putString("theme_id", themeId).apply()
                }
                return Unit
            }
            else -> {
                val savedState = p1 as Bundle?

                val navController = NavHostController(context).apply { navigatorProvider.addNavigator(ComposeNavigator()); navigatorProvider.addNavigator(DialogNavigator()) }

                // Unmarshal the bundle back into the controller's state
                navController.restoreState(savedState)

                return navController
            }
        }
    }
}
