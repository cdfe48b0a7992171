/*
 * Builds the music list screen and its rows. MusicScreen reads the shared MusicViewModel, its
 * download manager and the player service as StateFlows collected into Compose state. It turns the
 * playlist ids into Music objects and hands them to PlayerScreenContent inside a Scaffold. The top
 * bar's add action and the dialog's dismiss share one showDialog flag. MusicItem draws one track:
 * a play button, title and artist, download progress, duration and a thin bar for the last saved
 * position. When the player service is absent, fixed local false or null states stand in for its
 * flows.
 */
package app.quarotia.ui2

import app.quarotia.i18n.localized
import android.app.Application
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import app.quarotia.models.Music
import app.quarotia.services.PlayerService
import app.quarotia.ui4.rememberPlayerService
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.ui.PlayerScreenContent
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
fun MusicScreen(navController: NavController) {
    val context = LocalContext.current
    // remember keeps the singleton lookup to the first composition, so recompositions reuse the
    // same view model.
    val musicViewModel = remember { 
        MusicViewModel.getInstance(context.applicationContext as Application) 
    }
    
    val downloadManager = musicViewModel.downloadManager
    
    // Each collectAsState recomposes the screen whenever its flow emits a new value.
    val playlistFlow by musicViewModel.playlistFlow.collectAsState()
    val downloadProgress by downloadManager.downloadProgress.collectAsState()
    val downloadErrors by downloadManager.downloadErrors.collectAsState()
    val musicFlow by musicViewModel.musicFlow.collectAsState()
    val musicForPlaylist by musicViewModel.musicForPlaylist.collectAsState()

    // The service can be null here, as the safe calls below show.
    val playerService = rememberPlayerService()
    // When the player service has not been created yet, a local null state stands in so the screen
    // still composes, until the service is published.
    val currentMusic = playerService?.currentMusic?.collectAsState()
        ?: remember { mutableStateOf<Music?>(null) }
    
    val showDialog = remember { mutableStateOf(false) }

    // The playlist is rebuilt only when playlistFlow changes, and ids for which getMusic returns
    // null are dropped. For example, ids [a, b, c] with b unresolved give [a, c].
    val playlist = remember(playlistFlow) {
        playlistFlow.mapNotNull { musicViewModel.getMusic(it) }
    }

    val listState = rememberLazyListState()
    // During a drag, the library reports the source and target item indices, and these are passed
    // straight to moveMusic.
    val reorderableState = rememberReorderableLazyListState(listState) { from, to ->
        musicViewModel.moveMusic(from.index, to.index)
    }

    // Bring the requested track into view
    LaunchedEffect(musicForPlaylist) {
        // The effect restarts each time musicForPlaylist changes and searches the playlist
        // captured by that composition. An id that is not found gives -1, and then nothing
        // scrolls.
        val index = playlist.indexOfFirst { it.id == musicForPlaylist }
        if (index >= 0) {
            listState.animateScrollToItem(index)
        }
    }
    
    // The argument names cross over: PlayerScreenContent's musicFlow receives the resolved
    // playlist, and its musicForPlaylist receives the collected musicFlow value.
    Scaffold(
        topBar = { MusicTopBar(navController = navController, onAddClick = { showDialog.value = true }) },
        content = { padding ->
            PlayerScreenContent(
                padding = padding,
                musicFlow = playlist,
                listState = listState,
                navController = navController,
                currentMusic = currentMusic,
                musicForPlaylist = musicFlow,
                downloadErrors = downloadErrors,
                musicViewModel = musicViewModel,
                reorderableState = reorderableState,
                downloadProgress = downloadProgress
            )
        }
    )
    
    // The dialog stays composed while the flag is true. An outside dismiss request and
    // AddMusicDialog's own onDismiss both clear it.
    if (showDialog.value) {
        Dialog(onDismissRequest = { showDialog.value = false }) {
            AddMusicDialog(navController = navController, onDismiss = { showDialog.value = false })
        }
    }
}

/**
 * Shows a centered placeholder whose single button forwards to the caller's onAddClick.
 */
@Composable
fun EmptyMusicState(onAddClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is decorative, so it has no content description.
            Icon(
                imageVector = Icons.Default.MusicNote,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = localized("No Music Yet"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = localized("Add your first music to get started"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(24.dp))
            Button(onClick = onAddClick) {
                Text(text = localized("Add Music"))
            }
        }
    }
}

/**
 * Renders one track row. downloadProgress is null when no download is tracked, and values below
 * 1.0 show progress indicators.
 */
