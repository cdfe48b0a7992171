/*
 * The schedule tab and its pieces: the message line, the exact-alarm notice, the empty state and
 * the schedule cards. A card opens the editor when tapped, its switch turns the schedule on or
 * off, and swiping it to the start deletes it.
 */
package app.quarotia.ui5

import android.app.Application
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavController
import app.quarotia.i18n.localized
import app.quarotia.models.RepeatMode
import app.quarotia.models.Schedule
import app.quarotia.models.SelectionMode
import app.quarotia.services.EXACT_ALARM_DENIED
import app.quarotia.services.EXACT_ALARM_WARNING_TITLE
import app.quarotia.services.ScheduleAlarmManager
import app.quarotia.services.ScheduleManager
import app.quarotia.services.exactAlarmRegained
import app.quarotia.services.exactAlarmWarningVisible
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.PlaylistViewModel2
import app.quarotia.viewmodels.ScheduleViewModel
import app.quarotia.viewmodels.deleteSchedule

/** Extra space under the last card, added to the bottom padding given to the list. */
const val ScheduleCardSpacing = 16f

/** The view model's latest message, with a button that clears it; nothing while there is none. */
@Composable
fun ScheduleTitle(message: String?, onDismiss: () -> Unit) {
    // Returning before the Row keeps a null message from taking any space, while an empty string
    // still shows a row with only the close button.
    message ?: return
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text whatever width the close button leaves, so a long message
        // wraps over several lines instead of pushing the button out of the row.
        Text(message, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodyMedium)
        // The row stays until the caller's message value turns null; a click only calls onDismiss.
        IconButton(onClick = onDismiss) {
            Icon(Icons.Default.Close, contentDescription = localized("Close"))
        }
    }
}

/** Tells that schedules can't start on time and opens the system page that grants exact alarms. */
@Composable
fun ExactAlarmContent(onOpenSettings: () -> Any?, exactAlarmTitleRes: String?) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Default.Warning, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                // The heading falls back to the localized EXACT_ALARM_WARNING_TITLE when no
                // exactAlarmTitleRes is given, while the body below is always EXACT_ALARM_DENIED.
                Text(exactAlarmTitleRes ?: localized(EXACT_ALARM_WARNING_TITLE), style = MaterialTheme.typography.titleSmall)
            }
            Text(localized(EXACT_ALARM_DENIED), style = MaterialTheme.typography.bodySmall)
            // onOpenSettings returns Any?, so it is wrapped in a lambda that drops the result to
            // fit the button's Unit-returning onClick.
            TextButton(onClick = { onOpenSettings() }) { Text(localized("Open Settings")) }
        }
    }
}

/** Shown in place of the list while there are no schedules. */
@Composable
fun ScheduleContainer(onAddSchedule: () -> Unit) {
    // spacedBy with CenterVertically both puts 16dp between the label and the button and centres
    // the pair in the free height.
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(localized("No schedules yet"), style = MaterialTheme.typography.titleMedium)
        Button(onClick = onAddSchedule) {
            Icon(Icons.Default.Add, contentDescription = null)
            Spacer(Modifier.width(8.dp))
            Text(localized("Add Schedule"))
        }
    }
}

