/*
 * Dispatches one stored callback among seven behaviours, chosen by [kind] when the instance
 * is built. [target] and [value] are untyped, and each branch casts them to the types it needs, so
 * pairing a kind with the wrong objects fails with a cast exception only when invoke runs. Every
 * branch calls into the captured objects and returns Unit; any other kind does nothing.
 * Nothing is kept between calls except what
 * branches write back into the captured objects.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.quarotia.models.Music
import app.quarotia.models.Schedule
import app.quarotia.models.TixItem
import app.quarotia.services.Logger
import app.quarotia.viewmodels.CommentCreateJob
import app.quarotia.viewmodels.startDownload
import app.quarotia.viewmodels.FeedbackViewModel
import app.quarotia.viewmodels.LibraryHost
import app.quarotia.viewmodels.ScheduleViewModel
import app.quarotia.viewmodels.TagsViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

// Zero-argument callback; [kind] selects which action runs on the captured [target] and [value].
class SwitchAction(private val target: Any?, private val value: Any?, private val kind: Int) :
    Lambda<Any?>(0),
    Function0<Any?> {

    override fun invoke(): Any? {
        // Each branch below assigns this exactly once, and it is then returned.
        val result: Any?
        when (this.kind) {
            // Toggles isEnabled on the schedule with the captured id. The schedule is looked up by
            // id in the view model's current list, so the toggle works from the latest stored
            // fields rather than from the captured copy.
            0 -> {
                val id = (value as Schedule).id
                val vm = target as ScheduleViewModel
                val current = vm.schedulesState.value
                val existing = current.find { it.id == id }
                if (existing == null) {
                    vm.reportNotFound()
                    result = Unit
                } else {
                    val updated = existing.copy(
                        isEnabled = !existing.isEnabled
                    )
                    // A null result from replaceById is handled like a missing schedule. Otherwise
                    // updateSchedule returns whether the change was saved, and the change is
                    // logged only when it was.
                    val newList = IterableExtensions.replaceById(vm.schedulesState.value, updated)
                    val saved = if (newList == null) {
                        vm.reportNotFound()
                        false
                    } else {
                        vm.updateSchedule(newList, updated)
                    }
                    if (saved) {
                        // existing still holds the old flag, so the message names the new state: a
                        // schedule that was enabled is logged with 禁用, and one that was disabled
                        // is logged with the other word.
                        val state = if (existing.isEnabled) "禁用" else "啟用"
                        Logger.info("定時任務已$state: ${existing.name}")
                    }
                    result = Unit
                }
            }

            1 -> {
                val schedule = value as Schedule
                // substringBefore('{') keeps the route prefix "schedule_edit/", and the
                // percent-encoded id takes the place of {scheduleId}.
                val route = "schedule_edit/{scheduleId}".substringBefore('{') +
                    percentEncode(schedule.id)
                val nav = target as NavController
                nav.navigate(route)
                result = Unit
            }

            2 -> {
                val onDismiss = target as () -> Unit
                onDismiss.invoke()
                val selectMode = IconSize
                val mode = value as MutableState<Boolean>
                mode.value = true
                result = Unit
            }

            3 -> {
                val vmContext = target as TagsViewModel
                val music = value as Music
                startDownload(vmContext, music, false)
                result = Unit
            }

            4 -> {
                val vm = target as FeedbackViewModel
                val uuid = value as String
                val currentQuery = vm.openTicketId
                // The comment is posted only while openTicketId and lastOpenedTicketId both equal
                // the captured uuid and the loaded detail carries that uuid too, so a tap that
                // arrives after the screen has moved to another item does nothing.
                if (currentQuery == uuid && vm.lastOpenedTicketId == uuid) {
                    val loadedUuid = vm.selectionState.value?.uuid
                    if (loadedUuid == uuid) {
                        val comment = vm.replyText.value
                        val trimmed = comment.trim()
                        // Blank or whitespace-only drafts are dropped. compareAndSet moves loading
                        // from false to true atomically, so a second tap while a post is running
                        // starts no second job. The job receives both the trimmed text and the raw
                        // draft.
                        if (trimmed.length != 0 && vm.loading.compareAndSet(false, true)) {
                            vm.viewModelScope.launch {
                                CommentCreateJob(vm, uuid, trimmed, comment).run()
                            }
                        }
                    }
                }
                result = Unit
            }

            5 -> {
                val callback = target as (TixItem) -> Unit
                callback.invoke(value as TixItem)
                result = Unit
            }

            6 -> {
                val host = target as LibraryHost
                val music = value as Music
                // The stored error for this music id is cleared before reload runs.
                host.downloadManager.clearError(music.id)
                host.reload()
                result = Unit
            }

            else -> result = Unit
        }
        return result
    }
}
