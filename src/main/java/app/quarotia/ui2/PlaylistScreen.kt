/*
 * Shows one playlist from the shared PlaylistViewModel: it finds the playlist by id in the view
 * model's playlist list, shows a not-found page when nothing matches, and otherwise turns the
 * playlist's music ids into tracks. Playback state comes from PlayerService when an instance
 * exists. Combined with the playlist id, it decides whether this playlist is the one playing,
 * which drives the spinning vinyl header, the shuffle button and the highlighted row. Taps go back
 * to the view model (play, shuffle, delete) or to the NavController (player, edit route, back).
 * playlistColor gives the header, title badge and highlighted row one shared color per playlist.
 */
package app.quarotia.ui2

import app.quarotia.i18n.localized
import android.app.Application
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.QueueMusic
import androidx.compose.material.icons.filled.DownloadDone
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.ShuffleOn
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.services.PlaybackContext
import app.quarotia.services.PlayerService
import app.quarotia.viewmodels.PlaylistViewModel
import kotlinx.coroutines.launch

/**
 * Entry composable for the playlist route; playlistId may be null, which simply finds no playlist
 * and leads to the not-found page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistRoute(
    playlistId: String?,
    navController: NavController
) {
    val context = LocalContext.current
    // Remembered so the singleton lookup runs once while this route stays in composition, not on
    // every recomposition.
    val viewModel = remember {
        PlaylistViewModel.getInstance(context.applicationContext as Application)
    }

    val playlistsState by viewModel.playlistsState.collectAsState()
    // Recomputed only when the playlist list or the id changes; the result is null when the id is
    // null or no playlist carries it.
    val playlist = remember(playlistsState, playlistId) {
        playlistsState.find { it.id == playlistId }
    }
    // Returning here skips the whole screen, so everything below can treat playlist as non-null.
    if (playlist == null) {
        PlaylistNotFound(navController)
        return
    }

    val allMusic by viewModel.allMusic.collectAsState()
    // Keyed on musicIds alone, so the list is rebuilt when the playlist's id list changes; ids for
    // which getMusicById returns null are dropped, so musicItems can be shorter than musicIds and
    // the header count follows musicItems.
    val musicItems = remember(playlist.musicIds) {
        playlist.musicIds.mapNotNull { viewModel.getMusicById(it) }
    }
    // Local UI flag flipped by the shuffle button; it only picks the shuffle icon and is not read
    // back from the player.
    var isShuffled by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    var showEditDialog by remember { mutableStateOf(false) }
    // Set by tapping a row and cleared again by the effect further down once navigation has
    // started.
    var selectedMusic by remember { mutableStateOf<Music?>(null) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // May be null, which is why each flow below is read with ?. and backed by a remembered
    // fallback state.
    val playerService = remember { PlayerService.getInstance() }

    // Without a running service, fall back to idle placeholder states
    val playbackContext by playerService?.playbackContext?.collectAsState()
        ?: remember { mutableStateOf<PlaybackContext?>(null) }
    val isPlaying by playerService?.isPlaying?.collectAsState()
        ?: remember { mutableStateOf(false) }
    val isPaused by playerService?.isPaused?.collectAsState()
        ?: remember { mutableStateOf(false) }
    val currentMusic by playerService?.currentMusic?.collectAsState()
        ?: remember { mutableStateOf<Music?>(null) }
    val favoriteIds by viewModel.favoriteIds.collectAsState()
    val downloadedIds by viewModel.downloadedIds.collectAsState()
    var showPlayingIndicator by remember { mutableStateOf(false) }

    // True only when the player reports a PLAYLIST context whose playlistId equals this playlist's
    // id; any other context type gives false.
    val isCurrentPlaylist = remember(playbackContext, playlist.id) {
        val current = playbackContext
        if (current is PlaybackContext.PLAYLIST) current.playlistId == playlist.id else false
    }

    // The keys cover both inputs of isCurrentPlaylist plus isPlaying, so the indicator is
    // refreshed whenever any of them changes. Example: same playlist but paused gives isPlaying
    // false, so the vinyl stops spinning and the play overlay comes back.
    LaunchedEffect(playbackContext, isPlaying, playlist.id) {
        showPlayingIndicator = isCurrentPlaylist && isPlaying
    }

    // Runs when the track count changes, for example after tracks are added or removed, and jumps
    // to the top so the header is visible; with no tracks it does nothing.
    LaunchedEffect(musicItems.size) {
        if (musicItems.isNotEmpty()) {
            scope.launch { listState.scrollToItem(0) }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { PlaylistTitle(playlist) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { showEditDialog = true }) {
                        Icon(Icons.Filled.Edit, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            item {
                // The header's artwork is the play target: tapping it plays the resolved
                // musicItems in order through the view model.
                PlaylistHeader(playlist, musicItems.size, showPlayingIndicator) {
                    viewModel.playPlaylist(context, playlist, musicItems)
                }
            }
            item {
                // The shuffle button only appears when this playlist is already the playing one;
                // its icon follows the local isShuffled flag, which is flipped before the view
                // model is asked to shuffle.
                ActionButtons(
                    isCurrentPlaylist = isCurrentPlaylist,
                    isPlaying = isShuffled,
                    onPlayToggle = { viewModel.playPlaylist(context, playlist, musicItems) },
                    onShuffle = {
                        isShuffled = !isShuffled
                        viewModel.shufflePlaylist(context, playlist, musicItems)
                    }
                )
            }
            // For an empty playlist this message item replaces the rows, since items(musicItems)
            // below then emits nothing.
            if (musicItems.isEmpty()) {
                item { EmptyPlaylistMessage() }
            }
            // A row counts as current only when this playlist is playing or paused and the
            // player's track id matches. Example: another playlist playing the same track gives
            // false, because isCurrentPlaylist is false.
            items(musicItems) { music ->
                val isCurrent = isCurrentPlaylist && (isPlaying || isPaused) && currentMusic?.id == music.id
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { selectedMusic = music }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Title color picks the first matching case: the playlist color for the
                    // current track, the default text color for tracks found in allMusic, and a
                    // muted color otherwise.
                    Text(
                        text = music.title,
                        modifier = Modifier.weight(1f),
                        color = when {
                            isCurrent -> playlistColor(playlist)
                            // Color.Unspecified lets Text fall back to the surrounding content
                            // color instead of setting one.
                            music in allMusic -> Color.Unspecified
                            else -> MaterialTheme.colorScheme.onSurfaceVariant
                        },
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // Favorite and downloaded badges are independent, so a row can show none, one
                    // or both icons.
                    if (music.id in favoriteIds) {
                        Icon(Icons.Filled.Favorite, contentDescription = null)
                    }
                    if (music.id in downloadedIds) {
                        Icon(Icons.Filled.DownloadDone, contentDescription = null)
                    }
                }
            }
            item {
                // Only opens the confirmation dialog; the playlist is deleted from inside that
                // dialog.
                TextButton(
                    onClick = { showDeleteDialog = true },
                    modifier = Modifier.padding(16.dp)
                ) {
                    Text(localized("Delete playlist"))
                }
            }
        }
    }

    // The effect is keyed on the selected track; it navigates to the player and then clears the
    // selection, so the if turns false and the effect leaves composition until the next tap.
    if (selectedMusic != null) {
        LaunchedEffect(selectedMusic) {
            navController.navigate("player")
            selectedMusic = null
        }
    }

    if (showEditDialog) {
        Dialog(onDismissRequest = { showEditDialog = false }) {
            // Closes the dialog before navigating so it is not still showing if this screen is
            // composed again after returning.
            TextButton(onClick = {
                showEditDialog = false
                navController.navigate("edit_playlist/$playlistId")
            }) {
                Text(localized("Edit playlist"))
            }
        }
    }
    if (showDeleteDialog) {
        Dialog(onDismissRequest = { showDeleteDialog = false }) {
            // Deletes first, then closes the dialog and pops back; should the playlist list drop
            // this playlist while the screen is still composed, the find above would return null
            // and the not-found page would replace the screen.
            TextButton(onClick = {
                viewModel.deletePlaylist(playlist)
                showDeleteDialog = false
                navController.popBackStack()
            }) {
                Text(localized("Delete playlist"))
            }
        }
    }
}

// =================================================================================
// NOT FOUND
// =================================================================================

@Composable
private fun PlaylistNotFound(navController: NavController) {
    // Full-screen centered fallback with a warning icon, a message and a button that pops the back
    // stack.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                imageVector = Icons.Filled.Warning,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = localized("Playlist not found"),
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(16.dp))
            Button(onClick = { navController.popBackStack() }) {
                Text(localized("Go back"))
            }
        }
    }
}

// =================================================================================
// HEADER
// =================================================================================

@Composable
private fun PlaylistHeader(
    playlist: Playlist,
    trackCount: Int,
    showFooter: Boolean,
    navigator: () -> Unit
) {
    val color = playlistColor(playlist)
    // Exactly one track uses its own phrase; any other count, including zero, goes through the
    // format string. Example: 0 gives "0 tracks" and 12 gives "12 tracks", in the default locale.
    val tracksText = if (trackCount == 1) {
        localized("one track")
    } else {
        String.format(localized("%d tracks"), trackCount)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole 180dp artwork area is clickable and calls navigator, which the route wires to
        // playing the playlist.
        Box(
            modifier = Modifier
                .size(180.dp)
                .clickable(onClick = navigator),
            contentAlignment = Alignment.Center
        ) {
            // The size passed here is 180f, which selects the fastest rotation speed in
            // VinylArtwork; showFooter decides whether the disc spins.
            VinylArtwork(color, 180f, showFooter)
            // Play overlay while the vinyl is not spinning
            if (!showFooter) {
                // A 68dp surface-colored circle that holds a 64dp play icon tinted with the
                // playlist color, drawn on top of the vinyl.
                Box(
                    modifier = Modifier
                        .size(68.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.surface),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Filled.PlayArrow,
                        contentDescription = localized("Play All"),
                        modifier = Modifier.size(64.dp),
                        tint = color
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = playlist.name,
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = tracksText,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Top bar title: a 32dp badge stacks a gradient disc of the playlist color (alpha 0.8 to 0.4), a
 * 10dp surface-colored dot and a 10dp note icon, followed by the playlist name on one ellipsized
 * line.
 */
