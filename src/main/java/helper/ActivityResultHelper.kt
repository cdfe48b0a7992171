/*
 * Holds the application context for code that runs outside a composition or an activity: view
 * models, jobs and services read it to look up localized text. QuarotiaApplication sets it once at
 * process start; before that every getter returns null.
 */
package helper

import android.content.Context

object ActivityResultHelper {
    var appContext: Context? = null

    val context: Context? get() = appContext

    val current: Context? get() = appContext
}