/** Adds one card per schedule to the list, keyed by schedule id. */
class PanelLambda(
    val itemsState: State<List<Schedule>>,
    val viewModel: ScheduleViewModel,
    val scheduleManager: ScheduleManager,
    val musicViewModel: MusicViewModel,
    val playlistViewModel: PlaylistViewModel2,
    val playingState: State<*>,
    val navController: NavController,
    val kind: Int
) : (LazyListScope) -> Unit {
    /**
     * The list is read from itemsState inside the LazyColumn content, so a new schedule list
     * rebuilds the items. Keying by id lets each card keep its remembered swipe state when other
     * schedules are added, removed or reordered.
     */
    override fun invoke(scope: LazyListScope) {
        scope.items(itemsState.value, key = { it.id }) { schedule ->
            // The source line names what the schedule plays: the tag, the playlist, or the first
            // chosen track with the count of the others.
            val source = when (schedule.selectionMode) {
                SelectionMode.TAG -> "${localized("Tag")}: ${schedule.tag}"
                // A missing playlistId, or an id that findPlaylist doesn't resolve, leaves an
                // empty name after the label.
                SelectionMode.PLAYLIST ->
                    "${localized("Playlist")}: ${schedule.playlistId?.let { playlistViewModel.findPlaylist(it)?.name }.orEmpty()}"
                SelectionMode.MUSIC -> {
                    val ids = schedule.selectedMusicIds
                    val title = ids.firstOrNull()?.let { musicViewModel.getMusic(it)?.title }.orEmpty()
                    // With ids [a, b, c] where a is titled Song, the line reads Song +2. One id
                    // gives just the title and no ids give an empty string. If getMusic can't find
                    // the first id, the title is empty but the +2 count is still appended.
                    if (ids.size > 1) "$title +${ids.size - 1}" else title
                }
            }
            // The playing flag compares the manager's current schedule id with this one by equals,
            // so a null or different id shows no Playing label.
            ScheduleItem(schedule, source, playingState.value == schedule.id, viewModel, navController)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScheduleItem(
    schedule: Schedule,
    source: String,
    playing: Boolean,
    viewModel: ScheduleViewModel,
    navController: NavController
) {
    // The delete is requested inside confirmValueChange, before the dismiss animation ends, and
    // returning false for Settled and StartToEnd makes those gestures snap back. This state is
    // remembered under the item's key, so it follows the schedule rather than the list position.
    val dismissState = rememberSwipeToDismissBoxState(confirmValueChange = { value ->
        // Only a swipe towards the start deletes; the card is gone once the list drops it.
        if (value == SwipeToDismissBoxValue.EndToStart) {
            viewModel.deleteSchedule(schedule.id)
            true
        } else {
            false
        }
    })
    // Disabling StartToEnd stops that drag at the gesture level, backing up the false returned for
    // it in confirmValueChange.
    SwipeToDismissBox(
        state = dismissState,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        enableDismissFromStartToEnd = false,
        backgroundContent = { SwipeDeleteBackground(dismissState, 0) }
    ) {
        // A fresh SwitchAction is built and invoked on each tap, so it always uses the schedule
        // this card was composed with.
        Card(onClick = { SwitchAction(navController, schedule, 1)() }, modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(schedule.formattedTime, style = MaterialTheme.typography.headlineMedium)
                    Text(schedule.name, style = MaterialTheme.typography.titleMedium)
                    Text("${repeatLabel(schedule)} · $source", style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant)
                    if (playing) {
                        Text(localized("Playing"), style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.primary)
                    }
                }
                // checked comes straight from schedule.isEnabled, so the switch keeps no toggled
                // state of its own. It moves only after the view model publishes the changed
                // schedule and the list recomposes.
                Switch(checked = schedule.isEnabled, onCheckedChange = { SwitchAction(viewModel, schedule, 0)() })
            }
        }
    }
}

@Composable
private fun repeatLabel(schedule: Schedule): String = when (schedule.repeatMode) {
    RepeatMode.DAILY -> localized("Daily")
    RepeatMode.WEEKDAYS -> localized("Weekdays")
    RepeatMode.WEEKENDS -> localized("Weekends")
    // Walking 1..7 rather than the set lists days Sunday first whatever the set's order, and skips
    // numbers outside 1..7; it - 1 turns Calendar day 1 into WeekdayKeys[0]. For example, {6, 2,
    // 4} gives Mon, Wed, Fri, and an empty set gives an empty label before the separator.
    RepeatMode.CUSTOM -> (1..7).filter { it in schedule.selectedWeekdays }.map { localized(WeekdayKeys[it - 1]) }.joinToString(", ")
}

/** The schedule tab: the list of schedules, with the exact-alarm notice while alarms can't be set. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleScreen(navController: NavController) {
    val context = LocalContext.current
    val application = context.applicationContext as Application
    // Each getInstance lookup is remembered, so it runs once while this screen stays in the
    // composition rather than on every recomposition.
    val viewModel = remember { ScheduleViewModel.getInstance(application) }
    val scheduleManager = remember { ScheduleManager.getInstance(application) }
    val alarmManager = remember { ScheduleAlarmManager.getInstance(application) }
    val musicViewModel = remember { MusicViewModel.getInstance(application) }
    val playlistViewModel = remember { PlaylistViewModel2.getInstance(application) }

    // These stay State objects rather than plain values, so they can be handed to
    // ExportScaffoldContent and read there when needed.
    val schedules = viewModel.schedulesState.collectAsState()
    val enabledSchedules = viewModel.enabledSchedulesState.collectAsState()
    val message = viewModel.messageEventsState.collectAsState()
    val playingScheduleId = scheduleManager.playingScheduleId.collectAsState()

    // The permission can change in system settings while the app is away, so it is read again on
    // every resume; when it comes back, the alarms that could not be set are set now.
    val canScheduleExact = remember { mutableStateOf(alarmManager.canScheduleExactAlarms()) }
    // With the key Unit the effect is set up once, and its body runs on every ON_RESUME, including
    // the first. There is nothing to release on pause, hence the empty onPauseOrDispose.
    LifecycleResumeEffect(Unit) {
        val now = alarmManager.canScheduleExactAlarms()
        // canScheduleExact must still hold the old value here, which is why it is only overwritten
        // on the next line. Swapping the two lines would compare now with itself and never
        // reschedule.
        if (exactAlarmRegained(canScheduleExact.value, now)) alarmManager.scheduleAllAlarms()
        canScheduleExact.value = now
        onPauseOrDispose {}
    }
    // The notice shows only while some enabled schedule needs an alarm.
    val warningVisible = exactAlarmWarningVisible(
        Build.VERSION.SDK_INT, canScheduleExact.value, enabledSchedules.value.isNotEmpty()
    )
    // warningVisible is passed both as a plain Boolean and as this State. The State object stays
    // the same across recompositions, while its value always follows the latest warningVisible.
    val warningState = rememberUpdatedState(warningVisible)

    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        // DeepLinkNavAction is used directly as the add button's onClick. The Scaffold's content
        // padding, with extraBottomPadding 0f, goes to ExportScaffoldContent along with every
        // state, view model and manager gathered above.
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
                showExactAlarmWarning = warningVisible,
                extraBottomPadding = 0f,
                warningVisibleState = warningState,
                messageState = message,
                viewModel = viewModel,
                context = context,
                itemsState = schedules,
                navController = navController,
                scheduleManager = scheduleManager,
                musicViewModel = musicViewModel,
                playlistViewModel = playlistViewModel,
                playingScheduleIdState = playingScheduleId
            )
        }
    }
}
