/*
 * Replaces the schedule whose id matches, re-sorts the list by hour and then minute, persists it,
 * and re-registers the alarm. The old alarm is always cancelled, and a new one is set only while
 * the schedule is enabled. Any exception is logged and reported through messageEventsState.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import androidx.lifecycle.viewModelScope
import app.quarotia.models.Schedule
import app.quarotia.services.Logger
import helper.ActivityResultHelper
import kotlinx.coroutines.launch

/**
 * 更新定時任務
 */
fun ScheduleViewModel.updateSchedule(schedule: Schedule) {
    viewModelScope.launch {
        try {
            val currentSchedules = schedulesState.value

            // 替換原有定時任務
            val updatedSchedules = currentSchedules.map {
                if (it.id == schedule.id) schedule else it
            }

            // 排序並更新
            schedulesState.value = updatedSchedules.sortedWith(
                compareBy({ it.hour }, { it.minute })
            )

            // 保存
            persistSchedules()

            // 取消舊鬧鐘並重新排程
            alarmManager.cancelAlarm(schedule.id)
            // Because the old alarm is cancelled first, a disabled schedule ends with no alarm,
            // and an enabled one does not keep an alarm for its old time.
            if (schedule.isEnabled) {
                val scheduleResult = alarmManager.scheduleAlarm(schedule)
                if (!scheduleResult) {
                    // A failed scheduleAlarm produces a user message only when exact alarms are
                    // not permitted; other failures pass without a message.
                    val canScheduleExact = alarmManager.canScheduleExactAlarms()
                    if (!canScheduleExact) {
                        val errorMessage = ActivityResultHelper.appContext?.let { StringResources.localize(it, "Exact alarm permission denied. Please enable it in system settings.") }
                            ?: "Exact alarm permission denied. Please enable it in system settings."
                        messageEventsState.value = errorMessage
                    }
                }
            }

            Logger.success("定時任務已更新: ${schedule.name}")

        } catch (e: Exception) {
            val errorMessage = ActivityResultHelper.appContext?.let { StringResources.localize(it, "Failed to update schedule") } ?: "Failed to update schedule"
            messageEventsState.value = "$errorMessage: ${e.message}"
            Logger.error("更新定時任務失敗", "SchedVM", e)
        }
    }
}
