/*
 * Renders the history list and the rows for music tracks and playlists. Each row reads the player
 * service's play, pause and current-item flows and compares them with its own id to decide its
 * colours, icon and tap action. HistoryScreen shows only the history entries that are still
 * available: tracks present in MusicViewModel's list and playlists that still exist. It keeps the latest such entry scrolled
 * into view when history updates and when the shared bottom padding changes.
 * MusicProgressIndicator shows live progress for the active track and saved progress for other
 * tracks.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import android.app.Application
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.quarotia.models.HistoryItem
import app.quarotia.models.HistoryItemType
import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.navigation.MusicKeyFormatter
import app.quarotia.services.PlaybackContext
import app.quarotia.services.PlayerService
import app.quarotia.ui.components.CenteredContent
import app.quarotia.ui.components.ClearHistoryDialog
import app.quarotia.ui.components.LocalBottomPadding
import app.quarotia.ui.components.PlaybackPositionBar
import app.quarotia.ui4.rememberPlayerService
import app.quarotia.ui2.LibraryComponents
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.PlaylistViewModel
import kotlinx.coroutines.launch
import theme2.LocalQuarotiaColors
import theme2.PlaylistColors

private val ContentPadding = 16.dp
/**
 * Edge size of the playlist artwork in PlaylistItem; it matches the 56.dp tile that MusicItem
 * draws.
 */
val PlaylistArtSize = 56.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HistoryScreen(navController: NavController) {
    val context = LocalContext.current
    // Both view models come from getInstance with the application context, so each is created at
    // most once for this composition and does not hold the Activity.
    val playListViewModel = remember { PlaylistViewModel.getInstance(context.applicationContext as Application) }
    val history by playListViewModel.history.collectAsState()
    val musicListViewModel = remember { MusicViewModel.getInstance(context.applicationContext as Application) }
    val musicList by musicListViewModel.musicIds.collectAsState()
    val bottomPadding = LocalBottomPadding.current

    // Keyed on the library's ids, so an entry shows once its track is loaded and goes once it is deleted.
    val isAvailable: (HistoryItem) -> Boolean = remember(musicList) { { item -> playListViewModel.isAvailable(item) } }
    // exists wraps isAvailable so that lastIndex uses the same availability test as the list rows.
    val exists = remember(isAvailable) { { item: HistoryItem -> isAvailable(item) } }

    // Last history entry that still exists, with its position in the list
    val lastIndex = history.indexOfLast { exists(it) }
    // The index is lastIndex + 1 because the LazyColumn puts a spacer item before the history
    // rows. With five entries whose last available one is at position 3, the target is item 4.
    val scrollTarget = if (lastIndex < 0) null else HistoryBottomAnchor(history[lastIndex].id, lastIndex + 1)
    // Coroutines that outlive a recomposition read the newest target through this, instead of the
    // value captured when they started.
    val currentScrollTarget by rememberUpdatedState(scrollTarget)

    val listState = rememberLazyListState()
    // Remembers which id was already jumped to, so the instant scroll runs at most once per target
    // while this composition lives.
    val scrolledTo = remember { mutableStateOf<String?>(null) }
    // The key is the target id rather than the index, so the jump happens again only when a
    // different entry becomes the last available one. scrollToItem moves without animation.
    LaunchedEffect(scrollTarget?.key) {
        if (scrollTarget != null && scrolledTo.value != scrollTarget.key) {
            listState.scrollToItem(scrollTarget.layoutIndex)
            scrolledTo.value = scrollTarget.key
        }
    }
    // Each history emission animates to whatever target is current at that moment. The keys do not
    // change with the target, so the collection is not restarted on each recomposition.
    LaunchedEffect(playListViewModel, listState) {
        playListViewModel.history.collect {
            currentScrollTarget?.let { target -> listState.animateScrollToItem(target.layoutIndex) }
        }
    }

    val lastBottomPadding = remember { mutableStateOf(bottomPadding) }
    val scope = rememberCoroutineScope()
    // Keep the target entry in view when the bottom padding changes
    LaunchedEffect(bottomPadding) {
        if (lastBottomPadding.value != bottomPadding) {
            lastBottomPadding.value = bottomPadding
            val target = currentScrollTarget
            if (target != null) {
                // The animation is launched in the remembered scope. Another padding change
                // restarts this effect, and that restart does not cancel an animation already in
                // flight.
                scope.launch { listState.animateScrollToItem(target.layoutIndex) }
            }
        }
    }

    // rememberSaveable keeps the dialog open across configuration changes.
    var showClearDialog by rememberSaveable { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = localized("History")) },
                actions = {
                    IconButton(onClick = { showClearDialog = true }) {
                        Icon(imageVector = Icons.Default.Delete, contentDescription = localized("Clear"))
                    }
                }
            )
        }
    ) { padding ->
        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentPadding = PaddingValues(bottom = bottomPadding)
        ) {
            item { Spacer(modifier = Modifier.height(8.dp)) }
            // An entry renders nothing when it is unavailable or has no matching id in musicList (a
            // playlist entry, when its playlist is gone). It still takes a slot in the lazy list,
            // which keeps the item indices used by scrollTarget in step with history.
            items(history) { item ->
                if (isAvailable(item)) {
                    when (item.type) {
                        HistoryItemType.music -> musicList.firstOrNull { it == item.itemId }?.let { musicListViewModel.getMusic(it) }?.let { music ->
                            MusicItem(music, playListViewModel, navController)
                        }
                        HistoryItemType.playlist -> playListViewModel.findPlaylist(item.itemId)?.let { playlist ->
                            PlaylistItem(playlist, playListViewModel, navController)
                        }
                    }
                }
            }
        }
    }

    if (showClearDialog) {
        ClearHistoryDialog(onDismiss = { showClearDialog = false })
    }
}

