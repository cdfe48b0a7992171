/*
 * Tracks whether the Home gear shows a new-theme dot by reading the seen-flag once at construction
 * and persisting it the first time Settings opens, while showsGearDot merges this with other dot
 * inputs.
 */
package app.quarotia.services

import app.quarotia.QuarotiaApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 新主題 gear-dot reminder: the Home gear dot stays until the user first views Settings.
 *
 * `pending` is true only while the stored seen-flag is unset. [settingsOpened] clears it and
 * persists the seen-flag so the dot does not return across restarts.
 */
class ThemeReminder(private val store: ThemeReminderStore, private val log: (String) -> Unit = { Logger.info(it) }) {

    // The store is read only here, so this instance never picks up later changes made to the store
    // elsewhere.
    private val _pending = MutableStateFlow(!store.seen())
    val pending: StateFlow<Boolean> = _pending.asStateFlow()

    /**
     * User opened the Settings view. Clear the in-memory dot, persist the seen-flag and log it.
     * A second call is a no-op. Returns whether the dot actually cleared.
     */
    fun settingsOpened(): Boolean {
        if (!_pending.value) return false
        _pending.value = false
        // The in-memory flag drops before the store write, so collectors of pending already see
        // false.
        store.markSeen()
        log("新主題提醒：已在設定頁看過，齒輪不再因主題顯示紅點")
        return true
    }

    companion object {
        /**
         * Built on first use because the preferences-backed store needs the application instance.
         */
        val shared: ThemeReminder by lazy {
            ThemeReminder(PrefsThemeReminderStore(QuarotiaApplication.instance))
        }

        /** Whether the gear should render its dot: true when any of the inputs asks for it. */
        fun showsGearDot(hasThemePending: Boolean, badgeCount: Int, alwaysShow: Boolean): Boolean =
            hasThemePending || badgeCount > 0 || alwaysShow
    }
}