@Composable
private fun PlaylistTitle(playlist: Playlist) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(32.dp),
            contentAlignment = Alignment.Center
        ) {
            val color = playlistColor(playlist)
            // Drawn first so the dot and icon that follow sit on top of it; Box stacks its
            // children in order.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(
                        Brush.linearGradient(
                            listOf(color.copy(alpha = 0.8f), color.copy(alpha = 0.4f))
                        )
                    )
            )
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.surface)
            )
            Icon(
                imageVector = Icons.Filled.MusicNote,
                contentDescription = null,
                modifier = Modifier.size(10.dp),
                tint = color
            )
        }
        Text(
            text = playlist.name,
            style = MaterialTheme.typography.titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

// =================================================================================
// ACTION BUTTONS
// =================================================================================

@Composable
private fun ActionButtons(
    isCurrentPlaylist: Boolean,
    isPlaying: Boolean,
    onPlayToggle: () -> Unit,
    onShuffle: () -> Unit,
) {
    // The play button sits at the start, and the weighted spacer pushes the shuffle button, when
    // shown, to the far end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = onPlayToggle,
            modifier = Modifier.size(48.dp)
        ) {
            Icon(Icons.Filled.PlayArrow, contentDescription = null)
        }
        Spacer(modifier = Modifier.weight(1f))
        // Hidden unless this playlist is the one in the playback context, so shuffling is only
        // offered for the active playlist.
        if (isCurrentPlaylist) {
            IconButton(
                onClick = onShuffle,
                modifier = Modifier.size(48.dp)
            ) {
                // The caller passes its shuffle flag as isPlaying, so this picks the "on" icon
                // while shuffle is toggled on.
                Icon(
                    imageVector = if (isPlaying) Icons.Filled.ShuffleOn else Icons.Filled.Shuffle,
                    contentDescription = null
                )
            }
        }
    }
}

