/*
 * Renders one playlist's detail screen in Compose. It finds the playlist by id in a shared view
 * model, resolves the playlist's stored music ids against the library, and shows a header, play
 * and shuffle actions and a reorderable track list. Track order lives in a local PlaylistRowsState:
 * each drag or removal passes the current state through the view model and stores the state it
 * returns, and a finished drag saves the order. Player service flows are collected to mark the
 * current track and to tell whether this playlist is the one playing. Local flags open the options
 * sheet and music-picker dialogs.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.QueueMusic
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.ordering.resolveOrder
import app.quarotia.services.PlaybackContext
import app.quarotia.ui.components.safeTopPadding
import app.quarotia.ui4.rememberPlayerService
import app.quarotia.ui2.LibraryComponents
import app.quarotia.viewmodels.PlaylistViewModel2
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState
import theme2.LocalQuarotiaColors
import theme2.PlaylistColors

/**
 * Builds the whole screen for the playlist with the given id, or a not-found message when the view
 * model holds no playlist with that id.
 */
@Composable
fun PlaylistScreen(
    playlistId: String,
    navController: NavController
) {
    val context = LocalContext.current
    // Keyed on nothing, so the view model lookup runs only on the first composition and the same
    // instance is reused on every recomposition.
    val playlistViewModel = remember {
        PlaylistViewModel2.getInstance(context.applicationContext as Application)
    }

    val playlistState = playlistViewModel.playlists.collectAsState()

    // Recomputed whenever the collected list or playlistId changes; find yields null when no
    // playlist has that id.
    val playlist = remember(playlistState.value, playlistId) {
        playlistState.value.find { it.id == playlistId }
    }

    // Returning here skips every state holder and effect below, so they are only created once the
    // playlist is present.
    if (playlist == null) {
        PlaylistNotFound(navController)
        return
    }

    val allMusics = playlistViewModel.musicLibrary.musicIds.collectAsState()

    val musicIds = playlist.musicIds
    // Ids the library can't resolve are dropped by mapNotNull, so with ids [a, b, c] and b
    // unknown, musicList holds two entries. The keys include the library's ids, so a library
    // change without a playlist change also recomputes this list.
    val musicList = remember(musicIds, allMusics.value) {
        // Memoize based on musicIds and the library to avoid unnecessary recalculations
        musicIds.mapNotNull { playlistViewModel.musicLibrary.getMusic(it) }
    }

    val isEditing = remember { mutableStateOf(false) }

    // Ids of the musics that could be resolved from the library
    val availableIds = remember(musicList) { musicList.map { it.id } }

    // Order state is created once from the ids known at first composition
    val orderState = remember {
        // The initial order numbers ids by their position and stores the count as a Long; for [x,
        // y] that gives count 2 with x at 0 and y at 1.
        mutableStateOf(
            PlaylistRowsState(
                nextUid = availableIds.size.toLong(),
                rows = availableIds.mapIndexed { index, id -> PlaylistRow(index.toLong(), id) },
                dragging = false
            )
        )
    }

    // Whenever availableIds changes, the order state is replaced by a fresh one in library order,
    // and any local reordering that was not saved is dropped. It also runs on the first
    // composition and writes an equal state.
    LaunchedEffect(availableIds) {
        orderState.value = PlaylistRowsState(
            nextUid = availableIds.size.toLong(),
            rows = availableIds.mapIndexed { index, id -> PlaylistRow(index.toLong(), id) },
            dragging = false
        )
    }

    // resolveOrder merges the order state with the ids that still exist, giving the sequence shown
    // and played; it is recomputed when either input changes.
    val displayedIds = remember(orderState.value, availableIds) {
        resolveOrder(orderState.value, availableIds).trackIds
    }

    // Lets each list row find its Music by id without scanning musicList.
    val musicsById = remember(musicList) { musicList.associateBy { it.id } }

    // Reads orderState when it is invoked rather than when it is created, so it persists whatever
    // order exists at the moment a drag stops.
    val saveOrder = { playlistViewModel.saveMusicOrder(playlistId, orderState.value) }
    // The view model returns the next order state and that replaces the local one, which in turn
    // recomputes displayedIds.
    val removeMusic = { musicId: String ->
        orderState.value = playlistViewModel.removeMusic(playlistId, orderState.value, musicId)
    }

    val pickMusic = remember { mutableStateOf(false) }
    val showPlaylistDialog = remember { mutableStateOf(false) }

    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Item keys are the music id strings set in items below, hence the casts. Each move step swaps
    // in the view model's new state, so the list redraws during the drag, while saving waits for
    // onDragStopped.
    val reorderState = rememberReorderableLazyListState(listState) { from, to ->
        orderState.value = playlistViewModel.moveMusic(
            playlistId,
            orderState.value,
            from.key as String,
            to.key as String
        )
    }

    // Observe PlayerService state
    val playerService = rememberPlayerService()
    // When no player service is available, each flow is replaced by a remembered constant (null or
    // false), so the screen still composes and simply shows nothing as playing.
    val playbackContext: State<PlaybackContext?> = playerService?.playbackContext?.collectAsState()
        ?: remember { mutableStateOf<PlaybackContext?>(null) }
    val isPlaying: State<Boolean> = playerService?.isPlaying?.collectAsState()
        ?: remember { mutableStateOf(false) }
    val isPaused: State<Boolean> = playerService?.isPaused?.collectAsState()
        ?: remember { mutableStateOf(false) }
    val currentMusic: State<Music?> = playerService?.currentMusic?.collectAsState()
        ?: remember { mutableStateOf<Music?>(null) }

    // Holds the combined "this playlist is the context and playback is running" flag, which the
    // header and action buttons use.
    val isPlayingThisPlaylist = remember { mutableStateOf(false) }

    val currentPlaybackContext = playbackContext.value

    // Determine if this playlist is the current context
    val isCurrentPlaylist = remember(currentPlaybackContext, playlist.id) {
        // Only a PLAYLIST context carries a playlist id; every other context maps to null, so the
        // comparison below is false.
        val contextPlaylistId = when (currentPlaybackContext) {
            is PlaybackContext.PLAYLIST -> {
                currentPlaybackContext.playlistId
            }
            else -> null
        }
        contextPlaylistId == playlist.id
    }

    // Keyed on the inputs of the expression, so the flag is rewritten whenever the playback
    // context, the playing state or the playlist id changes.
    LaunchedEffect(playbackContext.value, isPlaying.value, playlist.id) {
        isPlayingThisPlaylist.value = isCurrentPlaylist && isPlaying.value
    }

    // Starts as null so the first run of the effect below only records the count and never scrolls
    // on initial load.
    val previousCount = remember { mutableStateOf<Int?>(null) }

    // Scroll to the end when musics were added to the playlist
    LaunchedEffect(musicList.size) {
        // A scroll happens only when the count grows. For example, going from 3 to 5 tracks
        // animates to lazy list index 5, and a removal never scrolls.
        val previous = previousCount.value
        if (previous != null && musicList.size > previous) {
            scope.launch { listState.animateScrollToItem(musicList.size) }
        }
        previousCount.value = musicList.size
    }

    // The top bar has a back button, a compact banner pushed left by the weighted spacer, and a
    // menu button that opens the options dialog.
    Scaffold(
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = localized("Back"))
                }
                PlaylistBanner(playlist)
                Spacer(modifier = Modifier.weight(1f))
                IconButton(onClick = { showPlaylistDialog.value = true }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = localized("Edit"))
                }
            }
        }
    ) { padding ->
        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // Tapping the artwork plays the playlist in the displayed order, not the stored order.
            item {
                PlaylistHeader(
                    playlist = playlist,
                    trackCount = musicList.size,
                    isCurrentPlaylist = isPlayingThisPlaylist.value,
                    onClick = { playlistViewModel.playPlaylist(context, playlistId, displayedIds) }
                )
            }
            item {
                ActionButtons(
                    hasMusic = musicList.isNotEmpty(),
                    isPlaying = isPlayingThisPlaylist.value,
                    onPlayAll = { playlistViewModel.playPlaylist(context, playlistId, displayedIds) },
                    onShuffle = { playlistViewModel.playPlaylist(context, playlistId, displayedIds.shuffled()) }
                )
            }
            // The empty message sits below the header and action items, so those stay visible when
            // the playlist has no tracks.
            if (musicList.isEmpty()) {
                item { EmptyPlaylistMessage() }
            }
            // The add button appears only when the library has any music at all, because the
            // picker would have nothing to offer otherwise.
            if (allMusics.value.isNotEmpty()) {
                item {
                    IconButton(onClick = { pickMusic.value = true }) {
                        Icon(Icons.Filled.Add, contentDescription = localized("Add Music"))
                    }
                }
            }
            // Keying rows by music id lets ReorderableItem and the reorder callback identify the
            // same rows. An id missing from musicsById emits no row.
            items(displayedIds, key = { it }) { musicId ->
                val music = musicsById[musicId] ?: return@items
                ReorderableItem(reorderState, key = musicId) {
                    MusicRow(
                        music = music,
                        isCurrent = isCurrentPlaylist && currentMusic.value?.id == music.id,
                        isPlaying = isPlaying.value,
                        isPaused = isPaused.value,
                        isEditing = isEditing.value,
                        onClick = { playlistViewModel.playFromPlaylist(context, playlistId, music.id) },
                        onLongClick = { isEditing.value = !isEditing.value },
                        onRemove = { removeMusic(music.id) },
                        onDragStopped = saveOrder
                    )
                }
            }
        }
    }

    // The dialogs are composed after the Scaffold so they overlay it. Each one closes by clearing
    // its own flag, whether from a dismiss request or from the callback passed to its content.
    if (showPlaylistDialog.value) {
        Dialog(onDismissRequest = { showPlaylistDialog.value = false }) {
            EditPlaylistSheet(playlistId, navController) { showPlaylistDialog.value = false }
        }
    }

    if (pickMusic.value) {
        Dialog(onDismissRequest = { pickMusic.value = false }) {
            MusicPicker(playlistViewModel, playlistId) { pickMusic.value = false }
        }
    }
}

