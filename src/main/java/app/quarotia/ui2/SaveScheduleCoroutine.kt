/*
 * Reads a schedule editor's form states and builds a Schedule from them. The schedule is either
 * added as new or replaces the one with the matching id in the view model's list. The list is then
 * re-sorted and persisted, and the alarm is registered through the view model's alarm manager.
 * User-facing messages go into the view model's ringtoneState value: a missing schedule, a refused
 * exact-alarm permission or a caught exception. Both branches end with a call to q on messageBus.
 */
package app.quarotia.ui2

import app.quarotia.i18n.StringResources
import android.support.v4.media.session.b_2
import androidx.compose.runtime.MutableState
import app.quarotia.models.RepeatMode
import app.quarotia.models.Schedule
import app.quarotia.models.SelectionMode
import app.quarotia.services.Logger
import app.quarotia.viewmodels.DisplayFormatter
import app.quarotia.viewmodels.ScheduleViewModel
import java.util.Calendar

suspend fun saveScheduleCoroutine(
    isNew: Boolean,
    viewModel: ScheduleViewModel,
    scheduleId: String?,
    messageBus: v1.B_2,
    enabledState: MutableState<Any>,
    nameState: MutableState<Any>,
    hourState: MutableState<Any>,
    minuteState: MutableState<Any>,
    repeatModeState: MutableState<Any>,
    weekdaysState: MutableState<Any>,
    selectionModeState: MutableState<Any>,
    tagState: MutableState<Any>,
    playlistState: MutableState<Any>,
    musicListState: MutableState<Any>,
    exactAlarmState: MutableState<Any>
) {
    // This is set before anything else, so it stays true even if a later step fails.
    enabledState.value = true
    // Each state must hold the cast type. A mismatch throws ClassCastException here, outside both
    // try blocks, so it reaches the caller.
    val name = nameState.value as String
    val hour = hourState.value as Int
    val minute = minuteState.value as Int
    val repeatMode = repeatModeState.value as RepeatMode
    val weekdays = (weekdaysState.value as Set<Int>).toList()
    val selectionMode = selectionModeState.value as SelectionMode
    // A tag is kept only in TAG mode and only if non-empty. TAG mode with "" gives an empty list
    // and later an empty tag string.
    val selectedTags: List<String> = if (selectionMode == SelectionMode.TAG && (tagState.value as String).length > 0) {
        listOf(tagState.value as String)
    } else {
        emptyList()
    }
    // Each selection field is filled only for its own mode and emptied otherwise, so the saved
    // schedule carries just the active mode's selection.
    val selectedPlaylistId = if (selectionMode == SelectionMode.PLAYLIST) {
        playlistState.value as String?
    } else {
        null as String?
    }
    val selectedMusicIds: List<String> = if (selectionMode == SelectionMode.MUSIC) {
        musicListState.value as List<String>
    } else {
        emptyList()
    }
    // Both branches store this flag as isEnabled.
    val exactAlarm = exactAlarmState.value as Boolean
    val ringtone = viewModel.ringtoneState
    val alarm = viewModel.alarmManager

    if (isNew) {
        try {
            val calendar = Calendar.getInstance()
            // Calendar fields 11 to 14 are hour of day, minute, second and millisecond. The time
            // is today's date at hour:minute:00.000, e.g. 7 and 30 give 07:30:00 today.
            calendar.set(11, hour)
            calendar.set(12, minute)
            calendar.set(13, 0)
            calendar.set(14, 0)

            val firstTag = selectedTags.firstOrNull() ?: ""
            val schedule = Schedule(
                name = name,
                selectionMode = selectionMode,
                tag = firstTag,
                playlistId = selectedPlaylistId,
                musicId = null,
                musicIds = selectedMusicIds,
                time = calendar.timeInMillis,
                isEnabled = exactAlarm,
                repeatMode = repeatMode,
                repeatDays = weekdays.toSet()
            )

            // The new schedule is appended and the whole list re-sorted before persisting, so the
            // stored order follows the comparators, not insertion.
            viewModel.schedulesState.value = (viewModel.schedulesState.value + schedule)
                .sortedWith(DisplayFormatter.alarmHour then DisplayFormatter.alarmMinute)
            viewModel.persistSchedules()

            val scheduled = alarm.scheduleAlarm(schedule)
            // The permission message appears only when scheduling fails and exact alarms are not
            // allowed. A failure while they are allowed sets no message.
            if (!scheduled && !alarm.canScheduleExactAlarms()) {
                val ctx = b_2.h
                // When this value is null, the English text is used as is.
                val msg = if (ctx != null) {
                    StringResources.localize(ctx, "Exact alarm permission denied. Please enable it in system settings.")
                } else {
                    "Exact alarm permission denied. Please enable it in system settings."
                }
                ringtone.value = msg
            }

            Logger.success("\u5b9a\u6642\u4efb\u52d9\u5df2\u5275\u5efa: ${schedule.name} (mode=${schedule.selectionMode}, playlistId=${schedule.playlistId})")
        } catch (e: Exception) {
            val ctx = b_2.h
            val errorMsg = "${if (ctx != null) StringResources.localize(ctx, "Failed to create schedule") else "Failed to create schedule"}: ${e.message}"
            ringtone.value = errorMsg
            Logger.error(
                "\u5275\u5efa\u5b9a\u6642\u4efb\u52d9\u5931\u6557",
                "SchedVM",
                e
            )
        }
    } else {
        // Editing needs a non-null id. Null throws NullPointerException here, outside the try, so
        // no message is set.
        scheduleId!!
        try {
            val existing = viewModel.schedulesState.value
                .firstOrNull { it.id == scheduleId }
            // An unknown id only sets a message; nothing is saved, cancelled or rescheduled.
            if (existing == null) {
                val ctx = b_2.h
                val msg = if (ctx != null) {
                    StringResources.localize(ctx, "Schedule not found")
                } else {
                    "Schedule not found"
                }
                ringtone.value = msg
            } else {
                val calendar = Calendar.getInstance()
                calendar.set(11, hour)
                calendar.set(12, minute)
                calendar.set(13, 0)
                calendar.set(14, 0)

                // Drop references to music that no longer exists
                val validatedMusicIds = selectedMusicIds.mapNotNull { musicId ->
                    if ((viewModel.repository.getMusicById(musicId)) != null) musicId else null
                }
                // Example: five selected IDs with two unknown to the repository log 2 removed and
                // save only the other 3.
                val originalCount = selectedMusicIds.size
                val validCount = validatedMusicIds.size
                if (originalCount != validCount) {
                    Logger.info("\u5f9e schedule '$name' \u4e2d\u6e05\u7406\u4e86 ${originalCount - validCount} \u500b\u4e0d\u5b58\u5728\u7684\u97f3\u6a02\u5f15\u7528 (\u66f2\u76ee: $originalCount \u2192 $validCount)")
                }

                val firstTag = selectedTags.firstOrNull()
                // copy keeps the existing id and unlisted fields, which lets the replacement below
                // match by that id.
                val updated = existing.copy(
                    name = name,
                    selectionMode = selectionMode,
                    tag = firstTag ?: "",
                    playlistId = selectedPlaylistId,
                    musicId = null,
                    musicIds = validatedMusicIds,
                    time = calendar.timeInMillis,
                    isEnabled = exactAlarm,
                    repeatMode = repeatMode,
                    repeatDays = weekdays.toSet()
                )

                // The schedule is replaced by id in place, then the whole list is re-sorted before
                // persisting.
                viewModel.schedulesState.value = viewModel.schedulesState.value.map { schedule ->
                    if (schedule.id == updated.id) updated else schedule
                }.sortedWith(DisplayFormatter.snoozeHour then DisplayFormatter.snoozeMinute)
                viewModel.persistSchedules()

                // Any registered alarm is cancelled first, so a disabled schedule ends with none
                // and an enabled one is registered afresh.
                alarm.cancelAlarm(updated.id)
                if (updated.isEnabled) {
                    val scheduled = alarm.scheduleAlarm(updated)
                    if (!scheduled && !alarm.canScheduleExactAlarms()) {
                        val ctx = b_2.h
                        val msg = if (ctx != null) {
                            StringResources.localize(ctx, "Exact alarm permission denied. Please enable it in system settings.")
                        } else {
                            "Exact alarm permission denied. Please enable it in system settings."
                        }
                        ringtone.value = msg
                    }
                }

                Logger.success("\u5b9a\u6642\u4efb\u52d9\u5df2\u66f4\u65b0: ${updated.name} (mode=${updated.selectionMode}, playlistId=${updated.playlistId})")
            }
        } catch (e: Exception) {
            val ctx = b_2.h
            val errorMsg = "${if (ctx != null) StringResources.localize(ctx, "Failed to update schedule") else "Failed to update schedule"}: ${e.message}"
            ringtone.value = errorMsg
            Logger.error(
                "\u66f4\u65b0\u5b9a\u6642\u4efb\u52d9\u5931\u6557",
                "SchedVM",
                e
            )
        }
    }

    // This runs after either branch whatever its outcome, because the exceptions inside both are
    // caught.
    messageBus.q()
}
