/*
 * Passes each entry's a locale to the editor as IME hint locales, or clears the hints with null
 * when the list equals b_2.h.
 */
package app.quarotia.ui

import M0.b_2
import android.os.LocaleList
import android.view.inputmethod.EditorInfo

object ImeLocaleHinter {
    fun setHintLocales(info: EditorInfo, localeList: b_2) {
        if (localeList == b_2.h) {
            info.setHintLocales(null)
            return
        }
        info.setHintLocales(LocaleList(*localeList.map { it.a }.toTypedArray()))
    }
}