@Composable
fun MusicProgressIndicator(music: Music, isPlaying: Boolean, isPaused: Boolean, service: PlayerService?) {
    val context = LocalContext.current
    val isActive = (isPlaying || isPaused) && service != null

    // The repeated null check on service lets the compiler smart-cast it for the collectAsState
    // call.
    val progress = if (isActive && service != null) {
        service.progress.collectAsState().value
    } else {
        0f
    }

    // Saved position (ms) for this track
    val savedPosition = remember(music.id) { mutableStateOf(0L) }
    // The position is reloaded when the track id changes and whenever its playing or paused state
    // flips, so stopping or pausing refreshes the stored value shown here.
    LaunchedEffect(music.id, isPlaying, isPaused) {
        savedPosition.value = music.getLastPosition(context.noBackupFilesDir)
    }

    // For non-current tracks, show saved progress if we have duration
    val duration = music.duration
    // Live progress is clamped to 0..1 and NaN shows as 0. Saved progress divides milliseconds by
    // 1000 and then by duration, so duration is read as seconds. For example, 90000 ms over 180.0
    // gives 0.5. The result is capped at 1.0, and a missing, NaN or non-positive duration shows 0.
    val displayProgress = when {
        isActive -> if (!progress.isNaN()) progress.coerceIn(0f, 1f) else 0f
        duration != null && !duration.isNaN() && duration > 0.0 && savedPosition.value > 0L -> {
            (savedPosition.value / 1000.0 / duration).coerceAtMost(1.0).toFloat()
        }
        else -> 0f
    }

    PlaybackPositionBar(
        progress = displayProgress,
        color = if (isPlaying) LocalQuarotiaColors.current.accent else if (isPaused) LocalQuarotiaColors.current.accentCaption else MaterialTheme.colorScheme.primary
    )
}

/**
 * Centred info icon with no text, shown where a screen has no content of its own.
 */
@Composable
fun PlaceholderScreen() {
    CenteredContent {
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = null
        )
    }
}

// ═══════════════════════════════════════════════════════
// COMPONENTS
// ═══════════════════════════════════════════════════════

