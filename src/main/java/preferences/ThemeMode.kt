/*
 * Switches the appearance mode ("light", "dark" or "auto"): the in-memory state changes first,
 * then the mode is saved in "quarotia_settings" under appearance_mode, where MainActivity reads it
 * on the next start. apply() writes asynchronously.
 */
package preferences

import android.content.Context
import theme.ThemeManager

fun setThemeMode(context: Context, mode: String) {
    ThemeManager.appearanceMode.value = mode
    context.getSharedPreferences("quarotia_settings", Context.MODE_PRIVATE).edit().putString("appearance_mode", mode).apply()
}
