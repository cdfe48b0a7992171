/*
 * The pieces MusicDetailScreen (PlayerScreen.kt) builds on: where its selection starts and how it
 * follows the player, the seek slider's local position for a track the player has not loaded, the
 * play, restart and seek actions, the answer to a play request, the drag that closes the screen,
 * the artwork with the track's details, and the detail sheet with the edit dialog.
 */
package app.quarotia.ui5

import android.app.Application
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.quarotia.i18n.localized
import app.quarotia.models.Music
import app.quarotia.services.PlaybackContext
import app.quarotia.services.PlayerService
import app.quarotia.ui4.NavGraphLambda
import app.quarotia.viewmodels.MusicViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import theme2.LocalQuarotiaColors

/** Height of the tag chip row in the track details. */
val TagsMaxHeight = 40.dp

/**
 * The track the screen opens on: [musicId] at [initialIndex] when the queue holds it there (else
 * its first place), following the player when the player is on that track.
 */
fun initialSelection(queue: List<String>, musicId: String, initialIndex: Int?, service: PlayerService?): DetailFocus =
    DetailFocus(
        findMusicIndex(queue, musicId, initialIndex),
        musicId,
        if (isCurrentMusic(service, musicId)) FollowMode.FOLLOWING else FollowMode.PINNED,
    )

/**
 * Hands the player's current track to the selection, which moves with it while following. The
 * player's index counts only when the player plays this screen's queue; otherwise the track's
 * first place in the queue is taken, and a track missing from the queue is ignored.
 */
fun syncSelection(
    service: PlayerService?,
    lastSyncedId: MutableState<String?>,
    queue: List<String>,
    source: QueueSource,
    selection: MutableState<DetailFocus>,
) {
    val currentId = service?.currentMusic?.value?.id ?: return
    val moved = currentId != lastSyncedId.value
    lastSyncedId.value = currentId
    val playing = service.playbackContext.value
    val sameQueue = when (source) {
        QueueSource.All -> playing == PlaybackContext.SINGLE
        is QueueSource.PlaylistSource -> playing == PlaybackContext.PLAYLIST(source.id)
        is Tag -> playing == PlaybackContext.TAG(source.name)
    }
    val index = findMusicIndex(queue, currentId, if (sameQueue) service.currentIndex.value else null) ?: return
    selection.value = reduceCursor(restoreIndex(selection.value, queue), ServiceChanged(currentId, moved, index))
}

/**
 * For a track the player has not loaded, the slider starts at the track's saved position, unless
 * the user already chose one.
 */
fun restoreSeekPosition(
    music: Music?,
    isCurrent: Boolean,
    context: Context,
    pendingSeek: MutableState<Long?>,
    seekFraction: MutableState<Double>,
) {
    if (music == null || isCurrent || pendingSeek.value != null) return
    val durationMs = (music.duration ?: return) * 1000.0
    if (durationMs <= 0.0) return
    seekFraction.value = (music.getLastPosition(context.noBackupFilesDir) / durationMs).coerceIn(0.0, 1.0)
}

/**
 * A slider move: the player seeks when it has this track loaded; otherwise the position is kept
 * for the next play of the track.
 */
fun onSeek(
    service: PlayerService?,
    music: Music,
    musicId: String,
    seekFraction: MutableState<Double>,
    pendingSeek: MutableState<Long?>,
    fraction: Float,
) {
    if (service != null && isCurrentMusic(service, musicId)) {
        val duration = service.duration.value
        if (duration > 0L) service.seekTo((duration * fraction).toLong())
        return
    }
    seekFraction.value = fraction.toDouble()
    pendingSeek.value = music.duration?.let { (it * 1000.0 * fraction).toLong() }
}

/**
 * The play button: pauses or resumes the track the player has loaded; any other track starts
 * playing, from the position chosen on the slider when there is one.
 */
fun togglePlayback(
    downloaded: Boolean,
    service: PlayerService?,
    vm: MusicViewModel,
    music: Music,
    musicId: String,
    queue: List<String>,
    selection: MutableState<DetailFocus>,
    pendingSeek: MutableState<Long?>,
    scope: CoroutineScope,
    requestCounter: MutableLongState,
) {
    if (!downloaded) return
    if (service != null && isCurrentMusic(service, musicId)) {
        if (service.isPlaying.value) service.pause() else service.resume()
        return
    }
    // playMusic takes the start as a fraction of the track's length.
    val start = pendingSeek.value?.let { ms -> music.duration?.takeIf { it > 0.0 }?.let { ms / (it * 1000.0) } }
    requestPlayback(scope, requestCounter, queue, selection, vm.playMusic(music, start))
}

