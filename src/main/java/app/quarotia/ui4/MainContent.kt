/*
 * The content of the root scaffold: the screen container between the status bar and the bottom
 * bar, and the mini player floating over its bottom edge while a track is current. The mini
 * player's measured height is written back to miniPlayerHeight and handed to the screens as
 * LocalBottomPadding, so their last rows stay clear of it.
 */
package app.quarotia.ui4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.changelog.PlayerBar
import app.quarotia.models.Music
import app.quarotia.services.PlaybackContext
import app.quarotia.services.PlayerService
import app.quarotia.ui.components.LocalBottomPadding

@Composable
fun MainContent(
    innerPadding: PaddingValues,
    hasMusic: Boolean,
    miniPlayerHeight: MutableState<Dp>,
    navController: NavHostController,
    playbackContextName: String?,
    density: Density,
    currentMusic: State<Music?>,
    isPlaying: State<Boolean>,
    progress: State<Float>,
    currentPosition: State<Long>,
    duration: State<Long>,
    playbackContext: State<PlaybackContext?>,
    service: PlayerService?,
) {
    // The scaffold's insets are consumed here, so a screen that pads itself for the status bar
    // does not pad twice.
    Box(Modifier.fillMaxSize().padding(innerPadding).consumeWindowInsets(innerPadding)) {
        CompositionLocalProvider(LocalBottomPadding provides if (hasMusic) miniPlayerHeight.value else 0.dp) {
            ScreenContainer(navController, Modifier.fillMaxSize())
        }
        if (hasMusic) {
            // Play/pause in the bump, restart and stop beside the track, and a tap on the track
            // opens its detail screen.
            PlayerBar(
                music = currentMusic.value,
                isPlaying = isPlaying.value,
                progress = progress.value,
                positionMs = currentPosition.value,
                durationSeconds = duration.value,
                playbackContext = playbackContext.value,
                playlistName = playbackContextName,
                onPlayPause = PlayerToggleAction(service, isPlaying, 0),
                onRestart = PlayerToggleAction(service, isPlaying, 1),
                onStop = PlayerStopAction(service, 0),
                onOpen = PlaylistActions(0, currentMusic, navController, true),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .onSizeChanged { miniPlayerHeight.value = with(density) { it.height.toDp() } },
            )
        }
    }
}
