/*
 * Sets and cancels exact wake-up alarms that broadcast to ScheduleAlarmReceiver at each schedule's
 * next play time. Each alarm is keyed by a PendingIntent built from ACTION_SCHEDULE_TRIGGER and
 * the hashCode of the schedule id, and cancelAlarm rebuilds that same key to remove it. The bulk
 * methods load schedules from StorageManager and loop over the per-schedule methods, and callers
 * share one instance through getInstance.
 */
package app.quarotia.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.quarotia.models.Schedule
import java.util.Calendar

/**
 * 本地定時播放鬧鐘管理器
 *
 * 使用 Android AlarmManager 實現精確的本地定時播放功能。
 * 支持設置、取消和重新設置鬧鐘。
 */
class ScheduleAlarmManager(private val context: Context) {

    companion object {
        private const val TAG = "SchedAlarmMgr"
        @Volatile
        private var instance: ScheduleAlarmManager? = null

        /**
         * cancelAlarm matches alarms by this action, so it must stay equal to the action used when
         * the alarms were set.
         */
        const val ACTION_SCHEDULE_TRIGGER = "app.quarotia.SCHEDULE_TRIGGER"
        const val EXTRA_SCHEDULE_ID = "schedule_id"

        fun getInstance(context: Context): ScheduleAlarmManager {
            return instance ?: synchronized(this) {
                // Keeps the application context, so the singleton never holds the caller's
                // short-lived context.
                instance ?: ScheduleAlarmManager(context.applicationContext).also { instance = it }
            }
        }
    }

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val storageManager = StorageManager.getInstance(context)

    /**
     * 為 schedule 設置鬧鐘
     *
     * @param schedule 定時任務
     * @return 設置是否成功
     */
    fun scheduleAlarm(schedule: Schedule): Boolean {
        // A disabled schedule returns false before any alarm call, so any alarm already set for it
        // is left untouched.
        if (!schedule.isEnabled) {
            Logger.info("Schedule ${schedule.name} 未啟用，跳過設置鬧鐘")
            return false
        }

        val nextPlayTime = schedule.getNextPlayTime() ?: run {
            Logger.warning("無法計算 schedule ${schedule.name} 的下次播放時間")
            return false
        }

        if (!canScheduleExactAlarms()) {
            Logger.error("精確鬧鐘權限被拒絕，無法設置定時播放", TAG)
            return false
        }

        val intent = Intent(context, ScheduleAlarmReceiver::class.java).apply {
            action = ACTION_SCHEDULE_TRIGGER
            putExtra(EXTRA_SCHEDULE_ID, schedule.id)
        }

        // The request code is the id's hashCode; with FLAG_UPDATE_CURRENT a repeat call for the
        // same id reuses this PendingIntent, so the new time replaces the old alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            schedule.id.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return try {
            // RTC_WAKEUP with the allow-while-idle variant fires at wall-clock time even while the
            // device dozes.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                nextPlayTime,
                pendingIntent
            )

            val calendar = Calendar.getInstance().apply { timeInMillis = nextPlayTime }
            Logger.success("已設置鬧鐘: ${schedule.name} 在 ${formatTime(calendar)}")
            true
        } catch (e: SecurityException) {
            Logger.error("設置鬧鐘失敗（缺少權限）: ${e.message}", TAG, e)
            false
        }
    }

    /**
     * 取消 schedule 的鬧鐘
     *
     * @param scheduleId 定時任務 ID
     */
    fun cancelAlarm(scheduleId: String) {
        val intent = Intent(context, ScheduleAlarmReceiver::class.java).apply {
            action = ACTION_SCHEDULE_TRIGGER
            putExtra(EXTRA_SCHEDULE_ID, scheduleId)
        }

        // Must match scheduleAlarm's component, action and request code; extras play no part in
        // PendingIntent matching.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            scheduleId.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        alarmManager.cancel(pendingIntent)
        Logger.info("已取消 schedule ${scheduleId} 的鬧鐘")
    }

    /**
     * 取消所有鬧鐘
     */
    fun cancelAllAlarms() {
        // Only schedules still in storage are cancelled.
        storageManager.loadSchedules().forEach { schedule ->
            cancelAlarm(schedule.id)
        }
        Logger.info("已取消所有鬧鐘")
    }

    /**
     * 設置所有啟用的 schedule 的鬧鐘
     *
     * @return 設置失敗的鬧鐘數量
     */
    fun scheduleAllAlarms(): Int {
        val schedules = storageManager.loadSchedules().filter { it.isEnabled }
        var successCount = 0

        Logger.info("為 ${schedules.size} 個啟用的 schedule 設置鬧鐘")

        // Without permission, every enabled schedule counts as failed: 5 enabled returns 5 and
        // none is tried.
        if (schedules.isNotEmpty() && !canScheduleExactAlarms()) {
            Logger.error("精確鬧鐘權限被拒絕，${schedules.size} 個定時任務無法設置", TAG)
            return schedules.size
        }

        schedules.forEach { schedule ->
            if (scheduleAlarm(schedule)) successCount++
        }

        // Counts failures: 5 enabled with 3 set returns 2.
        return schedules.size - successCount
    }

    /**
     * 檢查是否可以設置精確鬧鐘
     */
    fun canScheduleExactAlarms(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmManager.canScheduleExactAlarms()
        } else {
            true // Android 12 以下總是可以
        }
    }

    /**
     * Calendar.MONTH is zero-based, so the +1 makes January print as 01.
     */
    private fun formatTime(calendar: Calendar): String {
        return String.format(
            "%04d-%02d-%02d %02d:%02d:%02d",
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND)
        )
    }
}