/** The restart button: the loaded track starts again from the top; any other track plays from the top. */
fun restartPlayback(
    service: PlayerService?,
    vm: MusicViewModel,
    music: Music,
    musicId: String,
    queue: List<String>,
    selection: MutableState<DetailFocus>,
    scope: CoroutineScope,
    requestCounter: MutableLongState,
) {
    if (service != null && isCurrentMusic(service, musicId)) {
        service.seekTo(0L)
        if (!service.isPlaying.value) service.resume()
        return
    }
    requestPlayback(scope, requestCounter, queue, selection, vm.playMusic(music, 0.0))
}

/**
 * Waits for the play request [token] to finish and answers it: the selection follows the player
 * when the player now has the selected track.
 */
suspend fun awaitPlayRequest(playJob: Job, token: Long, queue: List<String>, selection: MutableState<DetailFocus>) {
    playJob.join()
    val started = isCurrentMusic(PlayerService.getInstance(), selection.value.musicId)
    selection.value = reduceCursor(restoreIndex(selection.value, queue), PlayResult(token, started))
}

/**
 * Dragging down moves the screen with the finger (dragOffset is in dp); let go past a quarter of
 * the screen's height and it closes, otherwise it springs back.
 */
suspend fun PointerInputScope.dismissOnDrag(navController: NavController, dragOffset: MutableState<Float>) {
    detectVerticalDragGestures(
        onDragEnd = {
            if (dragOffset.value > size.height / density / 4f) navController.popBackStack()
            dragOffset.value = 0f
        },
        onDragCancel = { dragOffset.value = 0f },
    ) { _, dragAmount ->
        dragOffset.value = (dragOffset.value + dragAmount / density).coerceAtLeast(0f)
    }
}

/**
 * The track's artwork with its title and artist; a tap unfolds the track's details, whose tag
 * chips run [onTag] (a tag search) when the route asked for them.
 */
@Composable
fun MusicArtwork(music: Music, expanded: Boolean, onToggle: () -> Unit, onTag: NavGraphLambda?) {
    val colors = LocalQuarotiaColors.current
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).clickable(onClick = onToggle),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (expanded) {
            val vm = remember { MusicViewModel.getInstance(context.applicationContext as Application) }
            TrackDetailContent(
                track = music,
                palette = colors,
                onTagClick = onTag?.let { search -> { tag: String -> search(tag); Unit } },
                isDownloaded = music.isDownloaded(context.noBackupFilesDir),
                onDownloadClick = MusicActionLambda(vm, music, 0)::invoke,
            )
        } else {
            Box(
                modifier = Modifier.size(240.dp).clip(RoundedCornerShape(24.dp)).background(colors.accent.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Filled.MusicNote, contentDescription = null, modifier = Modifier.size(96.dp), tint = colors.accent)
            }
            Spacer(Modifier.height(16.dp))
            Text(music.title, color = colors.onChrome, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
            music.artist?.takeIf { it.isNotBlank() }?.let {
                Text(it, color = colors.onChromeSecondary, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/** The sheet of the menu button: the track's details, and its edit dialog behind "Edit". */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicDetailSheet(music: Music, vm: MusicViewModel, onDismiss: () -> Unit) {
    val context = LocalContext.current
    var editing by remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        TrackDetailContent(
            track = music,
            palette = LocalQuarotiaColors.current,
            isDownloaded = music.isDownloaded(context.noBackupFilesDir),
            onDownloadClick = MusicActionLambda(vm, music, 0)::invoke,
        )
        TextButton(onClick = { editing = true }, modifier = Modifier.padding(horizontal = 12.dp)) {
            Text(localized("Edit"))
        }
        Spacer(Modifier.height(24.dp))
        // The note of the edit dialog's share dialog shows here.
        SnackbarHost(snackbarHostState)
    }
    if (editing) {
        MusicDetailSections.EditMusicDialog(music, vm, { editing = false }, snackbarHostState)
    }
}
