/*
 * Builds the music library screen. LibraryScreen collects state from the music and playlist view
 * models and the download manager, then passes it to ListContent. The library ids are merged with
 * a local drag order, optionally filtered to drop ids that belong to any playlist, and resolved to
 * Music objects through findMusic. Drag moves update reorderState at once, and saveOrder persists
 * the merged order only when ListContent reports that a move has finished. MusicRow draws one
 * entry from the shared player service state and from files under noBackupFilesDir.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import android.app.Application
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.quarotia.models.Music
import app.quarotia.services.TixOpenRouter
import app.quarotia.ui.components.LibraryInfoDialog
import app.quarotia.ui.components.LocalContentInset
import app.quarotia.ui.components.PlaybackPositionBar
import app.quarotia.ui.modifiers.highlighted
import app.quarotia.ui4.rememberPlayerService
import app.quarotia.theme.currentHighlightSettings
import app.quarotia.util.SnackbarSurface
import app.quarotia.util.mergeOrder
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.PlaylistViewModel2
import java.util.HashSet
import kotlinx.coroutines.launch
import sh.calvin.reorderable.rememberReorderableLazyListState
import theme2.LocalQuarotiaColors

private const val ArtworkSize = 200f
/**
 * Screen entry point. Every value below is kept either in remembered state or in collected flows,
 * so any flow emission recomposes the screen and re-runs only the remember blocks whose keys
 * changed.
 */
