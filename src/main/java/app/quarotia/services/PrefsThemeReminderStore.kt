/*
 * Keeps a single theme-reminder-seen flag in private shared preferences, defaulting to not seen;
 * markSeen writes it asynchronously through apply.
 */
package app.quarotia.services

import android.content.Context
import android.content.SharedPreferences

internal class PrefsThemeReminderStore(private val context: Context) : ThemeReminderStore {
    /**
     * Fetched again on every access rather than cached.
     */
    private val prefs: SharedPreferences get() = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    override fun seen(): Boolean = prefs.getBoolean(KEY_SEEN, false)

    override fun markSeen() {
        prefs.edit().putBoolean(KEY_SEEN, true).apply()
    }

    private companion object {
        const val PREFS = "quarotia_settings"
        const val KEY_SEEN = "theme_reminder_seen"
    }
}
