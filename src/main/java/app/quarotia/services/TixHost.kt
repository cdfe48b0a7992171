/*
 * Holds the Tix preference keys and limits, the default preferences accessor and the rule for
 * asking notification permission.
 */
package app.quarotia.services

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.preference.PreferenceManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import app.quarotia.QuarotiaApplication

private const val TIX_CLICK_LEDGER_KEY = "tix_reply_click_ids_v1"
internal const val TIX_CLICK_LEDGER_LIMIT = 32
const val TIX_NOTIFICATION_PERMISSION_ASKED_KEY = "tix_notification_permission_asked"
const val TIX_NOTIFICATION_PERMISSION_MIN_SDK = 33

internal fun defaultAppPreferences(): SharedPreferences =
    PreferenceManager.getDefaultSharedPreferences(QuarotiaApplication.instance)

/** The click ids of the reply notifications already tapped, kept in the default preferences. */
internal val tixClickLedger = TixClickLedger(
    read = { defaultAppPreferences().getString(TIX_CLICK_LEDGER_KEY, null) },
    write = { defaultAppPreferences().edit().putString(TIX_CLICK_LEDGER_KEY, it).commit() },
    onWriteFailed = { Logger.error("tix_click_ledger_write_failed", "TixNotificationHost") },
)

/**
 * True only at SDK 33 or above when permission was neither asked before nor granted, so SDK 32
 * always gives false.
 */
internal fun shouldAskTixNotificationPermission(
    sdkInt: Int,
    alreadyAsked: Boolean,
    permissionGranted: Boolean,
): Boolean = sdkInt >= TIX_NOTIFICATION_PERMISSION_MIN_SDK &&
    !alreadyAsked &&
    !permissionGranted

/**
 * Asks once for the permission reply notifications need. The asked flag is saved before the
 * request, so it stays recorded even when the request fails.
 */
fun askTixNotificationPermission(context: Context, launcher: ActivityResultLauncher<String>) {
    val preferences = defaultAppPreferences()
    val granted = ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") ==
        PackageManager.PERMISSION_GRANTED
    val alreadyAsked = preferences.getBoolean(TIX_NOTIFICATION_PERMISSION_ASKED_KEY, false)
    if (!shouldAskTixNotificationPermission(Build.VERSION.SDK_INT, alreadyAsked, granted)) return
    preferences.edit().putBoolean(TIX_NOTIFICATION_PERMISSION_ASKED_KEY, true).apply()
    try {
        launcher.launch("android.permission.POST_NOTIFICATIONS")
    } catch (e: ActivityNotFoundException) {
        Logger.error("tix_notification_permission_unavailable", "TixNotificationHost", e)
    }
}