// =================================================================================
// EMPTY STATE
// =================================================================================

@Composable
private fun EmptyPlaylistMessage() {
    // Centered icon and two lines of muted text, shown as a single list item when the playlist
    // resolves to no tracks.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.QueueMusic,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = localized("No music in this playlist"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = localized("Add music to get started"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

// =================================================================================
// VINYL ARTWORK (Album Cover)
// =================================================================================

@Composable
private fun VinylArtwork(
    playlistColor: Color,
    artworkSize: Float,
    isPlaying: Boolean,
) {
    // One infinite transition drives both angles below; their values keep advancing, but each is
    // applied only while isPlaying is true.
    val infiniteTransition = rememberInfiniteTransition()

    // Rotation duration based on size (larger = faster rotation)
    val rotationDuration = when {
        // The header passes 180f, which lands here: one full turn every 2000 ms.
        artworkSize >= 150.0f -> 2000
        artworkSize >= 100.0f -> 2500
        else -> 3000
    }

    // Rotation animation
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(rotationDuration, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "vinyl_rotation_angle"
    )
    // Fixed 2000 ms per turn whatever the artwork size, so at 180f the note turns at the same
    // speed as the disc.
    val noteRotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "note_rotation"
    )

    Box(
        modifier = Modifier.size(artworkSize.dp),
        contentAlignment = Alignment.Center
    ) {
        // Only this inner box is rotated; the label, note and MusicBars drawn after it stay
        // upright apart from their own rotations.
        Box(
            modifier = Modifier
                .size(artworkSize.dp)
                .rotate(if (isPlaying) rotation else 0f)
        ) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                // With no radius or center given, the circle fills the canvas, so the disc is
                // exactly artworkSize in diameter.
                drawCircle(color = playlistColor)
            }
        }

        // Center label with music note
        Box(
            modifier = Modifier
                .size((0.33f * artworkSize).dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surface)
        )
        // Example at 180f: the center label is 59.4dp and the note 50.4dp, so the note sits inside
        // the label circle.
        val noteSize = 0.28f * artworkSize
        // While playing, the note spins and takes a fixed tint; otherwise it is still and uses the
        // playlist color.
        Icon(
            imageVector = Icons.Filled.MusicNote,
            contentDescription = null,
            modifier = Modifier
                .size(noteSize.dp)
                .rotate(if (isPlaying) noteRotation else 0f),
            tint = if (isPlaying) Color(0xFF4CAF50) else playlistColor
        )
        // Placed right of center by the note size and above center by 0.38 of the artwork. Example
        // at 180f: x is 50.4dp and y is -68.4dp, near the upper right edge of the disc.
        MusicBars(
            isPlaying,
            artworkSize,
            Modifier.offset(x = noteSize.dp, y = (-artworkSize * 0.38f).dp)
        )
    }
}

