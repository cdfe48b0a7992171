/*
 * Handles the schedule alarm broadcast and turns it into playback. onReceive checks the action and
 * the schedule_id extra, calls goAsync, and runs triggerSchedule in a coroutine on the main
 * dispatcher. triggerSchedule reloads the schedule from storage and asks ScheduleManager for the
 * downloaded tracks to play. It then starts the player service and polls for its instance before
 * handing over the list. Once an enabled schedule is found, every normal exit arms the next alarm
 * through ScheduleAlarmManager, so one failed run does not stop later ones.
 */
package app.quarotia.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 定時任務鬧鐘接收器
 *
 * 使用 BroadcastReceiver 接收定時鬧鐘的觸發
 */
class ScheduleAlarmReceiver : BroadcastReceiver() {

    // 過濾出要播放的音樂，啟動 PlayerService 並開始播放。
    // 找到且已啟用的 schedule 處理完後都會重新安排下一次鬧鐘。
    private suspend fun triggerSchedule(context: Context, scheduleId: String) {
        val storageManager = StorageManager.getInstance(context)
        val scheduleManager = ScheduleManager.getInstance(context)
        val scheduleAlarmManager = ScheduleAlarmManager.getInstance(context)

        // 載入 Schedule 資料
        val schedules = storageManager.loadSchedules()
        // If the id is no longer in storage, this returns without calling scheduleAlarm, so no
        // further alarm is armed for it.
        val schedule = schedules.firstOrNull { it.id == scheduleId } ?: run {
            Logger.error("找不到 schedule: $scheduleId")
            return
        }

        // 定時任務已被禁用，就停止
        if (!schedule.isEnabled) {
            Logger.warning("Schedule ${schedule.name} 已被禁用，跳過播放")
            return
        }

        Logger.info("開始執行定時任務: ${schedule.name}")

        // 載入所有音樂並過濾
        val allMusics = storageManager.loadMusics()
        val selectedMusics = scheduleManager.handleScheduleTriggered(schedule, allMusics)

        // An empty selection still re-arms the alarm, so the schedule fires again next time even
        // though nothing plays now.
        if (selectedMusics.isEmpty()) {
            Logger.warning("沒有找到可播放的音樂")
            scheduleAlarmManager.scheduleAlarm(schedule)
            return
        }

        startPlayerService(context)

        // 等待 PlayerService 就緒（輪詢 100ms × 20 = 2s）
        repeat(20) {
            // The service started just above may not have created its instance yet, so this checks
            // up to 20 times, 100 ms apart, about 2 s in all.
            val playerService = PlayerService.getInstance()
            if (playerService != null) {
                // lastPlayedAt is written only when startSchedule reports true; a false result
                // only logs.
                if (playerService.startSchedule(selectedMusics, schedule.id, schedule.name)) {
                    try {
                        // 記錄本次播放時間
                        val freshSchedules = storageManager.loadSchedules().toMutableList()
                        // The schedules are reloaded rather than reusing the earlier list, so
                        // edits saved while the service was starting are not overwritten. If the
                        // schedule was removed meanwhile (idx is -1), nothing is saved.
                        val idx = freshSchedules.indexOfFirst { it.id == schedule.id }
                        if (idx != -1) {
                            val updated = freshSchedules[idx].copy(lastPlayedAt = System.currentTimeMillis())
                            freshSchedules[idx] = updated
                            storageManager.saveSchedules(freshSchedules)
                        }
                    } catch (e: Exception) {
                        // A failed save is only logged, so rescheduling below still runs.
                        Logger.error("寫入定時的 lastPlayedAt 失敗: ${schedule.name}", "ScheduleAlarmReceiver", e)
                    }
                    Logger.success("定時任務已觸發並開始播放: ${schedule.name}, ${selectedMusics.size} 首音樂")
                } else {
                    Logger.error("定時任務已觸發但沒有開始播放: ${schedule.name}（首曲送出失敗）")
                }

                // 重新安排下一次執行
                scheduleAlarmManager.scheduleAlarm(schedule)
                // This returns from triggerSchedule, not just from one repeat pass, so polling
                // ends at the first non-null instance.
                return
            }
            delay(100)
        }

        // Reached only after all 20 checks found no instance.
        Logger.error("PlayerService 未能在 2 秒內就緒")
        scheduleAlarmManager.scheduleAlarm(schedule)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored, so the receiver acts only on its own trigger.
        if (intent.action != ScheduleAlarmManager.ACTION_SCHEDULE_TRIGGER) {
            return
        }

        val scheduleId = intent.getStringExtra(ScheduleAlarmManager.EXTRA_SCHEDULE_ID)
        if (scheduleId == null) {
            Logger.error("鬧鐘觸發但缺少 schedule ID")
            return
        }

        Logger.info("⏰ 定時鬧鐘觸發: schedule ID = $scheduleId")

        // 保持廣播存活直到協程結束
        val pendingResult = goAsync()
        // Because exceptions are caught here and finish runs in finally, the broadcast held open
        // by goAsync is always released, whatever the outcome.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                triggerSchedule(context, scheduleId)
            } catch (e: Exception) {
                Logger.error("定時任務執行失敗: $scheduleId", "ScheduleAlarmReceiver", e)
            } finally {
                pendingResult.finish()
            }
        }
    }
}
