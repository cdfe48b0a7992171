/*
 * Builds the schedule editor screen by reading the schedule being edited from the schedule view
 * model's current list, seeding saveable field states from it, and deriving a display name. All of
 * these states go to the top bar and the main content, which edit them in place. Three boolean
 * flags decide which picker is drawn after the Scaffold, and each picker writes its choice back
 * into the same field state.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import android.app.Application
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.quarotia.models.Playlist
import app.quarotia.models.RepeatMode
import app.quarotia.models.SelectionMode
import sh.calvin.reorderable.ReorderableLazyListState
import sh.calvin.reorderable.rememberReorderableLazyListState
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.PlaylistViewModel2
import app.quarotia.viewmodels.ScheduleViewModel

val ScheduleEditorPadding = 16.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleEditorScreen(
    scheduleId: String?,
    navController: NavController
) {
    val context = LocalContext.current

    // remember keeps the instance returned by getInstance for as long as this screen stays in the
    // composition, so recomposition does not look it up again.
    val viewModel = remember { ScheduleViewModel.getInstance(context.applicationContext as Application) }
    val playlistViewModel = remember { PlaylistViewModel2.getInstance(context.applicationContext as Application) }
    val musicViewModel = remember { MusicViewModel.getInstance(context.applicationContext as Application) }

    val isNew = scheduleId == null
    // This reads a one-time snapshot of schedules; if no schedule has this id, every field falls
    // back to its default but isNew stays false.
    val initialSchedule = if (scheduleId != null) {
        viewModel.schedulesState.value.firstOrNull { it.id == scheduleId }
    } else {
        null
    }

    // The second argument of ScheduleFieldInit picks which field to seed. rememberSaveable runs it
    // only on first composition or when no saved value exists, so later changes to initialSchedule
    // never reseed a field.
    val nameState = rememberSaveable(init = ScheduleFieldInit(initialSchedule, 1)) as MutableState<String>

    // With no schedule, the picker starts at 8:00.
    val timeState = rememberTimePickerState(
        initialHour = initialSchedule?.hour ?: 8,
        initialMinute = initialSchedule?.minute ?: 0
    )

    val repeatModeState = rememberSaveable(init = ScheduleFieldInit(initialSchedule, 2)) as MutableState<RepeatMode>
    val weekdaysState = rememberSaveable(init = ScheduleFieldInit(initialSchedule, 7)) as MutableState<Set<Int>>
    val modeState = rememberSaveable(init = ScheduleFieldInit(initialSchedule, 6)) as MutableState<SelectionMode>
    val tagState = rememberSaveable(init = ScheduleFieldInit(initialSchedule, 5)) as MutableState<String>
    val playlistIdState = rememberSaveable(init = ScheduleFieldInit(initialSchedule, 4)) as MutableState<String?>
    // MusicSelectionSaver lets the selection be saved and restored along with the other saveable
    // fields.
    val musicSelectionState = rememberSaveable(
        stateSaver = MusicSelectionSaver,
        init = ScheduleFieldInit(initialSchedule, 3) as () -> MutableState<PlaylistRowsState>
    )
    val enabledState = rememberSaveable(init = ScheduleFieldInit(initialSchedule, 0)) as MutableState<Boolean>

    val showTagDialog = rememberSaveable { mutableStateOf(false) }
    val showPlaylistDialog = rememberSaveable { mutableStateOf(false) }
    val showMusicDialog = rememberSaveable { mutableStateOf(false) }

    val tags = viewModel.availableTagsState.collectAsState()
    val allPlaylists = playlistViewModel.playlistsState.collectAsState()
    // The music picker offers the downloaded tracks.
    val downloadedIds = viewModel.availableDownloadedMusicsState.collectAsState()
    val status = viewModel.messageEventsState.collectAsState()

    // Any entry for which findPlaylistById returns null is dropped, so the pickers and matching
    // only see playlists that resolve.
    val playlists = allPlaylists.value.mapNotNull { playlistViewModel.findPlaylist(it.id) }

    // This is null when no playlist id is set or when the stored id is not among the resolved
    // playlists, and in that case the name falls back.
    val matchedPlaylist = playlists.firstOrNull { it.id == playlistIdState.value }

    val mode = modeState.value
    val tag = tagState.value
    val playlistName = matchedPlaylist?.name

    // Only the first selected track's title feeds the name, and the remaining tracks are only
    // counted.
    val musicId = musicSelectionState.value.trackIds.firstOrNull()
    val music = musicId?.let { musicViewModel.getMusic(it) }
    val musicTitle = music?.title

    val count = musicSelectionState.value.trackIds.size
    val fallback = localized("Unnamed Schedule")

    // The name follows the active mode. For example, MUSIC with 3 ids whose first title is "Song"
    // gives "Song +2", and a single id gives "Song". A blank tag, a missing or blank playlist
    // name, or no resolvable title gives the localized "Unnamed Schedule".
    val scheduleName = when (mode) {
        SelectionMode.TAG -> {
            if (tag.isBlank()) fallback else tag
        }
        SelectionMode.PLAYLIST -> {
            playlistName?.takeIf { !it.isBlank() } ?: fallback
        }
        SelectionMode.MUSIC -> {
            val title = musicTitle?.takeIf { !it.isBlank() }
            if (count > 0 && title != null) {
                if (count == 1) title else "$title +${count - 1}"
            } else {
                fallback
            }
        }
    }

    val listState = rememberLazyListState()
    // Dragging replaces the whole selection with a moved copy, so the order change lands in the
    // saveable state.
    val reorderState = rememberReorderableLazyListState(listState) { from, to ->
        musicSelectionState.value = musicSelectionState.value.move(from.key, to.key)
    }

    Scaffold(
        topBar = {
            ScheduleEditorTopBar(
                timeState,
                nameState,
                repeatModeState,
                weekdaysState,
                modeState,
                tagState,
                playlistIdState,
                musicSelectionState,
                enabledState,
                viewModel,
                scheduleName,
                scheduleId,
                navController,
                isNew
            )
        }
    ) { padding ->
        ScheduleEditorContent(
            padding,
            listState,
            status,
            viewModel,
            reorderState,
            timeState,
            repeatModeState,
            weekdaysState,
            nameState,
            scheduleName,
            modeState,
            showTagDialog,
            tags,
            tagState,
            playlists,
            matchedPlaylist,
            showPlaylistDialog,
            musicSelectionState,
            musicViewModel,
            showMusicDialog,
            scheduleId,
            playlistIdState
        )
    }

    // The dialogs come after the Scaffold, so they are drawn over it. For tags, each tag string is
    // both the stored value and the label.
    if (showTagDialog.value) {
        OptionPickerDialog(
            localized("Tag"),
            tags.value.map { PickerOption(it, it) },
            tagState.value,
            { tagState.value = it.orEmpty() },
            { showTagDialog.value = false }
        )
    }

    if (showPlaylistDialog.value) {
        OptionPickerDialog(
            localized("Playlist"),
            listOf(PickerOption(null, localized("Select a playlist"))) +
                playlists.map { PickerOption(it.id, it.name) },
            playlistIdState.value,
            { playlistIdState.value = it },
            { showPlaylistDialog.value = false }
        )
    }

    if (showMusicDialog.value) {
        // The candidates are the downloaded tracks.
        // Each pick toggles that id, so choosing a selected track removes it and choosing an
        // unselected one adds it.
        AddItemSheet(
            ArrayList(downloadedIds.value.mapNotNull { id -> musicViewModel.getMusic(id)?.let { PickerOption(id, it.title) } }),
            { musicSelectionState.value = musicSelectionState.value.toggle(it.value!!) },
            { showMusicDialog.value = false }
        )
    }
}

/**
 * The editor's body: the view model's latest message, then the list of fields built by
 * PlaylistEditorContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScheduleEditorContent(
    padding: PaddingValues,
    listState: LazyListState,
    status: State<String?>,
    viewModel: ScheduleViewModel,
    reorderState: ReorderableLazyListState,
    timeState: TimePickerState,
    repeatModeState: MutableState<RepeatMode>,
    weekdaysState: MutableState<Set<Int>>,
    nameState: MutableState<String>,
    scheduleName: String,
    modeState: MutableState<SelectionMode>,
    showTagDialog: MutableState<Boolean>,
    tags: State<List<String>>,
    tagState: MutableState<String>,
    playlists: List<Playlist>,
    matchedPlaylist: Playlist?,
    showPlaylistDialog: MutableState<Boolean>,
    musicSelectionState: MutableState<PlaylistRowsState>,
    musicViewModel: MusicViewModel,
    showMusicDialog: MutableState<Boolean>,
    scheduleId: String?,
    playlistIdState: MutableState<String?>
) {
    Column(modifier = Modifier.padding(padding)) {
        ScheduleTitle(status.value, DismissAction(viewModel, 0))
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(ScheduleEditorPadding),
            verticalArrangement = Arrangement.spacedBy(ScheduleEditorPadding)
        ) {
            PlaylistEditorContent(
                reorderState, timeState, repeatModeState, weekdaysState, nameState, scheduleName, modeState,
                showTagDialog, tags, tagState, ArrayList(playlists), matchedPlaylist, showPlaylistDialog,
                musicSelectionState, musicViewModel, showMusicDialog, scheduleId, playlistIdState
            )(this)
        }
    }
}
