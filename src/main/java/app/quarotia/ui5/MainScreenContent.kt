/*
 * Builds the schedule editor's Material 3 top app bar. isNew drives the title and navController
 * drives the navigation icon. The actions slot passes every state holder, the view model, both
 * strings, the controller and isNew to TopBarContent in one call, so that composable owns all the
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
import androidx.navigation.NavController
import app.quarotia.i18n.localized
import app.quarotia.models.RepeatMode
import app.quarotia.models.SelectionMode
import app.quarotia.viewmodels.ScheduleViewModel

/**
 * TopAppBar is marked experimental in Material 3, so this opt-in is required to call it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ScheduleEditorTopBar(timeState: TimePickerState, nameState: MutableState<String>, repeatState: MutableState<RepeatMode>, daysState: MutableState<Set<Int>>, modeState: MutableState<SelectionMode>, tagState: MutableState<String>, playlistIdState: MutableState<String?>, selectionState: MutableState<PlaylistRowsState>, enabledState: MutableState<Boolean>, viewModel: ScheduleViewModel, defaultName: String, scheduleId: String?, navController: NavController, isNew: Boolean) {
    TopAppBar(
        title = { TopBarTitle(isNew) },
        navigationIcon = { TopBarNavigationIcon(navController) },
        actions = {
            TopBarContent(
                timeState,
                nameState,
                repeatState,
                daysState,
                modeState,
                tagState,
                playlistIdState,
                selectionState,
                enabledState,
                viewModel,
                defaultName,
                scheduleId,
                navController,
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
private fun TopBarNavigationIcon(navController: NavController) {
    IconButton(onClick = { navController.popBackStack() }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = localized("Back"))
    }
}