@Composable
fun MusicItem(
    music: Music,
    downloadProgress: Float?,
    onClick: () -> Unit,
    onDownloadClick: () -> Unit,
    onOpenDetail: () -> Unit,
) {
    val context = LocalContext.current
    // This reads the static service instance at each composition and falls back to remembered
    // constant states while it is null.
    val playerService = PlayerService.instance
    val isPlaying = playerService?.isPlaying?.collectAsState()
        ?: remember { mutableStateOf(false) }
    val isPaused = playerService?.isPaused?.collectAsState()
        ?: remember { mutableStateOf(false) }
    val currentMusicService = playerService?.currentMusic?.collectAsState()
        ?: remember { mutableStateOf<Music?>(null) }

    // Both flags also require the service's current track id to match this row's id, so other rows
    // stay neutral.
    val isCurrentlyPlaying = isPlaying.value && currentMusicService.value?.id == music.id
    val isCurrentlyPaused = isPaused.value && currentMusicService.value?.id == music.id

    // Download status is re-read on every composition, while the saved position is remembered per
    // music.id and only reloaded when the id changes.
    val isDownloaded = music.isDownloaded(context.noBackupFilesDir)
    val lastPosition = remember(music.id) {
        music.getLastPosition(context.noBackupFilesDir)
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The button stays disabled until the file is downloaded. While this track is playing,
            // a tap does nothing, so playback cannot be paused from here. When the track is
            // paused, the tap calls onClick.
            IconButton(
                onClick = { if (!isCurrentlyPlaying) onClick() },
                modifier = Modifier.size(56.dp),
                enabled = isDownloaded
            ) {
                Icon(
                    imageVector = if (isCurrentlyPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                    contentDescription = null,
                    tint = when {
                        // Priority order: playing is green, then paused is orange, then downloaded
                        // uses the primary color, and anything else is dimmed.
                        isCurrentlyPlaying -> Color(0xFF4CAF50)
                        isCurrentlyPaused -> Color(0xFFFF9800)
                        isDownloaded -> MaterialTheme.colorScheme.primary
                        else -> MaterialTheme.colorScheme.onSurfaceVariant
                    }
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            // Tapping the text area opens the detail view, separately from the play button.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onOpenDetail)
            ) {
                // Playing is green, paused is orange, otherwise dimmed until downloaded
                val titleColor = when {
                    isCurrentlyPlaying -> Color(0xFF4CAF50)
                    isCurrentlyPaused -> Color(0xFFFF9800)
                    isDownloaded -> MaterialTheme.colorScheme.onSurface
                    else -> MaterialTheme.colorScheme.onSurfaceVariant
                }
                Text(
                    text = music.title,
                    color = titleColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge
                )

                // A blank artist is treated like a missing one, so neither the text nor its spacer
                // is drawn.
                val artist = music.artist?.takeIf { it.isNotBlank() }
                if (artist != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = artist,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall
                    )
                }

                // The bar appears only while progress is below 1.0. At 1.0 or when null, it is
                // hidden.
                if (downloadProgress != null) {
                    if (downloadProgress < 1.0f) {
                        Spacer(modifier = Modifier.height(4.dp))
                        LinearProgressIndicator(
                            progress = downloadProgress,
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.width(8.dp))

            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // While a download runs, a small spinner shows. Otherwise, an undownloaded track
                // gets a download button, and a downloaded one gets an equal-sized spacer that
                // keeps the duration column aligned.
                if (downloadProgress != null && downloadProgress < 1.0f) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        strokeWidth = 2.dp
                    )
                } else if (!isDownloaded) {
                    IconButton(
                        onClick = onDownloadClick,
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(imageVector = Icons.Default.Download, contentDescription = null)
                    }
                } else {
                    Spacer(modifier = Modifier.size(16.dp))
                }

                // toLong drops the fractional seconds before splitting. For example, 3725.9
                // becomes 3725, so hours 1, minutes 2, seconds 5 gives "1:02:05", and 185 gives
                // "3:05".
                music.duration?.let { duration ->
                    val totalSeconds = duration.toLong()
                    val hours = totalSeconds / 3600
                    val minutes = (totalSeconds % 3600) / 60
                    val seconds = totalSeconds % 60
                    MaterialTheme.typography.labelSmall.let { style ->
                        Text(
                            text = if (hours > 0) {
                                // String.format uses the default locale for digits.
                                String.format("%d:%02d:%02d", hours, minutes, seconds)
                            } else {
                                String.format("%d:%02d", minutes, seconds)
                            },
                            modifier = Modifier.width(45.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.End,
                            style = style
                        )
                    }
                }
            }
        }

        // Playback position bar under the row
        val positionSeconds = lastPosition / 1000.0
        // lastPosition is in milliseconds, so dividing by 1000.0 gives seconds. The bar shows only
        // after more than one second and with a positive duration. For example, 90000 ms of a
        // 360-second track gives 90 / 360 = 0.25, a quarter-width bar.
        val totalDuration = music.duration
        val hasProgress = positionSeconds > 1.0 && totalDuration != null && totalDuration > 0.0
        // Repeating the null check lets Kotlin smart-cast totalDuration for the division.
        val progressFraction = if (hasProgress && totalDuration != null) {
            (positionSeconds / totalDuration).toFloat()
        } else {
            0.0f
        }

        // The 0.5 dp high box holds the line, and its horizontal padding insets it to match the
        // row's 16 dp margins.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .padding(horizontal = 16.dp)
        ) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                if (hasProgress) {
                    // A saved position on a track that is neither playing nor paused is drawn in
                    // gray.
                    val progressColor = when {
                        isCurrentlyPlaying -> Color(0xFF4CAF50)
                        isCurrentlyPaused -> Color(0xFFFF9800)
                        else -> Color.Gray
                    }
                    // The rectangle starts at the left edge, and only its width is scaled by the
                    // fraction.
                    drawRect(
                        color = progressColor,
                        size = size.copy(width = size.width * progressFraction)
                    )
                }
            }
        }
    }
}
