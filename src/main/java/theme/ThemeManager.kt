/*
 * Holds the appearance mode ("auto", "light" or "dark") and the id of the chosen theme, both
 * restored by MainActivity from "quarotia_settings" and read by QuarotiaMainView. themeFor sorts a
 * saved id against the catalogue in theme2.MMThemes: a theme it has, a removed theme whose
 * replacement it names in aliases, or an id it does not know.
 */
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow
import theme2.MMThemes

object ThemeManager {

    val appearanceMode = MutableStateFlow("auto")

    val currentThemeId = MutableStateFlow(MMThemes.systemTheme.id)

    /** Whether [mode] draws dark: "auto", like any value other than "light" and "dark", follows the system. */
    @Composable
    fun isDark(mode: String): Boolean = when (mode) {
        "light" -> false
        "dark" -> true
        else -> isSystemInDarkTheme()
    }

    /** The same state as currentThemeId. */
    val themeState: MutableStateFlow<String> get() = currentThemeId

    sealed interface Resolution {
        /** The theme id to apply. */
        val resolvedId: String

        data class Known(val id: String) : Resolution {
            override val resolvedId: String get() = id
        }

        /** 已在 v2 移除的主題：改用 aliases 裡的替代主題。 */
        data class Legacy(val id: String, override val resolvedId: String) : Resolution

        /** 未知 id 退回 system。 */
        data class Unknown(val id: String) : Resolution {
            override val resolvedId: String get() = MMThemes.systemTheme.id
        }
    }

    /** No saved id (first launch) is the system theme. */
    fun themeFor(id: String?): Resolution {
        if (id == null) return Resolution.Known(MMThemes.systemTheme.id)
        if (MMThemes.findThemeById(id) != null) return Resolution.Known(id)
        val replacement = MMThemes.aliases[id] ?: return Resolution.Unknown(id)
        return Resolution.Legacy(id, replacement)
    }
}
