/*
 * Pure decision helpers for exact-alarm handling that take the SDK level and permission state as
 * plain arguments instead of reading them from the system, so each result depends only on its
 * inputs. Below API 31 the warning is never visible and no settings action is returned, so neither
 * is produced on older versions.
 */
package app.quarotia.services

import android.app.AlarmManager
import android.content.Intent
import android.os.Build
import android.provider.Settings

/**
 * Whether the exact-alarm warning should be shown: only from API 31 (before
 * that exact scheduling is always available), only while exact alarms cannot
 * be scheduled, and only while the warning is enabled.
 */
internal fun exactAlarmWarningVisible(
    sdkInt: Int,
    canScheduleExact: Boolean,
    warningEnabled: Boolean,
): Boolean =
    sdkInt >= Build.VERSION_CODES.S && !canScheduleExact && warningEnabled

/**
 * The settings screen that grants the exact-alarm special access. The action
 * exists from API 31; null before that.
 */
internal fun exactAlarmSettingsAction(sdkInt: Int): String? =
    if (sdkInt >= Build.VERSION_CODES.S) {
        // This constant is referenced only when the runtime check confirms API 31 or later, the
        // level where the action exists.
        Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
    } else {
        // Callers must treat null as having no settings screen to open.
        null
    }

/**
 * True exactly when the capability was missing and is now present
 * (denied → granted). Granted staying granted and a revocation both yield false.
 */
internal fun exactAlarmRegained(wasGranted: Boolean, nowGranted: Boolean): Boolean =
    !wasGranted && nowGranted

/**
 * Whether the broadcast action triggers an alarm re-arm: after a reboot or
 * when the exact-alarm permission state changes.
 */
internal fun rearmsAlarms(action: String?): Boolean =
    action == Intent.ACTION_BOOT_COMPLETED ||
        action == AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED

/** Message used when the exact-alarm permission is denied. */
const val EXACT_ALARM_DENIED = "Exact alarm permission denied. Please enable it in system settings."

/** Title of the warning shown while exact alarms are unavailable. */
const val EXACT_ALARM_WARNING_TITLE = "Schedules can't start on time"
