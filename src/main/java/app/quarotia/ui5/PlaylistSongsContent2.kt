/*
 * Draws a playlist's song section on the theme background. The surface gets the ElevatedShadow
 * shadow when isElevated is true and no shadow otherwise. Every other argument goes unchanged to
 * PlaylistSongsBody, which does the actual layout, so the elevation choice is the only decision
 * made here.
 */
package app.quarotia.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.unit.dp
import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.viewmodels.PlaylistViewModel2
import app.quarotia.ui2.LambdaDispatcher
import app.quarotia.lists.SongListState
import app.quarotia.navigation.AppNavigator

@Composable
fun PlaylistSongsContent2(
    isElevated: Boolean,
    currentMusic: Music?,
    isPlaying: Boolean,
    isSelected: Boolean,
    playlist: Playlist,
    index: Int,
    actions: FilterUpdater,
    callbacks: PlaylistRow,
    songs: List<Music>,
    listState: SongListState,
    dispatcher: LambdaDispatcher,
    selectedState: MutableState<Boolean>,
    viewModel: PlaylistViewModel2,
    navController: AppNavigator,
    title: String,
    expandedState: MutableState<Boolean>
){
    // For example, isElevated false gives 0.dp, which leaves a flat surface.
    Surface(
        color = MaterialTheme.colorScheme.background,
        shadowElevation = if (isElevated) ElevatedShadow else 0.dp) {
        // State holders and the dispatcher are forwarded as the same objects, so the body's writes
        // reach the caller's state directly.
        PlaylistSongsBody(
            playlist = playlist,
            currentMusic=currentMusic,
            isPlaying = isPlaying,
            isSelected = isSelected,
            index = index,
            actions=actions,
            callbacks=callbacks,
            songs=songs,
            listState = listState,
            dispatcher= dispatcher,
            selectedState=selectedState,
            viewModel= viewModel,
            navController=navController,
            title = title,
            expandedState = expandedState)
    }
}
