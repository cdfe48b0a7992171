/*
 * Wraps one integer-selected settings or navigation step in a callable object, so a Context and a
 * code can be stored and run later through invoke. Each branch starts an activity, changes the
 * theme mode, or delegates to another action.
 */
package app.quarotia.ui5

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.quarotia.services.Logger
import app.quarotia.services.exactAlarmSettingsAction
import app.quarotia.utils.ExternalActions
import preferences.setThemeMode

/**
 * Context-bound actions: 0 app details settings, 1 exact alarm settings,
 * 2-4 theme mode, 5 website, otherwise [ExternalActions.open].
 */
class SettingsNavigationAction(
    private val context: Context,
    private val action: Int,
) : () -> Any? {
    /**
     * Handled codes return Unit, and any other code returns whatever ExternalActions.open gives
     * back.
     */
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                try {
                    // The package-scheme URI names this app, so the details page opens for it. If
                    // no activity can handle it, the error is logged instead of thrown.
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null),
                        ),
                    )
                } catch (e: ActivityNotFoundException) {
                    Logger.error(message = "開不了本 App 的系統設定頁", tag = "LibraryImportScreen", throwable = e)
                }
            }
            1 -> {
                val uri = Uri.parse("package:" + context.packageName)
                // Falls back to the app details page when no exact alarm settings action exists
                val settingsAction =
                    exactAlarmSettingsAction(Build.VERSION.SDK_INT) ?: Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // If the chosen action has no activity, the details page is tried with the same
                // package URI. A second failure is only logged.
                try {
                    context.startActivity(Intent(settingsAction, uri))
                } catch (e: ActivityNotFoundException) {
                    Logger.error(message = "開不了精確鬧鐘設定頁，改開應用程式資訊", tag = "ExactAlarmCard", throwable = e)
                    try {
                        context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
                    } catch (e1: ActivityNotFoundException) {
                        Logger.error(message = "應用程式資訊頁也開不了", tag = "ExactAlarmCard", throwable = e1)
                    }
                }
            }
            2 -> setThemeMode(context, "light")
            3 -> setThemeMode(context, "dark")
            4 -> setThemeMode(context, "auto")
            // Unlike the other intents, this launch has no catch, so an ActivityNotFoundException
            // reaches the caller.
            5 -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example")))
            else -> return ExternalActions.open(context)
        }
        return Unit
    }
}