@Composable
fun LibraryScreen(
    navController: NavController
) {
    val context = LocalContext.current
    // remember has no key, so the view model instance is looked up once while the screen stays in
    // composition. The application context is used, so the screen's own context is not held.
    val musicViewModel = remember {
        MusicViewModel.getInstance(context.applicationContext as Application)
    }
    val navigate = { route: String -> navController.navigate(route) }
    // Each collectAsState turns a StateFlow into Compose state. The values read here are snapshots
    // for this composition.
    val libraryIds by musicViewModel.musicIds.collectAsState()
    val downloadManager = musicViewModel.downloadManager
    val downloadProgress by downloadManager.downloadProgress.collectAsState()
    val inFlightIds by downloadManager.inFlight.ids.collectAsState()
    val downloadErrors by downloadManager.downloadErrors.collectAsState()
    val errorMessage by musicViewModel.errorMessage.collectAsState()
    val lastAddedMusicId by musicViewModel.lastAddedMusicId.collectAsState()

    // Passed to ListContent as topPadding, not used for any density conversion here.
    val density = LocalContentInset.current
    // rememberSaveable keeps the dialog open across configuration changes, unlike the plain
    // remember state further down.
    var showInfoDialog by rememberSaveable { mutableStateOf(false) }
    // A tapped ticket notification waits for the settings screen, which only this screen opens.
    val tixPending by TixOpenRouter.shared.pending.collectAsState()
    LaunchedEffect(tixPending) { if (tixPending != null) showInfoDialog = true }

    // Derive musicItems from viewModel.musicIds
    val musicItems = remember(libraryIds) {
        // mapNotNull drops ids for which findMusic returns null, so musicItems can be shorter than
        // libraryIds.
        libraryIds.mapNotNull {
            musicViewModel.getMusic(it)
        }
    }

    // Reordering state
    val reorderStateHolder = remember { mutableStateOf(LibraryOrderState(libraryIds)) }
    var reorderState by reorderStateHolder
    // Runs after composition whenever libraryIds changes, and rebuilds reorderState from
    // mergeOrder of the previous local order and the new ids.
    LaunchedEffect(libraryIds) {
        reorderState = LibraryOrderState(mergeOrder(reorderState.orderedIds, libraryIds))
    }
    // Computed during composition from the same two inputs as the effect above, so the list
    // already uses the new ids in the frame before that effect replaces reorderState.
    val localOrderedIds = remember(reorderState, libraryIds) {
        mergeOrder(reorderState.orderedIds, libraryIds)
    }
    val scope = rememberCoroutineScope()
    // The lambda reads reorderState through its state delegate when it is invoked, so it saves the
    // latest drag result. The launch uses the composition scope; the save itself runs in the view
    // model's scope, so it completes even if the screen leaves composition.
    val saveOrder: () -> Unit = {
        scope.launch {
            loadOrder(musicViewModel, mergeOrder(reorderState.orderedIds, libraryIds), reorderStateHolder)
        }
    }

    val playlistViewModel = remember {
        PlaylistViewModel2.getInstance(context.applicationContext as Application)
    }
    val playlistsState by playlistViewModel.playlistsState.collectAsState()
    var hidePlaylistMusic by rememberSaveable { mutableStateOf(false) }

    // Get all IDs that are in playlists
    val idsInPlaylists = remember(playlistsState) {
        // A HashSet gives constant-time membership checks for the filter below, and an id that
        // appears in several playlists counts once.
        playlistsState.flatMapTo(HashSet()) { it.musicIds }
    }

    // Example: with localOrderedIds [a, b, c] and b in a playlist, hiding yields [a, c]. With
    // hiding off, the ordered list is used unchanged.
    val visibleIds = remember(localOrderedIds, idsInPlaylists, hidePlaylistMusic) {
        if (hidePlaylistMusic) {
            localOrderedIds.filterNot { it in idsInPlaylists }
        } else {
            localOrderedIds
        }
    }
    // Only visibleIds are resolved here. musicItems above stays in library order and is passed
    // separately as items.
    val visibleItems = remember(visibleIds) {
        visibleIds.mapNotNull { musicViewModel.getMusic(it) }
    }
    // Example: 10 library ids with 7 visible gives 3. This count feeds the banner below.
    val hiddenCount = libraryIds.size - visibleIds.size
    var tempMessage by remember {
        mutableStateOf<ResultCallbacks?>(null)
    }

    var autoHidden by remember { mutableStateOf(false) }
    // autoHidden follows tempMessage one frame late, because effects run after composition. It is
    // true exactly while a tempMessage is set.
    LaunchedEffect(tempMessage) {
        autoHidden = tempMessage != null
    }
    val hideEnabled = hidePlaylistMusic
    val expanded = autoHidden
    // Banner for the items hidden because they belong to a playlist
    val hiddenBanner = if (hideEnabled && hiddenCount > 0) {
        // expanded comes only from autoHidden, so the Expanded form is shown while a tempMessage
        // is pending and the Collapsed form otherwise.
        if (expanded) {
            Expanded(hiddenCount)
        } else {
            Collapsed(hiddenCount)
        }
    } else null
    val lazyListState = rememberLazyListState()
    // from and to are rows of the lazy list, placed by their keys in visibleItems. When
    // hiding is on, they are positions in the filtered list, so the shown ids and libraryIds are
    // handed to move along with them. This only updates local state; nothing is saved until
    // onMoveFinished.
    val reorderableState = rememberReorderableLazyListState(lazyListState) { from, to ->
        reorderState = reorderState.move(visibleIds.indexOf(from.key), visibleIds.indexOf(to.key), visibleIds, libraryIds)
    }

    // Scrolls to the item whose id is pending
    LaunchedEffect(lastAddedMusicId) {
        // The effect restarts only when lastAddedMusicId changes and uses visibleItems from that
        // composition. If the pending id is hidden or not resolved yet, there is no scroll and the
        // pending id is not cleared.
        val index = visibleItems.indexOfFirst { it.id == lastAddedMusicId }
        if (index >= 0) {
            lazyListState.animateScrollToItem(index)
            musicViewModel.clearLastAddedMusicId()
        }
    }

    // entries is the filtered, ordered list that is displayed. items is the full list derived from
    // libraryIds. orderedIds is the raw local order, before it is merged with libraryIds.
    Scaffold(
        topBar = {
            LibraryTopBar(
                onInfoClick = { showInfoDialog = true },
                onNavigate = navigate
            )
        }
    ) { padding ->
        ListContent(
            padding = padding,
            listState = lazyListState,
            reorderableState = reorderableState,
            entries = visibleItems,
            items = musicItems,
            viewModel = musicViewModel,
            navController = navController,
            onNavigate = navigate,
            downloadProgress = downloadProgress,
            inFlightIds = inFlightIds,
            downloadErrors = downloadErrors,
            errorMessage = errorMessage,
            topPadding = density,
            banner = hiddenBanner,
            hidePlaylistMusic = hidePlaylistMusic,
            onHidePlaylistMusicChange = { hidePlaylistMusic = it },
            tempMessage = tempMessage,
            onTempMessage = { tempMessage = it },
            libraryIds = libraryIds,
            orderedIds = reorderState.orderedIds,
            onMoveFinished = saveOrder,
        )
    }
    // The dialog is drawn outside the Scaffold, and dismissing it only resets the saveable flag.
    if (showInfoDialog) {
        LibraryInfoDialog(onDismiss = { showInfoDialog = false })
    }
}

/**
 * content is not composed. It is handed to SnackbarActionRow as the action callback.
 */
@Composable
fun SnackbarContent(content: () -> Unit) {
    SnackbarSurface {
        SnackbarActionRow(onAction = content)
    }
}

