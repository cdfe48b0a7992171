/*
 * Deletes one schedule by id inside the view model's coroutine scope: it looks the entry up, drops
 * it from schedulesState, persists the shortened list, then cancels the alarm registered under
 * that id. Any exception is logged and shown as a message through messageEventsState.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import androidx.lifecycle.viewModelScope
import app.quarotia.services.Logger
import helper.ActivityResultHelper
import kotlinx.coroutines.launch

/**
 * 刪除定時任務
 */
fun ScheduleViewModel.deleteSchedule(scheduleId: String) {
    viewModelScope.launch {
        try {
            val currentSchedules = schedulesState.value
            val scheduleToDelete = currentSchedules.find { it.id == scheduleId }

            // An unknown id only logs a warning and returns, so nothing is persisted and no alarm
            // is cancelled.
            if (scheduleToDelete == null) {
                Logger.warning("找不到要刪除的定時任務: $scheduleId")
                return@launch
            }

            // 從列表中移除
            schedulesState.value = schedulesState.value.filter { it.id != scheduleId }

            // 保存
            persistSchedules()

            // 取消鬧鐘
            alarmManager.cancelAlarm(scheduleId)

            Logger.success("定時任務已刪除: ${scheduleToDelete.name}")

        } catch (e: Exception) {
            // The failure is reported through messageEventsState. The English text is used when there
            // is no context to localize it.
            val errorMessage = ActivityResultHelper.appContext?.let { StringResources.localize(it, "Failed to delete schedule") } ?: "Failed to delete schedule"
            messageEventsState.value = "$errorMessage: ${e.message}"
            Logger.error("刪除定時任務失敗", "SchedVM", e)
        }
    }
}
