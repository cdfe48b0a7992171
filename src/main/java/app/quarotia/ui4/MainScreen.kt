/*
 * Builds the app's root screen: a Scaffold whose bottom bar, mini player and snackbar host wrap a
 * navigation graph that starts at "music_list". Playback flows from the player service are
 * collected into Compose State and passed to MainContent with the navigation controller. The
 * current back-stack route picks a ScreenConfigs entry, which decides whether the bottom bar and
 * mini player appear. A Box then overlays strips behind the system bars to match the theme
 * colours.
 */
package app.quarotia.ui4

import app.quarotia.i18n.localized
import android.app.Application

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import app.quarotia.models.Music
import app.quarotia.services.PlaybackContext
import app.quarotia.services.TixOpenRouter

import dialogs.AppDialogs

import navigation.BottomTab
import navigation.ScreenConfigs

import palette.navigationBarColor

import app.quarotia.viewmodels.PlaylistViewModel2
import app.quarotia.viewmodels.TagsViewModel

import theme2.LocalQuarotiaColors

@Composable
fun AppContent(showUpdate: Boolean, onUpdateCheckDone: () -> Unit) {
    // The single navController is shared by RouteScaffold, MainContent and the NavHost, so tab
    // taps and screen navigation act on one back stack.
    val navController = rememberNavController()
    val lifecycle = LocalLifecycleOwner.current
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val playerService = rememberPlayerService()
    val density = LocalDensity.current
    val miniPlayerHeight = remember { mutableStateOf(0.dp) }

    // When rememberPlayerService yields null, each flow falls back to a remembered constant (null
    // track, not playing, zero progress and times), so MainContent always receives a State object.
    val currentMusicState = playerService?.currentMusic?.collectAsState()
        ?: remember { mutableStateOf<Music?>(null) }
    val isPlayingState = playerService?.isPlaying?.collectAsState()
        ?: remember { mutableStateOf(false) }
    val progressState = playerService?.progress?.collectAsState()
        ?: remember { mutableStateOf(0f) }
    val positionState = playerService?.currentPosition?.collectAsState()
        ?: remember { mutableStateOf(0L) }
    val durationState = playerService?.duration?.collectAsState()
        ?: remember { mutableStateOf(0L) }
    val playbackContextState = playerService?.playbackContext?.collectAsState()
        ?: remember { mutableStateOf<PlaybackContext?>(null) }

    val navBackStackEntry = navController.currentBackStackEntryAsState().value
    val currentRoute = navBackStackEntry?.destination?.route
    // Only routes listed in fullScreenRoutes get the fullScreen config; every other route,
    // including a null route before the first destination is set, falls back to normal.
    val screenConfig = if (currentRoute in ScreenConfigs.fullScreenRoutes) {
        ScreenConfigs.fullScreen
    } else {
        ScreenConfigs.normal
    }

    // The mini player needs both a current track and a config that allows it; a playing track on a
    // full-screen route still hides it.
    val hasMusic = currentMusicState.value != null && screenConfig.showMiniPlayer

    val playlistRepository = remember {
        PlaylistViewModel2.getInstance(context.applicationContext as Application)
    }
    // Keyed on the playback context value, so the repository lookup reruns only when that context
    // changes; a non-playlist context or an id with no matching playlist yields null, and so does
    // a null context.
    val playingPlaylistName = remember(playbackContextState.value) {
        val playbackCtx = playbackContextState.value
        if (playbackCtx is PlaybackContext.PLAYLIST) {
            playlistRepository.findPlaylist(playbackCtx.playlistId)?.name
        } else {
            null
        }
    }

    DisposableEffect(lifecycle) {
        onDispose { }
    }

    // While the activity is resumed, ticket replies are replayed into the unread badge and the
    // tickets are checked hourly.
    LaunchedEffect(lifecycle) { RepeatOnLifecycleJob(lifecycle) }

    // A tapped ticket notification is opened by the settings screen of the music list: from any
    // other screen the app goes back to that list, as its tab does.
    val tixPending by TixOpenRouter.shared.pending.collectAsState()
    LaunchedEffect(tixPending) {
        if (tixPending != null && currentRoute != "music_list") {
            navController.navigate("music_list") { NavArgBuilder.tabNavOptions(this) }
        }
    }

    AppDialogs()

    val updateDownloadedMessage = localized("Update downloaded")
    val installActionLabel = localized("Install")
    // Keyed on showUpdate, so the effect restarts each time the flag changes. With an indefinite
    // duration, showSnackbar suspends until the user taps the action or the snackbar is dismissed;
    // only the action calls onUpdateCheckDone. If showUpdate turns false first, the coroutine is
    // cancelled and the snackbar is dismissed.
    LaunchedEffect(showUpdate) {
        if (showUpdate) {
            val result = snackbarHostState.showSnackbar(
                message = updateDownloadedMessage,
                actionLabel = installActionLabel,
                duration = SnackbarDuration.Indefinite,
            )
            if (result == SnackbarResult.ActionPerformed) {
                onUpdateCheckDone()
            }
        }
    }

    // The Box lets the system-bar spacers below be drawn over the Scaffold, aligned to the top and
    // bottom edges.
    Box(Modifier.fillMaxSize()) {
        Scaffold(
            bottomBar = {
                if (screenConfig.showBottomBar) {
                    RouteScaffold(currentRoute, navController)
                }
            },
            snackbarHost = { SnackbarHost(snackbarHostState) { NowPlayingBarContent(it) } },
        ) { innerPadding ->
            MainContent(
                innerPadding = innerPadding,
                hasMusic = hasMusic,
                miniPlayerHeight = miniPlayerHeight,
                navController = navController,
                playbackContextName = playingPlaylistName,
                density = density,
                currentMusic = currentMusicState,
                isPlaying = isPlayingState,
                progress = progressState,
                currentPosition = positionState,
                duration = durationState,
                playbackContext = playbackContextState,
                service = playerService,
            )
        }

        val winColors = LocalQuarotiaColors.current
        // Background behind the status bar
        if (!winColors.isNative) {
            Spacer(
                Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .windowInsetsTopHeight(WindowInsets.statusBars)
                    .background(winColors.chromeBg)
            )
        }
        // Background behind the navigation bar while the bottom bar is hidden
        if (!screenConfig.showBottomBar) {
            // The strip uses navigationBarColor(), the same colour RouteScaffold gives the
            // NavigationBar, so the bottom edge keeps its look when the bar disappears.
            Spacer(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .windowInsetsBottomHeight(WindowInsets.navigationBars)
                    .background(navigationBarColor())
            )
        }
    }
}