@Composable
fun TitledSection(title: String, content: @Composable () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
    ) {
        Text(text = title)
        content()
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MusicItem(
    music: Music,
    viewModel: PlaylistViewModel,
    navController: NavController
) {
    val context = LocalContext.current
    val service = rememberPlayerService()

    // Without a service, remembered constant states stand in for the flows, so the code below
    // reads .value the same way in both cases. Play and pause only count when the service's
    // current music has this row's id.
    val playingState = service?.isPlaying?.collectAsState() ?: remember { mutableStateOf(false) }
    val pausedState = service?.isPaused?.collectAsState() ?: remember { mutableStateOf(false) }
    val currentMusicState = service?.currentMusic?.collectAsState() ?: remember { mutableStateOf<Music?>(null) }

    val isPlaying = playingState.value && currentMusicState.value?.id == music.id
    val isPaused = pausedState.value && currentMusicState.value?.id == music.id
    // A track counts as downloaded according to Music.isDownloaded, which is checked against the
    // app's noBackupFilesDir.
    val isDownloaded = music.isDownloaded(context.noBackupFilesDir)

    val primaryColor = MaterialTheme.colorScheme.primary
    val gradientColors = when {
        isPlaying -> listOf(LocalQuarotiaColors.current.accent.copy(alpha = 0.6f), LocalQuarotiaColors.current.accent.copy(alpha = 0.3f))
        isPaused -> listOf(LocalQuarotiaColors.current.accentCaption.copy(alpha = 0.6f), LocalQuarotiaColors.current.accentCaption.copy(alpha = 0.3f))
        else -> listOf(primaryColor.copy(alpha = 0.6f), primaryColor.copy(alpha = 0.3f))
    }

    val detailsLabel = localized("Details")
    // Remembered per track id and navController so the lambda stays stable. It is used as the
    // pointerInput key below, so gesture detection restarts only when the target changes.
    val onDetails = remember(music.id, navController) { { navController.navigate(MusicKeyFormatter.format(music.id)) } }
    // Playing pauses, paused resumes, and any other state asks the view model to play this track.
    val onClick: () -> Unit = {
        if (isPlaying) {
            service?.pause()
        } else if (isPaused) {
            service?.resume()
        } else {
            viewModel.playMusic(music)
        }
    }

    // Downloaded tracks react to taps; others only offer the long-press details action
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (isDownloaded) {
                    Modifier.combinedClickable(
                        onLongClickLabel = detailsLabel,
                        onLongClick = onDetails,
                        onClick = onClick
                    )
                } else {
                    // Undownloaded rows get no tap action. A semantics long-click action with the
                    // same label keeps details reachable for accessibility services, and
                    // detectTapGestures handles the physical long press.
                    Modifier
                        .semantics(mergeDescendants = true) {
                            onLongClick(label = detailsLabel) {
                                onDetails()
                                true
                            }
                        }
                        .pointerInput(onDetails) { detectTapGestures(onLongPress = { onDetails() }) }
                }
            )
            .padding(horizontal = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .background(Brush.linearGradient(gradientColors), RoundedCornerShape(12.dp))
                    .let { if (!isDownloaded) it.then(Modifier) else it },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.MusicNote,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = LocalQuarotiaColors.current.onChromeSecondary
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Title colour order is playing, then paused, then downloaded on onSurface.
                // Undownloaded tracks fall back to the dimmer onSurfaceVariant.
                Text(
                    text = music.title,
                    color = when {
                        isPlaying -> LocalQuarotiaColors.current.accent
                        isPaused -> LocalQuarotiaColors.current.accentCaption
                        isDownloaded -> MaterialTheme.colorScheme.onSurface
                        else -> MaterialTheme.colorScheme.onSurfaceVariant
                    },
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge
                )

                val artist = music.artist
                // The artist line is left out entirely when artist is null, so the row gets
                // shorter rather than showing an empty line.
                if (artist != null) {
                    Text(
                        text = artist,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                Text(
                    text = localized("Music"),
                    color = LocalQuarotiaColors.current.onChromeSecondary,
                    style = MaterialTheme.typography.labelSmall
                )
            }

            // The play or pause icon shows only for downloaded tracks, matching the rows that
            // accept taps.
            if (isDownloaded) {
                Icon(
                    imageVector = if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                    contentDescription = if (isPlaying) localized("Pause") else localized("Play"),
                    modifier = Modifier.size(48.dp),
                    tint = if (isPlaying) LocalQuarotiaColors.current.accent else if (isPaused) LocalQuarotiaColors.current.accentCaption else MaterialTheme.colorScheme.primary
                )
            }
        }

        MusicProgressIndicator(music, isPlaying, isPaused, service)
    }
}

@Composable 
fun PlaylistItem(
    playlist: Playlist,
    viewModel: PlaylistViewModel,
    navController: NavController
) {
    val service = rememberPlayerService()

    val playingState = service?.isPlaying?.collectAsState() ?: remember { mutableStateOf(false) }
    val pausedState = service?.isPaused?.collectAsState() ?: remember { mutableStateOf(false) }
    val contextState = service?.playbackContext?.collectAsState() ?: remember { mutableStateOf<PlaybackContext?>(null) }

    // Any context other than PLAYLIST, including null when there is no service, leaves both flags
    // false even if some track is playing.
    val isPlaying = playingState.value && when (val ctx = contextState.value) {
        is PlaybackContext.PLAYLIST -> ctx.playlistId == playlist.id
        else -> false
    }
    val isPaused = pausedState.value && when (val ctx = contextState.value) {
        is PlaybackContext.PLAYLIST -> ctx.playlistId == playlist.id
        else -> false
    }

    val color = PlaylistColors.colorFor(playlist)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                if (isPlaying) {
                    service?.pause()
                } else if (isPaused) {
                    service?.resume()
                } else {
                    viewModel.playPlaylist(playlist)
                }
            }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LibraryComponents.VinylRecord(color = color, size = PlaylistArtSize.value, isPlaying = isPlaying)

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = playlist.name,
                color = if (isPlaying) LocalQuarotiaColors.current.accent else if (isPaused) LocalQuarotiaColors.current.accentCaption else MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )

            // The count uses musicIds, duplicates included. "track" is used only for exactly 1, so
            // 0 and 2 both read "tracks".
            val trackCount = playlist.musicIds.size
            Text(
                text = "$trackCount ${if (trackCount != 1) localized("tracks") else localized("track")}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )

            Text(
                text = localized("Playlist"),
                color = LocalQuarotiaColors.current.accentCaption.copy(alpha = 0.8f),
                style = MaterialTheme.typography.labelSmall
            )
        }

        // When the playlist is idle the icon takes the playlist's own colour, the same one used
        // for its artwork.
        Icon(
            imageVector = if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
            contentDescription = if (isPlaying) localized("Pause") else localized("Play"),
            modifier = Modifier.size(48.dp),
            tint = if (isPlaying) LocalQuarotiaColors.current.accent else if (isPaused) LocalQuarotiaColors.current.accentCaption else color
        )
    }
}