// =================================================================================
// TONEARM ANIMATION
// =================================================================================

@Composable
private fun MusicBars(
    isPlaying: Boolean,
    fontSize: Float,
    modifier: Modifier
) {
    // All sizes scale from the artwork size passed as fontSize. Example at 180f: the arm is 72dp
    // long and barSpacing is 4.5dp.
    val barHeight = fontSize * 0.4f
    val barSpacing = fontSize * 0.025f
    // The floors keep the arm at least 3.5dp thick and the head at least 4dp for small artwork; at
    // 180f both come out as 4.5dp.
    val armThickness = maxOf(3.5.dp, barSpacing.dp)
    val headThickness = maxOf(4.dp, barSpacing.dp)

    // The arm swings onto the record while playing
    val rotation by animateFloatAsState(
        targetValue = if (isPlaying) -72f else -100f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = 200f
        )
    )

    // Laid out end-aligned: the arm comes first, then a 2dp gap, then the round pivot.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // graphicsLayer rotates around the box's center by default, so the arm swings about its
        // midpoint between -100 degrees at rest and -72 degrees while playing; the bouncy spring
        // overshoots a little on each change.
        Box(
            modifier = Modifier
                .width(barHeight.dp)
                .height(armThickness)
                .graphicsLayer { rotationZ = rotation }
        ) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                val armColor = if (isPlaying) Color.White else Color.LightGray
                // A corner radius of half the thickness gives the arm fully rounded ends.
                drawRoundRect(
                    color = armColor,
                    cornerRadius = CornerRadius(armThickness.toPx() / 2f)
                )
                // The head is centered on the arm's far end, and its radius is larger than half
                // the arm's thickness, so it reaches past the arm's height.
                drawCircle(
                    color = armColor,
                    radius = headThickness.toPx(),
                    center = Offset(size.width, size.height / 2f)
                )
            }
        }
        Spacer(modifier = Modifier.width(2.dp))
        // Round pivot 2.5 times the arm thickness (11.25dp at 180f), filled with a soft white
        // radial gradient.
        Box(
            modifier = Modifier
                .size(armThickness * 2.5f)
                .clip(CircleShape)
                .background(
                    Brush.radialGradient(
                        listOf(Color.White.copy(alpha = 0.5f), Color.White.copy(alpha = 0.3f))
                    )
                )
        )
    }
}

// =================================================================================
// HELPER FUNCTIONS
// =================================================================================

private fun playlistColor(playlist: Playlist): Color {
    // Without a stored color, pick a palette entry from the name's hash
    return playlist.colorName?.let { ColorPalette.colorFor(it) } ?: run {
        // String.hashCode is deterministic, so the same name always maps to the same palette entry
        // until a color is stored.
        val hash = kotlin.math.abs(playlist.name.hashCode())
        // The remainder picks an index within the palette. Example: with 5 color names and an
        // absolute hash of 17, the index is 17 % 5 = 2.
        ColorPalette.colorFor(ColorPalette.colorNames[hash % ColorPalette.colorNames.size])
    }
}
