/*
 * Adds a schedule to the view model's list, saves the list and registers an alarm for it,
 * reporting problems through messageEventsState; any exception posts a failure message carrying
 * the exception text.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import helper.ActivityResultHelper
import app.quarotia.models.Schedule
import app.quarotia.services.Logger
suspend fun addSchedule(owner: ScheduleViewModel, s: Schedule) {
    try {
        // The new list is sorted by hour, then minute, so a 7:05 schedule lands before 7:30
        // whatever order they were added in.
        val toSave = (owner.schedulesState.value + s)
            .sortedWith(compareBy(Schedule::hour, Schedule::minute))
        owner.schedulesState.value = toSave
        owner.persistSchedules()
        // Both conditions must hold: a failed scheduleAlarm posts no warning unless exact alarms
        // are also disallowed.
        if (!owner.alarmManager.scheduleAlarm(s) && !owner.alarmManager.canScheduleExactAlarms()) {
            owner.messageEventsState.value =
                ActivityResultHelper.appContext?.let { StringResources.localize(it, "Exact alarm permission denied. Please enable it in system settings.") }
                    ?: "Exact alarm permission denied. Please enable it in system settings."
        }
        Logger.success("定時任務已添加: ${s.name}")
    } catch (e: Exception) {
        owner.messageEventsState.value =
            (ActivityResultHelper.appContext?.let { StringResources.localize(it, "Failed to add schedule") } ?: "Failed to add schedule") + ": ${e.message}"
        Logger.error("添加定時任務失敗", "SchedVM", e)
    }
}
