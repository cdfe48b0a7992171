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
internal class ScheduleCreator(val t: TimePickerState, val textState: MutableState<String>, val repeatState: MutableState<RepeatMode>, val tagsState: MutableState<Set<Int>>, val sh: MutableState<SelectionMode>, val tag: MutableState<String>, val showPlaylistPicker: MutableState<String?>, val rowsState: MutableState<PlaylistRowsState>, val enabledState: MutableState<Boolean>, val sVm: ScheduleViewModel, val t0: String, val eid: String?, val onDone: NavController, val isNew: Boolean) : Function0<Unit> {
    override fun invoke() {
        // Blank text falls back to t0. Tags are kept only in TAG mode with a non-empty tag, the
        // playlist id only in PLAYLIST mode, and track ids only in MUSIC mode.
        val done = if (!isNew) run { val id = eid!!; val n = textState.value.trim().toString().ifEmpty { t0 }; val h = t.hour; val m = t.minute; val rp = repeatState.value; val rps = tagsState.value.toList(); val mode = sh.value; val tags = if (mode == SelectionMode.TAG && tag.value.isNotEmpty()) listOf(tag.value) else emptyList(); val pid = if (mode == SelectionMode.PLAYLIST) showPlaylistPicker.value else null; val musicIds = if (mode == SelectionMode.MUSIC) rowsState.value.trackIds else emptyList(); val en = enabledState.value
            // An unknown eid reports not-found and ends without navigating.
            val target = sVm.schedulesState.value.firstOrNull { it.id == id } ?: run { sVm.reportNotFound(); false }
            if (target == false) false
            else {
                // Drops track ids the repository no longer finds, e.g. 5 ids with 2 missing keep 3
                // and log the 2 removed.
                val validMusicIds = musicIds.filter { sVm.repository.getMusic(it) != null }
                if (validMusicIds.size != musicIds.size) Logger.info("從 schedule '$n' 中清理了 ${musicIds.size - validMusicIds.size} 個不存在的音樂引用 (曲目: ${musicIds.size} → ${validMusicIds.size})")
                val obj = target as Schedule; val ModeAndId = tags.firstOrNull() ?: ""
                // The time is today's date at the picked hour and minute, with seconds and
                // milliseconds zeroed, so 7:30 becomes 07:30:00.000 local time.
                val updated = obj.copy(obj.id, n, mode, ModeAndId, pid, null, validMusicIds, Calendar.getInstance().run { set(Calendar.HOUR_OF_DAY, h); set(Calendar.MINUTE, m); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0); timeInMillis }, en, rp, rps.toSet()); val newList = IterableExtensions.replaceById(sVm.schedulesState.value, updated)
                // A null from replaceById also reports not-found; otherwise updateSchedule's
                // result decides whether to navigate back.
                if (newList == null) { sVm.reportNotFound(); false } else sVm.updateSchedule(newList, updated)
            }
        } else run { val n = textState.value.trim().toString().ifEmpty { t0 }; val h = t.hour; val m = t.minute; val rp = repeatState.value; val rps = tagsState.value.toList(); val mode = sh.value; val tags = if (mode == SelectionMode.TAG && tag.value.isNotEmpty()) listOf(tag.value) else emptyList(); val pid = if (mode == SelectionMode.PLAYLIST) showPlaylistPicker.value else null; val musicIds = if (mode == SelectionMode.MUSIC) rowsState.value.trackIds else emptyList(); val en = enabledState.value
            // The new schedule is added to the current list, which is then sorted by hour and
            // then minute before saving.
            val errorState = sVm.messageEventsState; val tagValue = tags.firstOrNull() ?: ""; val timeMillis = Calendar.getInstance().run { set(Calendar.HOUR_OF_DAY, h); set(Calendar.MINUTE, m); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0); timeInMillis }; val created = Schedule(name = n, selectionMode = mode, tag = tagValue, playlistId = pid, musicId = null, selectedMusicIds = musicIds, scheduledTime = timeMillis, isEnabled = en, repeatMode = rp, selectedWeekdays = rps.toSet()); var list = sVm.schedulesState.value + created; val sortedWith = list.sortedWith(compareBy(Schedule::hour, Schedule::minute))
            // In-memory state changes only after saveSchedules succeeds. On failure the message is
            // set, localized when an app context exists, the error is logged, and invoke returns
            // without navigating. On success the message is cleared and the schedule is armed.
            try { sVm.storageManager.saveSchedules(sortedWith) } catch (e: Exception) { val ctx = ActivityResultHelper.appContext; errorState.value = if (ctx != null) StringResources.localize(ctx, "Failed to create schedule") else "Failed to create schedule"; Logger.error("建立定時任務失敗", "SchedVM", e); return }; sVm.schedulesState.value = sortedWith; errorState.value = null; sVm.armSchedule(created); Logger.success("定時任務已建立: ${created.name} (mode=${created.selectionMode}, playlistId=${created.playlistId})")
            true }
        if (done) this.onDone.popBackStack()
    }
}
