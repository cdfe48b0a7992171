/*
 * Shows a full-screen player for one track picked from a queue that is built from the playing
 * list, a playlist or a tag, and sends seek, play, restart, repeat and volume actions to the
 * player service when one is available. The chosen track lives in a saved selection that is
 * checked against the queue, synced from the service's current track and index, and temporarily
 * overridden while the detail sheet is open. Each readout takes its value from service state
 * flows, or from fixed defaults when no service exists. Play requests go through requestPlayback,
 * which tags the selection with a token taken from a per-screen counter and then waits on the play
 * job in the screen's coroutine scope.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import android.app.Application
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.MusicOff
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.filled.VolumeDown
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.models.TagInfo
import app.quarotia.services.PlayerService
import app.quarotia.services.RepeatMode
import app.quarotia.ui.LightIconTint
import theme2.LocalQuarotiaColors
import app.quarotia.ui.backgroundBrush
import app.quarotia.ui.effectiveDuration
import app.quarotia.format.formatDuration
import app.quarotia.ui.progressTrackColor
import app.quarotia.ui.sliderColors
import app.quarotia.ui4.NavGraphLambda
import app.quarotia.ui4.rememberPlayerService
import app.quarotia.ui5.QueueSource.PlaylistSource
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.PlaylistViewModel
import app.quarotia.viewmodels.TagsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Used as the icon size of PlayerControlButton, so previous and next icons are 28 dp square.
 */
val sectionSpacing = 28.dp

/**
 * Builds every remembered state and effect before any early return, so they are kept and keep
 * running even while the not-found state is shown.
 */
