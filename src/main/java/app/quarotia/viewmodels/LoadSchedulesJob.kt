/*
 * Loads schedules from storage into schedulesState, then asks the alarm manager to schedule alarms
 * for all of them and logs how many were not armed.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import app.quarotia.services.Logger
import helper.ActivityResultHelper
// 載入所有定時任務，並為它們排上系統鬧鐘。
internal class LoadSchedulesJob(private val viewModel: ScheduleViewModel) {
    suspend fun run() {
        try {
            val schedules = viewModel.storageManager.loadSchedules()
            viewModel.schedulesState.value = schedules
            Logger.info("已加載 ${schedules.size} 個定時任務")
            // 回傳值是沒排上鬧鐘的定時任務數
            val notArmed = viewModel.alarmManager.scheduleAllAlarms()
            // A positive count only logs a warning; the loaded schedules stay published.
            if (notArmed > 0) Logger.warning("載入時 $notArmed 個定時沒排上鬧鐘")
        } catch (e: Exception) {
            val context = ActivityResultHelper.context
            viewModel.messageEventsState.value =
                if (context != null) StringResources.localize(context, "Failed to load schedules") else "Failed to load schedules"
            Logger.error("加載定時任務失敗", "SchedVM", e)
        }
    }
}
