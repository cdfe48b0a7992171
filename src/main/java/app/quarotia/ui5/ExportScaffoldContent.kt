/*
 * Lays out the schedule screen: a title with an optional deadline subtitle, an exact-alarm notice
 * while isLoading is true, then either an empty-state container or a lazy list of schedule items.
 * The list's bottom padding is the padding argument plus ScheduleCardSpacing, in dp.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.quarotia.models.Schedule
import app.quarotia.services.ScheduleManager
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.PlaylistViewModel2
import app.quarotia.viewmodels.ScheduleViewModel
import androidx.navigation.NavController

@Composable
internal fun ExportScaffoldContent(
    paddingValues: PaddingValues,
    isLoading: Boolean,
    padding: Float,
    titleState: State<Boolean>,
    subtitleState: State<String?>,
    viewModel: ScheduleViewModel,
    context: android.content.Context,
    itemsState: State<List<Schedule>>,
    uiState: NavController,
    scheduleManager: ScheduleManager,
    dialogViewModel: MusicViewModel,
    playlistViewModel: PlaylistViewModel2,
    listState: State<*>
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(paddingValues)
    ) {
        val showDeadlineInfo = titleState.value
        // When titleState is true the subtitle is hidden, even if subtitleState holds text.
        val deadlineText = if (showDeadlineInfo) null else subtitleState.value
        ScheduleTitle(
            subtitleRes = deadlineText,
            onRequestPermission = DismissAction(viewModel, 1)
        )

        // The exact-alarm notice follows isLoading, not the schedule list.
        if (isLoading) {
            ExactAlarmContent(
                onOpenSettings = SettingsNavigationAction(context, 1),
                exactAlarmTitleRes = null
            )
        }

        val schedules = itemsState.value as List<*>
        val isEmpty = schedules.isEmpty()

        // An empty list shows the container, with a navigation action, in place of the list.
        if (isEmpty) {
            ScheduleContainer(
                tabSwitcher = DeepLinkNavAction(uiState, 8)
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(top = 8.dp, bottom = (padding + ScheduleCardSpacing).dp)
            ) {
                // Item content comes from PanelLambda variant 1, applied to the LazyListScope.
                PanelLambda(itemsState, viewModel, scheduleManager, dialogViewModel, playlistViewModel, listState, uiState, 1)(this)
            }
        }
    }
}
