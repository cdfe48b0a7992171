/*
 * Compose UI that lists the tracks filed under one tag. TagDetailScreen finds the tag by name in
 * the TagsViewModel's tag flow and reports it back through selectTag. It then turns the tag's
 * music ids into Music objects through MusicViewModel and passes them to PlaylistContent inside a
 * Scaffold. MusicListItem draws one track row: playback state comes from the player service,
 * download progress from the tag view model's download manager, and the saved listening position
 * from files under noBackupFilesDir. EmptyMusicPlaceholder is a centred icon and label with no
 * inputs.
 */
package app.quarotia.ui2

import app.quarotia.i18n.localized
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
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.quarotia.models.Music
import app.quarotia.ui4.rememberPlayerService
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.TagsViewModel
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController
// -----------------------------
// TagDetailScreen
// -----------------------------
@Composable
fun TagDetailScreen(
    tagName: String,
    navController: NavController
) {
    val context = LocalContext.current
    // remember has no keys, so getInstance runs only when this call site first enters composition;
    // the cast relies on applicationContext being the Application object.
    val tagViewModel: TagsViewModel = remember {
        TagsViewModel.getInstance(context.applicationContext as android.app.Application)
    }
    val musicViewModel: MusicViewModel = remember {
        MusicViewModel.getInstance(context.applicationContext as android.app.Application)
    }

    // Both flows are turned into Compose state, so any new emission recomposes the screen and
    // feeds the remember and LaunchedEffect keys below.
    val tagGroups = tagViewModel.tags.collectAsState()
    val message = tagViewModel.messageFlow.collectAsState()

    // Keyed on both the list and the name, so the lookup runs again when the flow emits or the
    // route argument changes; it yields null when no tag has exactly this name, for example before
    // the list has loaded.
    val tag = remember(tagGroups.value, tagName) {
        tagGroups.value.firstOrNull { it.tag == tagName }
    }

    // Runs again each time the resolved tag changes, including a change to or from null, so the
    // view model always holds the tag this screen is showing.
    LaunchedEffect(tag) {
        tagViewModel.selectTag(tag)
    }

    // Ids that getMusic cannot resolve are dropped, and a null tag gives an empty list; the list
    // is rebuilt only when tag changes, not when MusicViewModel's own data changes.
    val musics = remember(tag) {
        tag?.musicIds?.mapNotNull { musicViewModel.getMusic(it) } ?: emptyList()
    }

    // The content lambda gets the Scaffold's inner padding and passes it on, so the list is laid
    // out below the app bar.
    Scaffold(
        topBar = {
            AppBarScaffold(title = "Tag: $tagName", navController = navController)
        },
        content = { padding: PaddingValues ->
            PlaylistContent(
                musics = musics,
                tagName = tagName,
                message = message.value,
                navigator = navController,
                padding = padding
            )
        }
    )
}

