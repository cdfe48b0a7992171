/*
 * Loads saved schedules into schedulesState, then asks the alarm manager to schedule all alarms,
 * warning through messageEventsState when any were scheduled but exact alarms are not permitted;
 * exceptions post a failure message with the exception text.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import helper.ActivityResultHelper
import app.quarotia.services.Logger
suspend fun loadSchedules(owner: ScheduleViewModel) {
    try {
        val loaded = owner.storageManager.loadSchedules()
        owner.schedulesState.value = loaded
        Logger.info("已加載 ${loaded.size} 個定時任務")
        // A count of zero suppresses the permission warning even if exact alarms are disallowed.
        val n = owner.alarmManager.scheduleAllAlarms()
        if (n > 0 && !owner.alarmManager.canScheduleExactAlarms()) {
            owner.messageEventsState.value =
                ActivityResultHelper.appContext?.let { StringResources.localize(it, "Exact alarm permission denied. Please enable it in system settings.") }
                    ?: "Exact alarm permission denied. Please enable it in system settings."
        }
    } catch (e: Exception) {
        owner.messageEventsState.value =
            (ActivityResultHelper.appContext?.let { StringResources.localize(it, "Failed to load schedules") } ?: "Failed to load schedules") + ": ${e.message}"
        Logger.error("加載定時任務失敗", "SchedVM", e)
    }
}
