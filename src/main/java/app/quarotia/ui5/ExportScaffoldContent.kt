/*
 * Lays out the schedule screen: a title with an optional message, an exact-alarm notice while
 * showExactAlarmWarning is true, then either an empty-state container or a lazy list of schedule
 * items. The list's bottom padding is extraBottomPadding plus ScheduleCardSpacing, in dp.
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
    showExactAlarmWarning: Boolean,
    extraBottomPadding: Float,
    warningVisibleState: State<Boolean>,
    messageState: State<String?>,
    viewModel: ScheduleViewModel,
    context: android.content.Context,
    itemsState: State<List<Schedule>>,
    navController: NavController,
    scheduleManager: ScheduleManager,
    musicViewModel: MusicViewModel,
    playlistViewModel: PlaylistViewModel2,
    playingScheduleIdState: State<*>
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(paddingValues)
    ) {
        val warningVisible = warningVisibleState.value
        // When warningVisibleState is true the message is hidden, even if messageState holds text.
        val message = if (warningVisible) null else messageState.value
        ScheduleTitle(
            message = message,
            onDismiss = DismissAction(viewModel, 1)
        )

        // The exact-alarm notice follows showExactAlarmWarning, not the schedule list.
        if (showExactAlarmWarning) {
            ExactAlarmContent(
                onOpenSettings = SettingsNavigationAction(context, 1),
                exactAlarmTitleRes = null
            )
        }

        val schedules = itemsState.value
        val isEmpty = schedules.isEmpty()

        // An empty list shows the container, with a navigation action, in place of the list.
        if (isEmpty) {
            ScheduleContainer(
                onAddSchedule = DeepLinkNavAction(navController, 8)
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(top = 8.dp, bottom = (extraBottomPadding + ScheduleCardSpacing).dp)
            ) {
                // Item content comes from PanelLambda variant 1, applied to the LazyListScope.
                PanelLambda(itemsState, viewModel, scheduleManager, musicViewModel, playlistViewModel, playingScheduleIdState, navController, 1)(this)
            }
        }
    }
}