/**
 * Centered fallback with an icon, a message and a button that pops the back stack.
 */
@Composable
fun PlaylistNotFound(navController: NavController) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                imageVector = Icons.Filled.Warning,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = localized("Playlist not found"),
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(16.dp))
            TextButton(onClick = { navController.popBackStack() }) {
                Text(localized("Go back"))
            }
        }
    }
}

/**
 * The header shows 180 dp artwork that starts playback when tapped, then the playlist name and a
 * track count.
 */
@Composable
fun PlaylistHeader(
    playlist: Playlist,
    trackCount: Int,
    isCurrentPlaylist: Boolean,
    onClick: () -> Unit
) {
    val quarotiaColors = LocalQuarotiaColors.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .safeTopPadding()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(180.dp)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            LibraryComponents.VinylRecord(PlaylistColors.colorFor(playlist), 180f, isCurrentPlaylist)

            // Play overlay is only shown while this playlist isn't playing
            if (!isCurrentPlaylist) {
                Box(
                    modifier = Modifier
                        .size(68.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.surface),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Filled.PlayArrow,
                        contentDescription = localized("Play All"),
                        modifier = Modifier.size(64.dp),
                        tint = PlaylistColors.colorFor(playlist)
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = playlist.name,
            color = quarotiaColors.heading,
            style = MaterialTheme.typography.headlineSmall
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The singular text is used only when the count is exactly 1, so zero reads "0 tracks".
        // String.format fills %d using the default locale.
        val subtitle = if (trackCount == 1) localized("one track") else String.format(localized("%d tracks"), trackCount)

        Text(
            text = subtitle,
            color = quarotiaColors.accentCaption,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * A full-width row with a play button on the left and, only when the playlist has music, a second
 * button pushed to the right edge by the weighted spacer.
 */
@Composable
fun ActionButtons(
    hasMusic: Boolean,
    isPlaying: Boolean,
    onPlayAll: () -> Unit,
    onShuffle: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onPlayAll, modifier = Modifier.size(48.dp)) {
            Icon(Icons.Filled.PlayArrow, contentDescription = localized("Play"))
        }

        Spacer(modifier = Modifier.weight(1f))

        if (hasMusic) {
            IconButton(onClick = onShuffle, modifier = Modifier.size(48.dp)) {
                // The icon switches to Pause while isPlaying is true and shows Shuffle otherwise.
                Icon(if (isPlaying) Icons.Filled.Pause else Icons.Filled.Shuffle, contentDescription = null)
            }
        }
    }
}

/**
 * Placeholder with an icon and two lines of text, shown when no library music matches the
 * playlist.
 */
@Composable
fun EmptyPlaylistMessage() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.QueueMusic,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = localized("No music in this playlist"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = localized("Add music to get started"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * The base spacing unit used for the top bar padding; the banner builds its 32 dp badge as four of
 * these.
 */
val spacing = 8.dp

/**
 * The compact top-bar title shows a circular badge in the playlist's color, followed by the name
 * cut to one line with an ellipsis.
 */
@Composable
fun PlaylistBanner(
    playlist: Playlist
) {
    val quarotiaColors = LocalQuarotiaColors.current

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(spacing * 4), // 32.dp
            contentAlignment = Alignment.Center
        ) {
            val color = PlaylistColors.colorFor(playlist)
            // Gradient from 80% to 40% opacity of the playlist color, clipped to a circle.
            Box(
                modifier = Modifier
                    .size(spacing * 4) // 32.dp
                    .clip(CircleShape)
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                color.copy(alpha = 0.8f),
                                color.copy(alpha = 0.4f)
                            )
                        )
                    )
            )
            // Children of a Box stack in declaration order, so this dot in the background color
            // covers the gradient center and the icon is drawn over the dot.
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .clip(CircleShape)
                    .background(quarotiaColors.chromeBg)
            )
            Icon(
                imageVector = Icons.Filled.MusicNote,
                contentDescription = null,
                modifier = Modifier.size(10.dp),
                tint = color
            )
        }
        Text(
            text = playlist.name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
