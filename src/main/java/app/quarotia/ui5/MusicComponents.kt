/*
 * Shows a full-screen picker that lists every music in the library, and the row composable used
 * for each entry. AddMusicScreen reads the library's id list from the view model and resolves each
 * id to a Music. It then renders one MusicRow per result, under an optional clickable header.
 * Picking a row through either its icon or its text calls onAdd, shows the title in a short toast
 * and then calls onDismiss, so the caller must close the screen in onDismiss. MusicRow holds no
 * state of its own, and its check or plus icon depends only on isAdded.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import android.app.Application
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.quarotia.models.Music
import app.quarotia.viewmodels.MusicViewModel

val IconSize = 40.dp
val HorizontalPadding = 24.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddMusicScreen(
    selectedMusics: List<Music>,
    onAdd: (Music) -> Unit,
    onDismiss: () -> Unit,
    headerText: String? = null,
    onHeaderClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // Remembered without a key, so the same view model instance serves this screen for as long as
    // it stays composed; the application context is cast to Application before the lookup.
    val viewModel = remember { MusicViewModel.getInstance(context.applicationContext as Application) }
    // Each new id list from the flow recomposes the screen and, through the remember key below,
    // rebuilds the resolved list.
    val musicIds by viewModel.musicIds.collectAsState()
    // Ids without a matching music in the library are dropped.
    val musics = remember(musicIds) { musicIds.mapNotNull { viewModel.getMusic(it) } }
    // A set turns the per-row isAdded check into a hash lookup; it relies on Music's equality and
    // is rebuilt only when a new list is passed in.
    val selectedSet = remember(selectedMusics) { selectedMusics.toSet() }
    // Order matters: onAdd runs before the toast and onDismiss, so the caller already holds the
    // new music when it closes the screen. Music that is already added goes through the same path,
    // and isAdded changes only the icon.
    val onSelect: (Music) -> Unit = { music ->
        onAdd(music)
        Toast.makeText(context, music.title, Toast.LENGTH_SHORT).show()
        onDismiss()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(localized("Add")) },
                navigationIcon = {
                    IconButton(onClick = onDismiss) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                },
            )
        },
    ) { innerPadding ->
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = innerPadding) {
            // Only null hides the header; an empty string still adds a clickable row.
            if (headerText != null) {
                item {
                    Text(
                        text = headerText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onHeaderClick)
                            .padding(HorizontalPadding),
                    )
                }
            }
            items(musics) { music ->
                MusicRow(
                    music = music,
                    isAdded = music in selectedSet,
                    onToggle = { onSelect(music) },
                    onClick = { onSelect(music) },
                )
            }
        }
    }
}

@Composable
fun MusicRow(
    music: Music,
    isAdded: Boolean,
    onToggle: () -> Unit,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onToggle, modifier = Modifier.size(IconSize)) {
            Icon(if (isAdded) Icons.Default.Check else Icons.Default.Add, contentDescription = null)
        }
        // weight(1f) lets the text area take all the width left after the icon button, which makes
        // it the larger tap target.
        Row(
            modifier = Modifier
                .weight(1f)
                .clickable(onClickLabel = localized("Add"), onClick = onClick)
                .padding(start = 8.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(music.title, style = MaterialTheme.typography.bodyMedium)
                // A null or blank artist leaves out the second line, so the row shows the title
                // only.
                val artist = music.artist?.takeUnless { it.isBlank() }
                if (artist != null) {
                    Text(
                        artist,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            val duration = music.duration
            if (duration != null) {
                // Any fraction of a second is truncated. Example: 3725 gives 1 hour, 2 minutes and
                // 5 seconds, shown as 1:02:05; 185 gives 0 hours and is shown as 3:05.
                val totalSeconds = duration.toDouble().toLong()
                val hours = totalSeconds / 3600
                val minutes = totalSeconds % 3600 / 60
                val seconds = totalSeconds % 60
                // h:mm:ss from one hour on, m:ss below.
                val text = if (hours > 0L) {
                    "%d:%02d:%02d".format(hours, minutes, seconds)
                } else {
                    "%d:%02d".format(minutes, seconds)
                }
                Text(
                    text,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