// -----------------------------
// EmptyMusicPlaceholder
// -----------------------------
@Composable
fun EmptyMusicPlaceholder() {
    // The Box fills all available space and centres the column, so the icon and label sit in the
    // middle of whatever area the caller gives it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = Icons.Filled.MusicNote,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = localized("No Music"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

// -----------------------------
// MusicListItem
// -----------------------------
@Composable
fun MusicListItem(music: Music, navigator: () -> Unit) {
    val context = LocalContext.current
    val tagViewModel: TagsViewModel = remember {
        TagsViewModel.getInstance(context.applicationContext as android.app.Application)
    }
    val playerService = rememberPlayerService()
    // Download state is read from files under noBackupFilesDir on each recomposition of the row.
    val isDownloaded = music.isDownloaded(context.noBackupFilesDir)
    // rememberPlayerService can return null; the remembered false and null states let the row
    // render as idle until a service exists.
    val isPlaying by playerService?.isPlaying?.collectAsState() ?: remember { mutableStateOf(false) }
    val currentMusic by playerService?.currentMusic?.collectAsState() ?: remember { mutableStateOf<Music?>(null) }
    // A row counts as playing only when the player is playing and its current track has this row's
    // id, so at most the matching row shows Pause.
    val isCurrentPlaying = isPlaying && currentMusic?.id == music.id

    val downloadProgressMap by tagViewModel.getDownloadManager().downloadProgress.collectAsState()
    // The progress map is keyed by music id; null means this track has no tracked download, and a
    // value below 1f means a download is still running.
    val isDownloading = downloadProgressMap[music.id]
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = navigator)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Playback is possible only for downloaded tracks; togglePlayback receives
            // isCurrentPlaying so it can tell whether to pause this track or start it.
            IconButton(
                onClick = { tagViewModel.togglePlayback(music, isCurrentPlaying) },
                modifier = Modifier.size(56.dp),
                enabled = isDownloaded
            ) {
                Icon(
                    imageVector = if (isCurrentPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = null,
                    tint = if (isDownloaded) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f)) {
                // The title has three colours: green for the playing track, full onSurface for
                // downloaded tracks, and 60% alpha for tracks not yet downloaded.
                Text(
                    text = music.title,
                    color = if (isCurrentPlaying) {
                        Color(0xFF4CAF50)
                    } else if (isDownloaded) {
                        MaterialTheme.colorScheme.onSurface
                    } else {
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                    },
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The artist line and its spacer appear only when the artist is non-null and not
                // blank.
                music.artist?.takeIf { it.isNotBlank() }?.let {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = it,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The bar shows only while progress is below 1f; once the map holds 1f or more it
                // disappears.
                isDownloading?.let { progress ->
                    if (progress < 1f) {
                        Spacer(modifier = Modifier.height(4.dp))
                        LinearProgressIndicator(
                            progress = progress,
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
                // The trailing slot shows a spinner while downloading, a download button when the
                // file is missing and no download is running, and otherwise a spacer of the
                // spinner's size.
                if (isDownloading != null && isDownloading < 1f) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        strokeWidth = 2.dp
                    )
                } else if (!isDownloaded) {
                    IconButton(
                        onClick = { tagViewModel.download(music) },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(imageVector = Icons.Filled.Download, contentDescription = null)
                    }
                } else {
                    // Keeps the column aligned when there is nothing to show
                    Spacer(modifier = Modifier.size(16.dp))
                }

                // Duration
                music.duration?.let {
                    // Duration is in seconds; for example, 3725 splits into 1 h, 2 min and 5 s and
                    // shows as 1:02:05, while 185 shows as 3:05 because the hours field is dropped
                    // when it is zero.
                    val totalSeconds = it.toLong()
                    val hours = totalSeconds / 3600
                    val minutes = (totalSeconds % 3600) / 60
                    val seconds = totalSeconds % 60
                    val formatted = if (hours > 0) {
                        String.format("%d:%02d:%02d", hours, minutes, seconds)
                    } else {
                        String.format("%d:%02d", minutes, seconds)
                    }
                    Text(
                        text = formatted,
                        modifier = Modifier.width(45.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }

        // Divider line under the item
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
        ) {
            // The full-width faint divider is drawn first; Box stacks later children on top, so
            // the progress overlay paints over it from the left edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(MaterialTheme.colorScheme.outline.copy(alpha = 0.3f))
            )

            // Progress overlay
            val lastPos = music.getLastPosition(context.noBackupFilesDir)
            val durationVal = music.duration
            // The overlay appears only when the saved position is past one second and the duration
            // is positive, which also rules out dividing by zero.
            if (lastPos > 1000L && durationVal != null && durationVal > 0) {
                // The position is in milliseconds, so the duration is scaled by 1000; for example,
                // 90000 ms into a 180 s track gives 0.5 and half the width, and coerceIn keeps
                // stale positions past the end at full width.
                val progress = (lastPos.toDouble() / (durationVal * 1000)).coerceIn(0.0, 1.0)
                Box(
                    modifier = Modifier
                        .fillMaxWidth(progress.toFloat())
                        .height(0.5.dp)
                        .background(
                            if (isCurrentPlaying) {
                                // The overlay uses the same green as the title of the playing
                                // track, at 60% alpha.
                                Color(0xFF4CAF50).copy(alpha = 0.6f)
                            } else {
                                MaterialTheme.colorScheme.primary.copy(alpha = 0.6f)
                            }
                        )
                )
            }
        }
    }
}
