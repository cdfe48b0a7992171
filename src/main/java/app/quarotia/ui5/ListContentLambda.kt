/*
 * Builds the schedule screen in two nested levels. The outer level fills the screen with a
 * Surface in the theme background colour; inside it, a Scaffold whose top bar holds the title and
 * the add button, and whose body is ExportScaffoldContent. The view model's flows are collected
 * here as states and passed by reference, so changes made in the bar or the body are seen by both.
 */
package app.quarotia.ui5

import android.app.Application
import android.os.Build
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavController
import app.quarotia.i18n.localized
import app.quarotia.services.ScheduleAlarmManager
import app.quarotia.services.ScheduleManager
import app.quarotia.services.exactAlarmRegained
import app.quarotia.services.exactAlarmWarningVisible
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.PlaylistViewModel2
import app.quarotia.viewmodels.ScheduleViewModel

/** The schedule tab: the list of schedules, with the exact-alarm notice while alarms can't be set. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleScreen(navController: NavController) {
    val context = LocalContext.current
    val application = context.applicationContext as Application
    val viewModel = remember { ScheduleViewModel.getInstance(application) }
    val scheduleManager = remember { ScheduleManager.getInstance(application) }
    val alarmManager = remember { ScheduleAlarmManager.getInstance(application) }
    val musicViewModel = remember { MusicViewModel.getInstance(application) }
    val playlistViewModel = remember { PlaylistViewModel2.getInstance(application) }

    val schedules = viewModel.schedulesState.collectAsState()
    val enabledSchedules = viewModel.enabledSchedulesState.collectAsState()
    val message = viewModel.messageEventsState.collectAsState()
    val playingScheduleId = scheduleManager.playingScheduleId.collectAsState()

    // The permission can change in system settings while the app is away, so it is read again on
    // every resume; when it comes back, the alarms that could not be set are set now.
    val canScheduleExact = remember { mutableStateOf(alarmManager.canScheduleExactAlarms()) }
    LifecycleResumeEffect(Unit) {
        val now = alarmManager.canScheduleExactAlarms()
        if (exactAlarmRegained(canScheduleExact.value, now)) alarmManager.scheduleAllAlarms()
        canScheduleExact.value = now
        onPauseOrDispose {}
    }
    // The notice shows only while some enabled schedule needs an alarm.
    val warningVisible = exactAlarmWarningVisible(
        Build.VERSION.SDK_INT, canScheduleExact.value, enabledSchedules.value.isNotEmpty()
    )
    val warningState = rememberUpdatedState(warningVisible)

    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(localized("Schedule")) },
                    actions = {
                        IconButton(onClick = DeepLinkNavAction(navController, 8)) {
                            Icon(Icons.Default.Add, contentDescription = localized("Add Schedule"))
                        }
                    }
                )
            }
        ) { padding ->
            ExportScaffoldContent(
                paddingValues = padding,
                isLoading = warningVisible,
                padding = 0f,
                titleState = warningState,
                subtitleState = message,
                viewModel = viewModel,
                context = context,
                itemsState = schedules,
                uiState = navController,
                scheduleManager = scheduleManager,
                dialogViewModel = musicViewModel,
                playlistViewModel = playlistViewModel,
                listState = playingScheduleId
            )
        }
    }
}
