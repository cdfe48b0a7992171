/*
 * Builds the root screen: a scaffold with bottom navigation, the navigation host and an update
 * snackbar, with a playback control bar drawn over it that slides up from the bottom while a track
 * is loaded. One mutable state holds the player service. It starts from getInstance, is filled in
 * by PlayerServiceWaiter, and is replaced on every resume. Each playback value is collected from
 * that service, or falls back to a remembered default while the service is null. The playlist name
 * is looked up only when playback comes from a playlist.
 */
package app.quarotia.ui

import app.quarotia.i18n.localized
import android.app.Application
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.quarotia.models.Music
import app.quarotia.services.PlaybackContext
import app.quarotia.services.PlayerService
import app.quarotia.viewmodels.PlaylistViewModel

@Composable
fun MainContent(
    checkUpdates: Boolean,
    onInstall: () -> Unit
) {
    val navController = rememberNavController()
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val updater = remember { SnackbarHostState() }

    // 監聽 PlayerService 狀態
    val playerServiceState = remember { mutableStateOf<PlayerService?>(PlayerService.getInstance()) }
    // Reading through the delegate makes this composable recompose when the waiter or the resume
    // observer stores a service, which switches the flow collection below from defaults to live
    // values.
    val playerService by playerServiceState

    // 等待 PlayerService 可用
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the polling starts once when this enters composition and is not
        // restarted by recomposition.
        PlayerServiceWaiter(playerServiceState)
    }

    // While the service is null, no flow is collected and a remembered placeholder supplies null,
    // false, 0f or 0L instead.
    val currentMusic by playerService?.currentMusic?.collectAsState() ?: remember { mutableStateOf<Music?>(null) }
    val isPlaying by playerService?.isPlaying?.collectAsState() ?: remember { mutableStateOf(false) }
    val progress by playerService?.progress?.collectAsState() ?: remember { mutableStateOf(0f) }
    val currentPosition by playerService?.currentPosition?.collectAsState() ?: remember { mutableStateOf(0L) }
    val duration by playerService?.duration?.collectAsState() ?: remember { mutableStateOf(0L) }

    // Created once by remember and kept for as long as this composable stays in composition.
    val playlistViewModel = remember {
        val appContext = context.applicationContext as Application
        PlaylistViewModel(appContext)
    }
    val playbackContext by playerService?.playbackContext?.collectAsState() ?: remember { mutableStateOf<PlaybackContext?>(null) }
    // Recomputed only when the playback context changes. The result is null for non-playlist
    // contexts or for an id the view model does not find.
    val playlistName = remember(playbackContext) {
        (playbackContext as? PlaybackContext.PLAYLIST)
            ?.playlistId
            ?.let { id -> playlistViewModel.findPlaylistById(id)?.name }
    }

    // 回到前景時重新取得 PlayerService
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Replaces the held service with whatever getInstance returns now, even if a
                // service was already held.
                playerServiceState.value = PlayerService.getInstance()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the owner changes or this leaves composition stops a stale
        // lifecycle from writing into this state.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val updateMessage = localized("Update downloaded")
    val installLabel = localized("Install")
    // Restarts whenever checkUpdates changes, which cancels any snackbar still waiting from the
    // previous launch.
    LaunchedEffect(checkUpdates) {
        UpdateInstallEffect(checkUpdates, updater, updateMessage, installLabel, onInstall)
    }

    // The Box lets the control bar overlay the scaffold's content at the bottom instead of taking
    // layout space.
    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            bottomBar = { BottomBar(navController) },
            snackbarHost = { SnackbarHost(updater) }
        ) { innerPadding ->
            AppNavHost(navController, innerPadding)
        }
        // 有正在播放的音樂時從底部滑出播放控制列
        AnimatedVisibility(
            visible = currentMusic != null,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(initialOffsetY = { it }, animationSpec = tween(300)),
            exit = slideOutVertically(targetOffsetY = { it }, animationSpec = tween(300))
        ) {
            ControlsContent(
                playlistName = playlistName,
                isPlaying = isPlaying,
                playerService = playerService,
                currentMusic = currentMusic,
                progress = progress,
                currentPosition = currentPosition,
                duration = duration,
                playbackContext = playbackContext,
                navController = navController
            )
        }
    }
}

@Composable
fun BottomBar(navController: NavHostController) {
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // Null until the navigation host has a destination on its back stack.
    val currentRoute = navBackStackEntry?.destination?.route
    NavigationBar {
        BottomBarItems(currentRoute, navController)
    }
}
