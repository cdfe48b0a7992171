/*
 * Builds a Material 3 top app bar. isNew drives the title and controller drives the
 * navigation icon. The actions slot passes every state holder, the view model, both strings, the
 * controller and isNew to TopBarContent in one call, so that composable owns all the
 * interactive parts of the bar.
 */
package app.quarotia.ui5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.quarotia.viewmodels.ScheduleViewModel
import androidx.navigation.NavController
import app.quarotia.i18n.localized
import app.quarotia.models.RepeatMode
import app.quarotia.models.SelectionMode

/**
 * TopAppBar is marked experimental in Material 3, so this opt-in is required to call it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ScheduleEditorTopBar(timePickerState: TimePickerState, nameState: MutableState<String>, repeatModeState: MutableState<RepeatMode>, weekdaysState: MutableState<Set<Int>>, selectionModeState: MutableState<SelectionMode>, tagState: MutableState<String>, playlistIdState: MutableState<String?>, rowsState: MutableState<PlaylistRowsState>, enabledState: MutableState<Boolean>, viewModel: ScheduleViewModel, defaultName: String, scheduleId: String?, controller: NavController, isNew: Boolean) {
    TopAppBar(
        title = { TopBarTitle(isNew) },
        navigationIcon = { TopBarNavigationIcon(controller) },
        actions = {
            TopBarContent(
                timePickerState,
                nameState,
                repeatModeState,
                weekdaysState,
                selectionModeState,
                tagState,
                playlistIdState,
                rowsState,
                enabledState,
                viewModel,
                defaultName,
                scheduleId,
                controller,
                isNew,
            )
        },
    )
}

// A new schedule is titled "Add Schedule", an existing one "Edit Schedule".
@Composable
private fun TopBarTitle(isNew: Boolean) {
    Text(if (isNew) localized("Add Schedule") else localized("Edit Schedule"))
}

@Composable
private fun TopBarNavigationIcon(controller: NavController) {
    IconButton(onClick = { controller.popBackStack() }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = localized("Back"))
    }
}