@Composable
fun MusicDetailScreen(
    musicId: String,
    navController: NavController,
    source: QueueSource,
    initialIndex: Int?,
    navGraph: NavGraphLambda?,
) {
    val context = LocalContext.current
    val app = context.applicationContext as Application
    // Wrapped in remember so the shared view model is looked up once per composition, not on every
    // recomposition.
    val vm = remember { MusicViewModel.getInstance(app) }
    // May be null; every read of service below has a fallback value, and every action on it
    // becomes a no-op.
    val service = rememberPlayerService()

    // The queue is resolved once per source; ids without a known track are left out.
    val queue: List<String> =
        remember(source) {
            when (source) {
                // A snapshot of the playing ids taken when remember runs; because remember is
                // keyed only on source, later changes to vm.musicIds do not rebuild this queue.
                QueueSource.All -> vm.musicIds.value
                is PlaylistSource -> {
                    // A playlist id that is not found gives an empty list, so the queue comes out
                    // empty.
                    val playlist: Playlist? = PlaylistViewModel.getInstance(app).findPlaylist(source.id)
                    filterToList(playlist?.musicIds ?: emptyList()) { vm.getMusic(it) != null }
                }
                is Tag -> {
                    // Matches the tag by name and takes the first match; an unknown tag gives an
                    // empty set.
                    val tagInfo: TagInfo? = TagsViewModel.getInstance(app).tags.value.find { it.tag == source.name }
                    filterToList(tagInfo?.musicIds ?: emptySet()) { vm.getMusic(it) != null }
                }
            }
        }
    // The saver lets the selection survive configuration changes, and the initializer runs only
    // when no saved value exists.
    val selection = rememberSaveable(stateSaver = QueueCursorSaver) {
        mutableStateOf(initialSelection(queue, musicId, initialIndex, service))
    }
    // Set while the detail sheet is open; it takes precedence over the live selection.
    val detailSelection = remember { mutableStateOf<DetailFocus?>(null) }
    val detailMusicId = detailSelection.value?.musicId
    // Resolved again on every composition, so the displayed track always matches the current
    // queue.
    val current = restoreIndex(detailSelection.value ?: selection.value, queue)
    // Writes the resolved form back into the saved selection whenever the queue changes, so later
    // reads of selection.value start from a valid entry.
    LaunchedEffect(queue) {
        selection.value = restoreIndex(selection.value, queue)
    }
    val dragOffset = remember { mutableStateOf(0f) }
    val expanded = remember { mutableStateOf(false) }
    // Keyed on index and music id so the local seek fraction returns to 0.0 when the displayed
    // track changes.
    val seekFraction = remember(current.index, current.musicId) { mutableStateOf(0.0) }
    // Also reset to null on a track change, so a seek chosen for one track is never carried over
    // to another.
    val pendingSeek = remember(current.index, current.musicId) { mutableStateOf<Long?>(null) }
    val music = vm.getMusic(current.musicId)
    val statusMessage = vm.errorMessage.collectAsState()
    val downloadProgress = vm.downloadManager.downloadProgress.collectAsState()
    val isPlaying = service?.isPlaying?.collectAsState() ?: remember { mutableStateOf(false) }
    val currentMusic = service?.currentMusic?.collectAsState() ?: remember { mutableStateOf<Music?>(null) }
    // True only when the service has this screen's track loaded; it decides whether the seek
    // slider reads player progress or local state.
    val isCurrent = currentMusic.value?.id == current.musicId
    // A playing service still shows the play icon when it is playing a different track from the
    // one displayed.
    val showPause = isPlaying.value && isCurrent
    // Gates the seek slider and the restart, play and repeat buttons; a track that is not found
    // counts as not downloaded.
    val downloaded = music != null && music.isDownloaded(context.noBackupFilesDir)
    val currentIndex = service?.currentIndex?.collectAsState() ?: remember { mutableStateOf(-1) }
    // Kept across recompositions and handed to syncSelection on each run.
    val lastSyncedId = remember { mutableStateOf<String?>(null) }
    // Reruns when the service appears or changes, or when its current track id or index moves, so
    // the selection can follow the player.
    LaunchedEffect(service, currentMusic.value?.id, currentIndex.value) {
        syncSelection(service, lastSyncedId, queue, source, selection)
    }
    val scope = rememberCoroutineScope()
    // Source of play-request tokens; it only ever goes up, one step per request.
    val requestCounter = remember { mutableLongStateOf(0L) }
    // Reruns when the index, the music object or whether it is loaded changes, so a stored seek
    // position can be applied to the new track.
    LaunchedEffect(current.index, music, isCurrent) {
        restoreSeekPosition(music, isCurrent, context, pendingSeek, seekFraction)
    }
    // Once the track is loaded in the player, the pending seek is dropped and the slider follows
    // the player's own progress.
    LaunchedEffect(isCurrent) {
        if (isCurrent) pendingSeek.value = null
    }

    // An id that no longer matches a known track shows the fallback in place of the player.
    if (music == null) {
        MusicNotFoundState(navController)
        return
    }

    val colors = LocalQuarotiaColors.current
    // The drag offset is applied in dp, and pointerInput is keyed on Unit so the drag handler is
    // installed once; it writes through the stable dragOffset state object.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundBrush(colors.chromeBg))
            .offset(y = dragOffset.value.dp)
            .pointerInput(Unit) { dismissOnDrag(navController, dragOffset) }
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, tint = colors.onChromeSecondary)
                }
                // Copies the displayed selection into detailSelection, which then fixes the
                // displayed track until the sheet is dismissed.
                IconButton(onClick = { detailSelection.value = current }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null, tint = colors.onChromeSecondary)
                }
            }
            Spacer(Modifier.height(24.dp))
            MusicArtwork(
                music,
                expanded.value,
                { expanded.value = !expanded.value },
                navGraph,
            )
            Spacer(Modifier.height(16.dp))
            // Copied into a local so the null check lets it be used as a String.
            val message = statusMessage.value
            if (message != null) {
                Surface(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    shape = MaterialTheme.shapes.small,
                    color = MaterialTheme.colorScheme.errorContainer,
                ) {
                    // Tapping the message clears it in the view model, which removes this surface.
                    Text(
                        text = message,
                        modifier = Modifier.clickable { vm._errorMessage.value = null }.padding(12.dp),
                    )
                }
                Spacer(Modifier.height(16.dp))
            }
            // Takes the remaining height, pushing the progress, controls and volume to the bottom
            // of the screen.
            Spacer(Modifier.weight(1f))

            // The progress map is keyed by music id; the bar shows only while a fraction exists
            // and is below 1.
            val downloadFraction = downloadProgress.value[current.musicId]
            if (downloadFraction != null && downloadFraction < 1f) {
                Column(Modifier.fillMaxWidth().padding(horizontal = 40.dp)) {
                    LinearProgressIndicator(
                        progress = downloadFraction,
                        modifier = Modifier.fillMaxWidth(),
                        color = colors.accent,
                        trackColor = progressTrackColor(),
                    )
                    Spacer(Modifier.height(8.dp))
                    // toInt truncates, so a fraction of 0.427 is shown as 42.
                    Text(
                        text = String.format(localized("Downloading: %d%%"), (downloadFraction * 100).toInt()),
                        color = colors.onChromeSecondary,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                Spacer(Modifier.height(16.dp))
            }

            Column(Modifier.fillMaxWidth().padding(horizontal = 40.dp)) {
                val progress = service?.progress?.collectAsState() ?: remember { mutableStateOf(0f) }
                val position = service?.currentPosition?.collectAsState() ?: remember { mutableStateOf(0L) }
                val duration = service?.duration?.collectAsState() ?: remember { mutableStateOf(0L) }
                // Nullable; the readouts below treat a missing duration as 0.
                val totalDuration = effectiveDuration(isCurrent, duration.value, music.duration)
                // A track that isn't loaded in the player shows the locally chosen seek fraction.
                val sliderValue = if (!isCurrent) seekFraction.value.toFloat() else progress.value
                // Dragging is possible only for a downloaded track; each change goes to onSeek
                // with the local fraction and pending-seek states.
                Slider(
                    value = sliderValue,
                    onValueChange = { onSeek(service, music, current.musicId, seekFraction, pendingSeek, it) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = downloaded,
                    colors = sliderColors(),
                )
                // Elapsed time is in milliseconds: the player position for the loaded track,
                // otherwise computed from the local fraction.
                var elapsed = position.value
                val fraction = seekFraction.value
                if (isCurrent) {
                    // A negative position reported by the player is shown as 0.
                    if (elapsed < 0L) elapsed = 0L
                } else {
                    // For example, a 200000 ms track at fraction 0.25 gives 50000 ms; the fraction
                    // is clamped to 0..1, so the result never exceeds the duration.
                    elapsed = ((totalDuration ?: 0L) * fraction.coerceIn(0.0, 1.0)).toLong()
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // Long division gives whole seconds, so 50999 ms is shown as 50 s.
                    Text(
                        text = formatDuration(elapsed / 1000),
                        color = colors.onChromeSecondary,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    // In the 200000 ms example the remaining time is 150000 ms, passed as 150.0
                    // seconds; maxOf stops it from going negative when elapsed passes the
                    // duration.
                    Text(
                        text = "-" + formatDuration(maxOf(0L, (totalDuration ?: 0L) - elapsed) / 1000),
                        color = colors.onChromeSecondary,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }

            // Previous and next appear only when the queue has at least two entries.
            if (queue.size > 1) {
                Spacer(Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    // Enabled from the displayed index, but the click below steps from the live
                    // saved selection, which can differ while the detail sheet is open.
                    PlayerControlButton(
                        Icons.Filled.SkipPrevious,
                        localized("Previous"),
                        moveCursor(queue, current, -1) != null,
                    ) {
                        // currentSelection reads the state at click time; a null neighbour at the
                        // end of the queue leaves the selection unchanged.
                        moveCursor(queue, currentSelection(queue, selection), -1)?.let { selection.value = it }
                    }
                    PlayerControlButton(
                        Icons.Filled.SkipNext,
                        localized("Next"),
                        moveCursor(queue, current, 1) != null,
                    ) {
                        moveCursor(queue, currentSelection(queue, selection), 1)?.let { selection.value = it }
                    }
                }
            }
            Spacer(Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Enabled only for a downloaded track; the counter and scope are passed so a
                // restart can start a new play request.
                IconButton(
                    onClick = {
                        restartPlayback(service, vm, music, current.musicId, queue, selection, scope, requestCounter)
                    },
                    enabled = downloaded,
                ) {
                    Icon(
                        Icons.Filled.Replay,
                        contentDescription = null,
                        tint = if (downloaded) colors.accent else colors.accent.copy(alpha = 0.3f),
                    )
                }
                // Shares the pending seek with the slider, so a position chosen before the track
                // was loaded can be used when it starts.
                IconButton(
                    onClick = {
                        togglePlayback(
                            downloaded, service, vm, music, current.musicId, queue,
                            selection, pendingSeek, scope, requestCounter,
                        )
                    },
                    modifier = Modifier.size(80.dp),
                    enabled = downloaded,
                ) {
                    Icon(
                        if (showPause) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                        contentDescription = null,
                        tint = if (downloaded) colors.accent else colors.accent.copy(alpha = 0.3f),
                    )
                }
                // Defaults to OFF without a service, so the icon is drawn dimmed.
                val repeatMode = service?.repeatMode?.collectAsState() ?: remember { mutableStateOf(RepeatMode.OFF) }
                // Does nothing when no service exists; the icon is bright only for a downloaded
                // track whose repeat mode is not OFF.
                IconButton(onClick = { service?.toggleRepeat() }, enabled = downloaded) {
                    Icon(
                        Icons.Filled.Repeat,
                        contentDescription = null,
                        tint = if (downloaded && repeatMode.value != RepeatMode.OFF) colors.accent
                        else colors.accent.copy(alpha = 0.3f),
                    )
                }
            }
            Spacer(Modifier.height(20.dp))

            // Dark schemes use the light tint for the volume icons; light schemes use the
            // secondary text colour.
            val volumeTint = if (colors.chromeBg.luminance() < 0.5f) LightIconTint else colors.onChromeSecondary
            // Defaults to full volume when no service exists.
            val volume = service?.volume?.collectAsState() ?: remember { mutableStateOf(1f) }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Filled.VolumeDown, contentDescription = null, modifier = Modifier.size(16.dp), tint = volumeTint)
                Spacer(Modifier.width(16.dp))
                // Every drag change is sent to the service straight away, and without a service
                // the slider cannot move, since its value stays at the default.
                Slider(
                    value = volume.value,
                    onValueChange = { service?.setVolume(it) },
                    modifier = Modifier.weight(1f),
                    colors = sliderColors(),
                )
                Spacer(Modifier.width(16.dp))
                Icon(Icons.Filled.VolumeUp, contentDescription = null, modifier = Modifier.size(16.dp), tint = volumeTint)
            }
            Spacer(Modifier.height(20.dp))
        }
    }

    // The sheet is drawn only when the stored id still matches a known track; dismissing it clears
    // detailSelection, so the live selection is shown again.
    val detailMusic = detailMusicId?.let { vm.getMusic(it) }
    if (detailMusic != null) {
        MusicDetailSheet(
            detailMusic,
            vm,
            { detailSelection.value = null },
        )
    }
}

/**
 * Used inside click handlers so they act on the selection as it is at click time, not on a value
 * captured at composition.
 */
fun currentSelection(queue: List<String>, selection: MutableState<DetailFocus>): DetailFocus =
    restoreIndex(selection.value, queue)

/**
 * Reads the flow's value once without subscribing, and gives true when both the loaded track and
 * musicId are null.
 */
fun isCurrentMusic(service: PlayerService?, musicId: String?): Boolean =
    service?.currentMusic?.value?.id == musicId

/** Labelled control button, dimmed when unavailable. */
@Composable
fun PlayerControlButton(
    icon: ImageVector,
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val colors = LocalQuarotiaColors.current
    // Disabled buttons keep the accent colour at 30 percent opacity, the same dimming used by the
    // main playback controls.
    val tint = if (!enabled) colors.accent.copy(alpha = 0.3f) else colors.accent
    Column(
        modifier = Modifier.clickable(enabled = enabled, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole column is the click target, so the label is tappable as well as the icon.
        Icon(icon, contentDescription = null, modifier = Modifier.size(sectionSpacing), tint = tint)
        Text(
            text = label,
            color = tint,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Fills the screen with a centred message and one button that leaves the player.
 */
@Composable
fun MusicNotFoundState(navController: NavController) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                Icons.Filled.MusicOff,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(text = localized("Music not found"), style = MaterialTheme.typography.bodyLarge)
            Spacer(modifier = Modifier.height(16.dp))
            // Pops the back stack, just like the collapse arrow on the player itself.
            Button(onClick = { navController.popBackStack() }) {
                Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
            }
        }
    }
}

/** Marks the selection with a new play request and waits for [playJob] in [scope]. */
fun requestPlayback(
    scope: CoroutineScope,
    requestCounter: MutableLongState,
    queue: List<String>,
    selection: MutableState<DetailFocus>,
    playJob: Job,
) {
    // Incrementing before reading gives each call a new, larger token; a counter at 3 yields token
    // 4.
    requestCounter.longValue = requestCounter.longValue + 1L
    val token = requestCounter.longValue
    // The event is applied to the resolved selection, so the token is attached to an entry that
    // exists in the current queue.
    selection.value = reduceCursor(restoreIndex(selection.value, queue), PlayRequested(token))
    // The scope comes from rememberCoroutineScope, so the wait is cancelled when the screen leaves
    // composition; the same token given to the selection is passed on, tying the wait to this
    // request.
    scope.launch {
        awaitPlayRequest(playJob, token, queue, selection)
    }
}
