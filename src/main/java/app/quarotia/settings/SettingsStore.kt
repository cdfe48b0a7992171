/*
 * The theme settings as the settings screen reads them: appearanceMode is the appearance mode
 * ("auto", "light" or "dark") and themeId the id of the chosen theme, the states ThemeManager
 * holds and QuarotiaMainView applies. They are saved in "quarotia_settings" under
 * appearance_mode and theme_id.
 */
package app.quarotia.settings

import kotlinx.coroutines.flow.StateFlow
import theme.ThemeManager

object SettingsStore {
    val appearanceMode: StateFlow<String> get() = ThemeManager.appearanceMode

    val themeId: StateFlow<String> get() = ThemeManager.currentThemeId
}
