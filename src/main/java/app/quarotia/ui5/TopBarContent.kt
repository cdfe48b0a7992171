/*
 * Draws the save check button of a schedule editor's top bar. It enables the button only when the
 * form is complete, reading the repeat, weekday and source states on each recomposition. The click
 * handler comes from ScheduleCreator, which gets every editor state holder plus the default name,
 * the schedule id and the navigation object.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.quarotia.i18n.localized
import app.quarotia.models.RepeatMode
import app.quarotia.models.SelectionMode
import app.quarotia.viewmodels.ScheduleViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RowScope.TopBarContent(
    timePickerState: TimePickerState,
    title: MutableState<String>,
    repeatMode: MutableState<RepeatMode>,
    selectedWeekdays: MutableState<Set<Int>>,
    selectionMode: MutableState<SelectionMode>,
    selectedTag: MutableState<String>,
    selectedPlaylist: MutableState<String?>,
    selection: MutableState<PlaylistRowsState>,
    enabledState: MutableState<Boolean>,
    viewModel: ScheduleViewModel,
    defaultName: String,
    scheduleId: String?,
    navController: NavController,
    isNew: Boolean,
) {
    // This is rebuilt on each recomposition and used as the button's click handler. isNew is
    // passed to it but plays no part in the enable check.
    val onSave = ScheduleCreator(
        timePickerState,
        title,
        repeatMode,
        selectedWeekdays,
        selectionMode,
        selectedTag,
        selectedPlaylist,
        selection,
        enabledState,
        viewModel,
        defaultName,
        scheduleId,
        navController,
        isNew,
    )

    val mode = selectionMode.value
    val tag = selectedTag.value
    val playlist = selectedPlaylist.value
    val musicIds = selection.value.trackIds
    val repeat = repeatMode.value
    val weekdays = selectedWeekdays.value
    // A custom repeat needs at least one weekday; otherwise the chosen source must be filled in.
    val saveEnabled = if (repeat != RepeatMode.CUSTOM || weekdays.isNotEmpty()) {
        // For example, with a non-custom repeat in TAG mode, an empty tag disables the button and
        // any non-empty name enables it. With CUSTOM and no weekdays, the button is disabled
        // whatever the source.
        when (mode) {
            SelectionMode.TAG -> tag.isNotEmpty()
            // Only null counts as unchosen here, so an empty-string playlist id still enables
            // saving.
            SelectionMode.PLAYLIST -> playlist != null
            SelectionMode.MUSIC -> musicIds.isNotEmpty()
        }
    } else {
        false
    }

    IconButton(onClick = onSave, enabled = saveEnabled) {
        Icon(Icons.Default.Check, contentDescription = localized("Save"))
    }
}
