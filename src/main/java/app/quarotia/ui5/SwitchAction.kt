/*
 * Dispatches one stored callback of the schedule list, chosen by [kind] when the instance is
 * built. [target] and [value] are untyped, and each branch casts them to the types it needs, so
 * pairing a kind with the wrong objects fails with a cast exception only when invoke runs. Kind 0
 * toggles a schedule, kind 1 opens its editor; any other kind does nothing.
 */
package app.quarotia.ui5

import androidx.navigation.NavController
import app.quarotia.models.Schedule
import app.quarotia.services.Logger
import app.quarotia.viewmodels.ScheduleViewModel
import kotlin.jvm.internal.Lambda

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
                    LibraryStateReducers.percentEncode(schedule.id)
                val nav = target as NavController
                nav.navigate(route)
                result = Unit
            }

            else -> result = Unit
        }
        return result
    }
}
