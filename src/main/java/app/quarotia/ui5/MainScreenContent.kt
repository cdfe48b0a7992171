/*
 * Builds a Material 3 top app bar. showHeader drives the title and controller drives the
 * navigation icon. The actions slot passes every state holder, the view model, both strings, the
 * controller and showHeader to TopBarContent in one call, so that composable owns all the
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
internal fun ScheduleEditorTopBar(appBarConfig: TimePickerState, queryState: MutableState<String>, selectionState: MutableState<RepeatMode>, loadingState: MutableState<Set<Int>>, itemsState: MutableState<SelectionMode>, filterState: MutableState<String>, sortState: MutableState<String?>, pageState: MutableState<PlaylistRowsState>, errorState: MutableState<Boolean>, viewModel: ScheduleViewModel, title: String, subtitle: String?, controller: NavController, showHeader: Boolean) {
    TopAppBar(
        title = { TopBarTitle(showHeader) },
        navigationIcon = { TopBarNavigationIcon(controller) },
        actions = {
            TopBarContent(
                appBarConfig,
                queryState,
                selectionState,
                loadingState,
                itemsState,
                filterState,
                sortState,
                pageState,
                errorState,
                viewModel,
                title,
                subtitle,
                controller,
                showHeader,
            )
        },
    )
}

// A new schedule is titled "Add Schedule", an existing one "Edit Schedule".
@Composable
private fun TopBarTitle(showHeader: Boolean) {
    Text(if (showHeader) localized("Add Schedule") else localized("Edit Schedule"))
}

@Composable
private fun TopBarNavigationIcon(controller: NavController) {
    IconButton(onClick = { controller.popBackStack() }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = localized("Back"))
    }
}
