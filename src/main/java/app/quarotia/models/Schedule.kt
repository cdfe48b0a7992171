/*
 * Models a timed playback schedule that points at music, a playlist or a tag, and works out when
 * it should fire. Only the hour and minute of scheduledTime matter. Every method reads them again
 * through a Calendar in the default time zone and combines them with repeatMode and
 * selectedWeekdays. getNextPlayTime searches forward from a given instant for the next matching
 * day, while shouldTrigger tests whether one instant falls in the scheduled minute on an allowed
 * day. Records change through their var fields or are replaced through copy, as updateLastPlayedAt
 * does.
 */
package app.quarotia.models

import java.util.Calendar
import java.util.UUID

/**
 * id and createdAt are set once at construction, and copy carries both over, so a copied schedule
 * keeps the same id.
 */
data class Schedule(
    val id: String = UUID.randomUUID().toString(),
    var name: String = "",
    var selectionMode: SelectionMode = SelectionMode.MUSIC,
    var tag: String = "",
    var playlistId: String? = null,
    var musicId: String? = null,
    var selectedMusicIds: List<String> = emptyList(),
    var scheduledTime: Long = 0,
    var isEnabled: Boolean = true,
    var repeatMode: RepeatMode = RepeatMode.DAILY,
    var selectedWeekdays: Set<Int> = emptySet(), // Calendar.DAY_OF_WEEK values: 1=Sun, 2=Mon, ..., 7=Sat
    val createdAt: Long = System.currentTimeMillis(),
    var lastPlayedAt: Long? = null
) {
    val enabled: Boolean get() = isEnabled
    /**
     * hour and minute are computed on every access from the time of day of scheduledTime in the
     * default zone, so the date part of scheduledTime is ignored.
     */
    val hour: Int get() = Calendar.getInstance().apply { timeInMillis = scheduledTime }.get(Calendar.HOUR_OF_DAY)
    val minute: Int get() = Calendar.getInstance().apply { timeInMillis = scheduledTime }.get(Calendar.MINUTE)
    val weekdays: Set<Int> get() = selectedWeekdays
    /**
     * Yields at most one name: the single tag, or an empty list when tag is empty.
     */
    val tagNames: List<String> get() = if (tag.isNotEmpty()) listOf(tag) else emptyList()
    
    val formattedTime: String
        get() {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = scheduledTime
            }
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            // Zero-padded 24-hour text, so 7:05 becomes "07:05".
            return String.format("%02d:%02d", hour, minute)
        }
    
    /**
     * 特定の時刻以降で次に再生されるべき時刻を取得
     * 
     * @param from この時刻以降で次の実行時刻を計算
     * @return 次の実行時刻（ミリ秒）、または無効な場合はnull
     */
    fun getNextPlayTime(from: Long = System.currentTimeMillis()): Long? {
        // A disabled schedule has no next time in any repeat mode.
        if (!isEnabled) return null
        
        val calendar = Calendar.getInstance().apply { timeInMillis = scheduledTime }
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        
        // fromから今日以降の日付を探す
        val cursor = Calendar.getInstance().apply { timeInMillis = from }
        
        return when (repeatMode) {
            // Sets from's date to the scheduled hour and minute. For 07:30 and from Mon 08:00, the
            // same-day time has passed, so Tue 07:30 is returned. The check is strict, so a from
            // of exactly 07:30 also rolls over to the next day.
            RepeatMode.DAILY -> {
                // 今日の指定時刻を確認
                val today = Calendar.getInstance().apply {
                    timeInMillis = from
                    set(Calendar.HOUR_OF_DAY, hour)
                    set(Calendar.MINUTE, minute)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                if (today.timeInMillis > from) {
                    today.timeInMillis
                } else {
                    // 明日
                    today.add(Calendar.DAY_OF_MONTH, 1)
                    today.timeInMillis
                }
            }
            RepeatMode.WEEKDAYS -> {
                // 平日のみ（月-金）、最大7日間検索
                for (i in 0..6) {
                    // cursor starts at from and moves one day per pass, so seven passes visit
                    // every day of the week once. The first day checked is from's own day, where
                    // the candidate may already have passed.
                    val checkDay = Calendar.getInstance().apply { timeInMillis = cursor.timeInMillis }
                    val dayOfWeek = checkDay.get(Calendar.DAY_OF_WEEK)
                    val isWeekday = dayOfWeek in 2..6 // Monday=2, Friday=6
                    
                    if (isWeekday) {
                        val candidate = Calendar.getInstance().apply {
                            timeInMillis = checkDay.timeInMillis
                            set(Calendar.HOUR_OF_DAY, hour)
                            set(Calendar.MINUTE, minute)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                        }
                        // Only a time strictly after from counts, so today's slot is skipped once
                        // it is reached.
                        if (candidate.timeInMillis > from) {
                            return candidate.timeInMillis
                        }
                    }
                    cursor.add(Calendar.DAY_OF_MONTH, 1)
                }
                cursor.timeInMillis
            }
            RepeatMode.WEEKENDS -> {
                // 週末のみ（土日）、最大7日間検索
                for (i in 0..6) {
                    // Walks the days the same way as the weekday branch, but accepts Saturday and
                    // Sunday.
                    val checkDay = Calendar.getInstance().apply { timeInMillis = cursor.timeInMillis }
                    val dayOfWeek = checkDay.get(Calendar.DAY_OF_WEEK)
                    val isWeekend = dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY
                    
                    if (isWeekend) {
                        val candidate = Calendar.getInstance().apply {
                            timeInMillis = checkDay.timeInMillis
                            set(Calendar.HOUR_OF_DAY, hour)
                            set(Calendar.MINUTE, minute)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                        }
                        if (candidate.timeInMillis > from) {
                            return candidate.timeInMillis
                        }
                    }
                    cursor.add(Calendar.DAY_OF_MONTH, 1)
                }
                cursor.timeInMillis
            }
            RepeatMode.CUSTOM -> {
                // With no days chosen nothing can match, so it returns null without scanning.
                if (selectedWeekdays.isEmpty()) return null
                // カスタム曜日、最大14日間検索（2週間）
                for (i in 0..13) {
                    // Fourteen passes let the only chosen day come round again when today's slot
                    // has passed. For days {2}, time 07:30 and from Mon 09:00, the result is the
                    // following Monday at 07:30.
                    val dayOfWeek = cursor.get(Calendar.DAY_OF_WEEK)
                    // Calendar.DAY_OF_WEEK: SUNDAY=1, MONDAY=2, ..., SATURDAY=7
                    if (selectedWeekdays.contains(dayOfWeek)) {
                        val candidate = Calendar.getInstance().apply {
                            timeInMillis = cursor.timeInMillis
                            set(Calendar.HOUR_OF_DAY, hour)
                            set(Calendar.MINUTE, minute)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                        }
                        if (candidate.timeInMillis > from) {
                            return candidate.timeInMillis
                        }
                    }
                    cursor.add(Calendar.DAY_OF_MONTH, 1)
                }
                // Reached when no day in the two-week window matches, for example when
                // selectedWeekdays holds only numbers outside 1 to 7.
                null
            }
        }
    }
    
    /**
     * Matches to the minute, so any currentTime within the scheduled hour and minute returns true,
     * and repeated calls in that minute all return true.
     */
    fun shouldTrigger(currentTime: Long): Boolean {
        if (!isEnabled) return false
        
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = scheduledTime
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        
        val currentCalendar = Calendar.getInstance()
        currentCalendar.timeInMillis = currentTime
        val currentHour = currentCalendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = currentCalendar.get(Calendar.MINUTE)
        val currentDayOfWeek = currentCalendar.get(Calendar.DAY_OF_WEEK)
        
        // 時刻チェック
        if (currentHour != hour || currentMinute != minute) {
            return false
        }
        
        // リピートモードチェック
        return when (repeatMode) {
            RepeatMode.DAILY -> true
            // Uses the weekday of currentTime itself, with the same day sets as getNextPlayTime.
            RepeatMode.WEEKDAYS -> currentDayOfWeek in 2..6 // 月-金
            RepeatMode.WEEKENDS -> currentDayOfWeek == Calendar.SUNDAY || currentDayOfWeek == Calendar.SATURDAY
            RepeatMode.CUSTOM -> selectedWeekdays.contains(currentDayOfWeek)
        }
    }
    
    /**
     * Returns a new instance stamped with the current time and leaves this one unchanged, so the
     * caller must keep the returned copy.
     */
    fun updateLastPlayedAt(): Schedule {
        return copy(lastPlayedAt = System.currentTimeMillis())
    }
}
