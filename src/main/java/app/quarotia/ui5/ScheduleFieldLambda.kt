/*
 * Supplies the initial MutableState for one field of a schedule form, chosen by branch. The value
 * comes from the given schedule, or from a default when the schedule or that field is null.
 */
package app.quarotia.ui5

import androidx.compose.runtime.mutableStateOf
import app.quarotia.models.RepeatMode
import app.quarotia.models.Schedule
import app.quarotia.models.SelectionMode
import kotlin.jvm.internal.Lambda

class ScheduleFieldInit(
    val schedule: Schedule?,
    val branch: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (branch) {
            0 -> {
                return mutableStateOf(schedule?.enabled ?: true)
            }

            1 -> {
                return mutableStateOf(schedule?.name ?: "")
            }

            2 -> {
                return mutableStateOf(schedule?.repeatMode ?: RepeatMode.DAILY)
            }

            3 -> {
                // Each selected id becomes a row whose uid is its position, and the next uid is the
                // count as a Long. For ids [a, b] this gives rows (0, a) and (1, b) with next uid
                // 2L; with no schedule it gives no rows and next uid 0L.
                val items = schedule?.selectedMusicIds ?: emptyList()
                val rows = items.mapIndexed { index, id -> PlaylistRow(index.toLong(), id) }
                return mutableStateOf(PlaylistRowsState(rows, items.size.toLong(), false))
            }

            4 -> {
                // This field has no default, so a missing schedule or playlist gives a state
                // holding null.
                return mutableStateOf(schedule?.playlistId)
            }

            5 -> {
                return mutableStateOf(schedule?.tag ?: "")
            }

            6 -> {
                return mutableStateOf(schedule?.selectionMode ?: SelectionMode.TAG)
            }

            else -> {
                // Weekdays are turned into a Set, so any repeated entries collapse. A null
                // schedule or null weekdays gives an empty set.
                return mutableStateOf(schedule?.weekdays?.let { set -> set.toSet() } ?: emptySet())
            }
        }
    }
}
