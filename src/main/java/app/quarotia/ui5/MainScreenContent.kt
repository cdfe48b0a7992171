/*
 * Builds a Material 3 top app bar. showHeader drives the title and controller drives the
 * navigation icon. The actions slot passes every state holder, the view model, both strings, the
 * controller and showHeader to TopBarContent in one call, so that composable owns all the
 * interactive parts of the bar.
 */
package app.quarotia.ui5

import I.f5
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.quarotia.viewmodels.ScheduleViewModel
import x1.B_2

/**
 * TopAppBar is marked experimental in Material 3, so this opt-in is required to call it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MainScreenContent(showHeader: Boolean, controller: B_2, viewModel: ScheduleViewModel, title: String, appBarConfig: f5, subtitle: String, queryState: MutableState<Any?>, selectionState: MutableState<Any?>, loadingState: MutableState<Any?>, itemsState: MutableState<Any?>, filterState: MutableState<Any?>, sortState: MutableState<Any?>, pageState: MutableState<Any?>, errorState: MutableState<Any?>) {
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