// Row showing a single music item
@Composable
fun MusicRow(
    music: Music,
    downloadProgress: Float?,
    primaryActionClick: MusicActionLambda,
    secondaryActionClick: MusicActionLambda,
    onOpenDetails: NavigateToMusicAction,
    modifier: Modifier
) {
    // Both the download check and the saved position are read from files under noBackupFilesDir.
    val context = LocalContext.current
    val playerService = rememberPlayerService()

    // When no player service is available, each flow is replaced by a remembered constant, so the
    // row renders as idle and not highlighted.
    val isPlayingState = playerService?.isPlaying?.collectAsState()
        ?: remember { mutableStateOf(false) }
    val isPausedState = playerService?.isPaused?.collectAsState()
        ?: remember { mutableStateOf(false) }
    val currentMusicState = playerService?.currentMusic?.collectAsState()
        ?: remember { mutableStateOf<Music?>(null) }

    // Global playing and paused flags count for this row only when the current track has the same
    // id.
    val isThisMusicPlaying = isPlayingState.value && currentMusicState.value?.id == music.id
    val isThisMusicPaused = isPausedState.value && currentMusicState.value?.id == music.id
    val highlightSettings = currentHighlightSettings()
    val colors = LocalQuarotiaColors.current
    val isHighlighted = !highlightSettings.disabled && currentMusicState.value?.id == music.id
    val showPlaying = (isThisMusicPlaying || isThisMusicPaused) && isThisMusicPlaying

    // This check runs on every recomposition, while the saved position below is read once per
    // music.id and does not refresh while the row keeps the same id.
    val isMusicDownloaded = music.isDownloaded(context.noBackupFilesDir)
    // Saved playback position in milliseconds
    val lastPosition = remember(music.id) {
        music.getLastPosition(context.noBackupFilesDir)
    }

    // The whole row is one click target that opens details through the onOpenDetails lambda. The
    // caller's modifier is chained after the row's own highlight and click modifiers.
    val detailsLabel = localized("Details")
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .highlighted(isHighlighted)
            .clickable(onClickLabel = detailsLabel, onClick = onOpenDetails)
            .then(modifier)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button is disabled until the track is downloaded. A click while this track is
            // playing does nothing, but a paused track still triggers primaryActionClick.
            IconButton(
                modifier = Modifier.size(56.dp),
                onClick = { if (!isThisMusicPlaying) primaryActionClick() },
                enabled = isMusicDownloaded
            ) {
                MusicStateIcon(
                    isHighlighted,
                    showPlaying,
                    isThisMusicPlaying,
                    isThisMusicPaused,
                    isMusicDownloaded
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the title column all width left after the icon and trailing
            // controls, so long text ellipsizes instead of pushing them out.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = music.title,
                    style = MaterialTheme.typography.labelLarge,
                    fontWeight = if (isHighlighted) FontWeight.Bold else null,
                    color = when {
                        isHighlighted -> MaterialTheme.colorScheme.primary
                        isThisMusicPlaying -> colors.accent
                        isThisMusicPaused -> colors.accentCaption
                        isMusicDownloaded -> MaterialTheme.colorScheme.onSurface
                        else -> MaterialTheme.colorScheme.onSurfaceVariant
                    },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // A null or blank artist adds neither the spacer nor the text, so such rows are
                // shorter.
                music.artist?.let { artistValue ->
                    if (artistValue.isNotBlank()) {
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(text =
                            artistValue,
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                // The bar appears only while progress is known and below 1f. Null or a finished 1f
                // hides it.
                if (downloadProgress != null && downloadProgress < 1f) {
                    Spacer(modifier = Modifier.height(4.dp))
                    LinearProgressIndicator(
                        progress = downloadProgress,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // Same condition as the linear bar. When no download is running, a track that is
                // not downloaded gets the download arrow. Otherwise a 16dp spacer keeps the
                // trailing column aligned.
                if (downloadProgress != null && downloadProgress < 1f) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        strokeWidth = 2.dp,
                    )
                } else if (!isMusicDownloaded) {
                    IconButton(
                        onClick = { secondaryActionClick() },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null)
                    }
                } else {
                    Spacer(modifier = Modifier.size(16.dp))
                }
                // Duration is treated as seconds and truncated by toLong. Example: 3725.9 gives
                // 3725, so 1 h, 2 min, 5 s, shown as 1:02:05, while 125 shows as 2:05.
                music.duration?.let { d ->
                    val totalSeconds = d.toLong()
                    val hrs = totalSeconds / 3600
                    val mins = (totalSeconds % 3600) / 60
                    val secs = totalSeconds % 60

                    Text(
                        text =
                            if (hrs > 0) {
                                String.format("%d:%02d:%02d", hrs, mins, secs)
                            } else {
                                String.format("%d:%02d", mins, secs)
                            },
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.width(45.dp),
                        textAlign = TextAlign.End,
                    )
                }
            }
        }
        // Played fraction, from the saved position converted to seconds
        val playedSeconds = lastPosition / 1000.0
        val duration = music.duration
        // Example: a saved position of 30000 ms on a 120-second track gives 0.25. Positions up to
        // 1000 ms, a missing duration or a zero duration give 0f, which also avoids dividing by
        // zero.
        val playedFraction = if (playedSeconds > 1.0 && duration != null && duration > 0.0) {
            (playedSeconds / duration).toFloat()
        } else {
            0f
        }
        // The highlight keeps the primary color. Otherwise playing and then paused pick their
        // colors, and an idle row falls back to primary.
        var barColor = MaterialTheme.colorScheme.primary
        if (!isHighlighted) {
            if (isThisMusicPlaying) {
                barColor = colors.accent
            } else if (isThisMusicPaused) {
                barColor = colors.accentCaption
            }
        }
        PlaybackPositionBar(
            progress = playedFraction,
            color = barColor,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}

private const val SpacingTiny = 4f
/**
 * Resolves to 8f through SpacingDefault, which equals SpacingSmall. Declaring it before
 * SpacingDefault works because const values are compile-time constants.
 */
private val SpacingStandard = SpacingDefault
private const val SpacingSmall = 8f
private const val SpacingDefault = SpacingSmall
private const val ZeroSpacing = 0f
