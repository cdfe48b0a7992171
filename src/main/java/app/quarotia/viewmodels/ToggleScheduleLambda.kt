/*
 * Flips isEnabled on one schedule and passes the copy to updateSchedule; an unknown id returns
 * silently.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import androidx.lifecycle.viewModelScope
import app.quarotia.services.Logger
import helper.ActivityResultHelper
import kotlinx.coroutines.launch

/**
 * 切換定時任務啟用狀態
 */
fun ScheduleViewModel.toggleScheduleEnabled(scheduleId: String) {
    viewModelScope.launch {
        try {
            val currentSchedules = schedulesState.value
            val schedule = currentSchedules.find { it.id == scheduleId } ?: return@launch

            val updatedSchedule = schedule.copy(isEnabled = !schedule.isEnabled)

            // 更新
            updateSchedule(updatedSchedule)

            // updateSchedule launches its own coroutine with its own try/catch, so failures while
            // saving or rescheduling are reported there, not by this catch.
            Logger.info("定時任務已${if (updatedSchedule.isEnabled) "啟用" else "禁用"}: ${schedule.name}")

        } catch (e: Exception) {
            val errorMessage = ActivityResultHelper.appContext?.let { StringResources.localize(it, "Failed to toggle schedule") } ?: "Failed to toggle schedule"
            messageEventsState.value = "$errorMessage: ${e.message}"
            Logger.error("切換定時任務失敗", "SchedVM", e)
        }
    }
}
