/*
 * Saves the schedule editor's form when invoked. With isNew it appends a new schedule; otherwise
 * it replaces the one whose id is eid. Every state is read at call time, and the back stack is
 * popped only when saving succeeds.
 */
package app.quarotia.ui5

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.quarotia.models.RepeatMode
import app.quarotia.models.Schedule
import app.quarotia.models.SelectionMode
import app.quarotia.i18n.StringResources
import helper.ActivityResultHelper
import app.quarotia.services.Logger
import app.quarotia.viewmodels.ScheduleViewModel
import java.util.Calendar

// isNew 時建立新排程，否則更新 eid 所指排程；各狀態於呼叫時才讀取
@OptIn(ExperimentalMaterial3Api::class)
internal class ScheduleCreator(val timePickerState: TimePickerState, val textState: MutableState<String>, val repeatState: MutableState<RepeatMode>, val weekdaysState: MutableState<Set<Int>>, val selectionModeState: MutableState<SelectionMode>, val tagState: MutableState<String>, val playlistIdState: MutableState<String?>, val rowsState: MutableState<PlaylistRowsState>, val enabledState: MutableState<Boolean>, val viewModel: ScheduleViewModel, val defaultName: String, val eid: String?, val navController: NavController, val isNew: Boolean) : Function0<Unit> {
    override fun invoke() {
        // Blank text falls back to defaultName. Tags are kept only in TAG mode with a non-empty tag, the
        // playlist id only in PLAYLIST mode, and track ids only in MUSIC mode.
        val done = if (!isNew) run { val id = eid!!; val n = textState.value.trim().toString().ifEmpty { defaultName }; val h = timePickerState.hour; val m = timePickerState.minute; val rp = repeatState.value; val rps = weekdaysState.value.toList(); val mode = selectionModeState.value; val tags = if (mode == SelectionMode.TAG && tagState.value.isNotEmpty()) listOf(tagState.value) else emptyList(); val pid = if (mode == SelectionMode.PLAYLIST) playlistIdState.value else null; val musicIds = if (mode == SelectionMode.MUSIC) rowsState.value.trackIds else emptyList(); val en = enabledState.value
            // An unknown eid reports not-found and ends without navigating.
            val target = viewModel.schedulesState.value.firstOrNull { it.id == id } ?: run { viewModel.reportNotFound(); false }
            if (target == false) false
            else {
                // Drops track ids the repository no longer finds, e.g. 5 ids with 2 missing keep 3
                // and log the 2 removed.
                val validMusicIds = musicIds.filter { viewModel.repository.getMusic(it) != null }
                if (validMusicIds.size != musicIds.size) Logger.info("從 schedule '$n' 中清理了 ${musicIds.size - validMusicIds.size} 個不存在的音樂引用 (曲目: ${musicIds.size} → ${validMusicIds.size})")
                val schedule = target as Schedule; val tagValue = tags.firstOrNull() ?: ""
                // The time is today's date at the picked hour and minute, with seconds and
                // milliseconds zeroed, so 7:30 becomes 07:30:00.000 local time.
                val updated = schedule.copy(schedule.id, n, mode, tagValue, pid, null, validMusicIds, Calendar.getInstance().run { set(Calendar.HOUR_OF_DAY, h); set(Calendar.MINUTE, m); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0); timeInMillis }, en, rp, rps.toSet()); val newList = IterableExtensions.replaceById(viewModel.schedulesState.value, updated)
                // A null from replaceById also reports not-found; otherwise updateSchedule's
                // result decides whether to navigate back.
                if (newList == null) { viewModel.reportNotFound(); false } else viewModel.updateSchedule(newList, updated)
            }
        } else run { val n = textState.value.trim().toString().ifEmpty { defaultName }; val h = timePickerState.hour; val m = timePickerState.minute; val rp = repeatState.value; val rps = weekdaysState.value.toList(); val mode = selectionModeState.value; val tags = if (mode == SelectionMode.TAG && tagState.value.isNotEmpty()) listOf(tagState.value) else emptyList(); val pid = if (mode == SelectionMode.PLAYLIST) playlistIdState.value else null; val musicIds = if (mode == SelectionMode.MUSIC) rowsState.value.trackIds else emptyList(); val en = enabledState.value
            // The new schedule is added to the current list, which is then sorted by hour and
            // then minute before saving.
            val errorState = viewModel.messageEventsState; val tagValue = tags.firstOrNull() ?: ""; val timeMillis = Calendar.getInstance().run { set(Calendar.HOUR_OF_DAY, h); set(Calendar.MINUTE, m); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0); timeInMillis }; val created = Schedule(name = n, selectionMode = mode, tag = tagValue, playlistId = pid, musicId = null, selectedMusicIds = musicIds, scheduledTime = timeMillis, isEnabled = en, repeatMode = rp, selectedWeekdays = rps.toSet()); var list = viewModel.schedulesState.value + created; val sortedWith = list.sortedWith(compareBy(Schedule::hour, Schedule::minute))
            // In-memory state changes only after saveSchedules succeeds. On failure the message is
            // set, localized when an app context exists, the error is logged, and invoke returns
            // without navigating. On success the message is cleared and the schedule is armed.
            try { viewModel.storageManager.saveSchedules(sortedWith) } catch (e: Exception) { val ctx = ActivityResultHelper.appContext; errorState.value = if (ctx != null) StringResources.localize(ctx, "Failed to create schedule") else "Failed to create schedule"; Logger.error("建立定時任務失敗", "SchedVM", e); return }; viewModel.schedulesState.value = sortedWith; errorState.value = null; viewModel.armSchedule(created); Logger.success("定時任務已建立: ${created.name} (mode=${created.selectionMode}, playlistId=${created.playlistId})")
            true }
        if (done) this.navController.popBackStack()
    }
}