/**
 * Draws the bottom NavigationBar for the current route, picking a tab and item colours and
 * delegating the items to BottomBarItems with the tag repository.
 */
@Composable
fun RouteScaffold(
    currentRoute: String?,
    navController: NavHostController,
) {
    val ctx = LocalContext.current
    val tagRepo = remember {
        TagsViewModel.getInstance(ctx.applicationContext as Application)
    }

    // Sub-screens map to their parent tab; for example "tag_detail/{tagName}" and
    // "playlist_detail/{playlistId}" both give PLAYLIST, and "schedule_edit/{scheduleId}" gives
    // SCHEDULE. Any route not listed gives null.
    val colorProvider: BottomTab? = when (currentRoute) {
        "playlist_detail/{playlistId}" -> BottomTab.PLAYLIST
        "music_list"                   -> BottomTab.MUSIC
        "schedule"                     -> BottomTab.SCHEDULE
        "tag_detail/{tagName}"         -> BottomTab.PLAYLIST
        "music_add"                    -> BottomTab.MUSIC
        "history"                      -> BottomTab.HISTORY
        "schedule_create"              -> BottomTab.SCHEDULE
        "schedule_edit/{scheduleId}"   -> BottomTab.SCHEDULE
        "playlist"                     -> BottomTab.PLAYLIST
        else                           -> null
    }

    val winColors = LocalQuarotiaColors.current
    // A native theme keeps the Material defaults; a custom theme uses its active and inactive
    // colours, with the selection indicator drawn as the accent colour at 12% alpha.
    val itemColors = if (winColors.isNative) {
        NavigationBarItemDefaults.colors()
    } else {
        NavigationBarItemDefaults.colors(
            selectedIconColor = winColors.chromeAccent,
            selectedTextColor = winColors.chromeAccent,
            indicatorColor = winColors.accent.copy(alpha = 0.12f),
            unselectedIconColor = winColors.onChromeSecondary,
            unselectedTextColor = winColors.onChromeSecondary,
        )
    }

    NavigationBar(containerColor = navigationBarColor()) {
        BottomBarItems(
            colorProvider = colorProvider,
            schemeColors = itemColors,
            currentRoute = currentRoute,
            tagRepo = tagRepo,
            navController = navController,
        )
    }
}

/**
 * Hosts the navigation graph on the shared controller; "music_list" is the start destination,
 * which RouteScaffold maps to the MUSIC tab.
 */
@Composable
fun ScreenContainer(navController: NavHostController, modifier: Modifier) {
    NavHost(
        navController = navController,
        startDestination = "music_list",
        modifier = modifier,
    ) {
        // All destinations are registered by appDestinations, which receives the controller so
        // screens can navigate onward.
        appDestinations(navController)
    }
}
