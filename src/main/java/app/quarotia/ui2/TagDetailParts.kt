/*
 * Pieces of the tag screen: the top bar with a back button and the title, and the track list.
 * The list shows the tag view model's last message (a failed play or download) above the tracks,
 * the empty placeholder when the tag has no track, and one MusicListItem per track; a row opens
 * the track's detail screen within the tag, at its position (PlaylistAction).
 */
package app.quarotia.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.quarotia.i18n.localized
import app.quarotia.models.Music
import app.quarotia.ui5.PlaylistAction

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBarScaffold(title: String, navController: NavController) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = localized("Back"))
            }
        }
    )
}

@Composable
fun PlaylistContent(musics: List<Music>, tagName: String, message: String?, navigator: NavController, padding: PaddingValues) {
    LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
        if (message != null) {
            item {
                Text(
                    text = message,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        if (musics.isEmpty()) {
            item { EmptyMusicPlaceholder() }
        }
        itemsIndexed(musics, key = { _, music -> music.id }) { position, music ->
            MusicListItem(music) { PlaylistAction(navigator, music, tagName, position, 2).invoke() }
        }
    }
}
