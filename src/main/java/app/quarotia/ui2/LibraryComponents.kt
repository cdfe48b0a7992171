/*
 * Builds the library screen with Jetpack Compose: one lazy list shows the playlists, each drawn as
 * an animated vinyl record, and then the tags, and tapping an entry navigates to its detail route.
 * Playlists and tags come from two view models' StateFlows, collected as Compose state. Playback
 * state comes from the player service, which may be absent, in which case fixed null or false
 * values are used. PlaylistItem works out whether its playlist is the one playing and passes that
 * flag to VinylRecord, which spins the disc and note icon and has PlaybackIndicator swing the
 * tonearm. Whether the add-playlist dialog shows is held in a flag local to PlaylistsScreen that
 * both the empty state and the add button set.
 */
package app.quarotia.ui2

import app.quarotia.i18n.localized
import android.app.Application
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Label
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import app.quarotia.models.Playlist
import app.quarotia.models.TagInfo
import app.quarotia.services.PlaybackContext
import app.quarotia.ui4.rememberPlayerService
import app.quarotia.ui5.percentEncode
import app.quarotia.ui5.MusicPlaylistDialog
import app.quarotia.viewmodels.PlaylistViewModel2
import app.quarotia.viewmodels.TagsViewModel
import theme2.PlaylistColors
import kotlin.math.abs

// ==================== Main Screen ====================
object LibraryComponents{
    /**
     * Top-level screen: the list content and the dialog flags live here, and the helper
     * composables below receive only data and click callbacks. The playlists section comes first,
     * then the tags, and each section shows its own empty state instead of rows when its list is
     * empty.
     */
    @Composable
    fun PlaylistsScreen(navController: NavController) {
        val context = LocalContext.current
        // Wrapped in remember so getInstance runs once each time this screen enters composition
        // rather than on every recomposition; it receives the Application taken from the
        // application context, not the activity.
        val playlistViewModel: PlaylistViewModel2 = remember {
            PlaylistViewModel2.getInstance(context.applicationContext as Application)
        }

        val tagViewModel: TagsViewModel = remember {
            TagsViewModel.getInstance(context.applicationContext as Application)
        }

        // collectAsState without an initial value exists only for StateFlow, so both lists always
        // have a current value, and each new emission recomposes the list.
        val playlists by playlistViewModel.playlistsFlow.collectAsState()
        val tags by tagViewModel.tags.collectAsState()

        // Canción que está sonando, si el servicio existe
        val service = rememberPlayerService()
        // When rememberPlayerService returns null, the elvis falls back to a remembered state
        // holding null, so currentMusic is a State in both cases.
        val currentMusic = service?.currentMusic?.collectAsState()
            ?: remember { mutableStateOf(null) }

        // Plain remember, not rememberSaveable, so an open dialog is not restored after the
        // activity is recreated.
        val showAddDialog = remember { mutableStateOf(false) }
        val showTagDialog = remember { mutableStateOf(false) }

        Scaffold(
            topBar = {
                Text(
                    text = "Library",
                    style = MaterialTheme.typography.headlineMedium
                )
            },
            content = { innerPadding ->
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                ) {
                    // 1. Playlists
                    if (playlists.isEmpty()) {
                        // The empty state replaces both the playlist rows and the trailing add
                        // button; its add action opens the same dialog.
                        item {
                            EmptyPlaylistsState(
                                onAdd = { showAddDialog.value = true }
                            )
                        }
                    } else {
                        // The route is the fixed "playlist_detail/" prefix followed by
                        // percentEncode applied to the playlist id.
                        items(playlists) { playlist ->
                            PlaylistItem(
                                playlist = playlist,
                                onClick = { navController.navigate("playlist_detail/" + percentEncode(playlist.id)) }
                            )
                        }
                        // Shown only when at least one playlist exists, after the last playlist
                        // row.
                        item {
                            AddPlaylistButton(onClick = { showAddDialog.value = true })
                        }
                    }

                    // 2. Tags
                    if (tags.isEmpty()) {
                        // Unlike the playlist section, the empty tag state offers no action.
                        item {
                            EmptyTagsState()
                        }
                    } else {
                        // The "tag:" prefix is joined to the name before encoding, so the encoded
                        // part carries both: tag "rock" gives "tag_detail/" +
                        // percentEncode("tag:rock").
                        items(tags) { info ->
                            TagItem(tagInfo = info, onClick = { navController.navigate("tag_detail/" + percentEncode("tag:" + info.tag)) })
                        }
                    }
                }
            }
        )

        // --- DIÁLOGOS ---
        if (showAddDialog.value) {
            // Dismissing from outside or with back, and the inner dialog's own onDismiss, both
            // clear the same flag, and clearing it removes the Dialog from composition.
            Dialog(
                onDismissRequest = { showAddDialog.value = false }
            ) {
                // MusicPlaylistDialog receives the same closing action, so it can close itself
                // when it is done.
                MusicPlaylistDialog(onDismiss = { showAddDialog.value = false })
            }
        }

        if (showTagDialog.value) {
            Dialog(
                onDismissRequest = { showTagDialog.value = false }
            ) {
            }
        }
    }

// ==================== Componentes Auxiliares ====================

    // Brazo del tocadiscos: se acerca al disco mientras suena
    @Composable
    fun PlaybackIndicator(
        isPlaying: Boolean,
        size: Float,
        modifier: Modifier
    ) {
        // For the 72f size PlaylistItem uses, armLength is 28.8 dp, and 0.025 × 72 = 1.8 lies
        // below both floors, so the thickness is 3.5 dp and the head is 4 dp; the floors keep the
        // arm visible on small records.
        val armLength = 0.4f * size
        val armThickness = maxOf(3.5.dp, (0.025f * size).dp)
        val headSize = maxOf(4.dp, (0.025f * size).dp)
        // Playing moves the arm to -72 degrees and idle parks it at -100; the spring animates
        // between the two, so a play or pause change swings the arm instead of jumping.
        val armRotation by animateFloatAsState(
            targetValue = if (isPlaying) -72f else -100f,
            animationSpec = spring(stiffness = 200f)
        )

        // The End arrangement pushes the arm and the pivot knob to the right end of the space
        // given by the modifier, with the knob last.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // graphicsLayer rotates about the box's centre, the default transform origin, and does
            // not change layout, so the row keeps its unrotated size.
            Box(
                modifier = Modifier
                    .width(armLength.dp)
                    .height(armThickness)
                    .graphicsLayer { rotationZ = armRotation }
            ) {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    val thickness = armThickness.toPx()
                    val head = headSize.toPx()
                    // The arm body covers the width minus the head, with corner radii of half the
                    // thickness so its ends are fully rounded.
                    drawRoundRect(
                        color = Color.LightGray,
                        size = Size(this.size.width - head, thickness),
                        cornerRadius = CornerRadius(thickness / 2f, thickness / 2f)
                    )
                    // The head square sits at the far right of the arm box; it is white while
                    // playing and grey when idle.
                    drawRect(
                        color = if (isPlaying) Color.White else Color.Gray,
                        topLeft = Offset(this.size.width - head, 0f),
                        size = Size(head, this.size.height)
                    )
                }
            }
            Spacer(modifier = Modifier.width(2.dp))
            // The pivot knob is 2.5 times the arm thickness across, which is 8.75 dp at 3.5 dp.
            Box(
                modifier = Modifier
                    .size(armThickness * 2.5f)
                    .clip(CircleShape)
                    .background(
                        Brush.linearGradient(
                            listOf(
                                Color.White.copy(alpha = 0.5f),
                                Color.White.copy(alpha = 0.3f)
                            )
                        )
                    )
            )
        }
    }

    /**
     * Draws a spinning record: a canvas disc with grooves, a coloured label and logo peaks, then
     * on top a surface-coloured centre, a music note and the tonearm. color tints the label and
     * the idle note, and size is in dp.
     */
    @Composable
    fun VinylRecord(
        color: Color,
        size: Float,
        isPlaying: Boolean
    ) {
        // Duration in milliseconds of one full turn: records of 150 or larger turn every 2 s,
        // those from 100 up to 150 every 2.5 s, and smaller ones every 3 s, so 72 gives 3000.
        val rotationSpeed = when {
            size >= 150f -> 2000
            size >= 100f -> 2500
            else -> 3000
        }

        val transition = rememberInfiniteTransition()
        // Both animations run on one infinite transition whatever isPlaying is; the rotate
        // modifiers below read the angles only while playing and use 0 otherwise, so stopping
        // snaps the disc and the note back upright.
        val rotationAngle by transition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(rotationSpeed, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "vinyl_rotation_angle"
        )
        // The note turns at a fixed 2 s per revolution, independent of the record size.
        val noteRotation by transition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(2000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "note_rotation"
        )

        // The outer box is the disc's size and centres every child, so the overlay circle and the
        // note sit on the disc's centre.
        Box(
            modifier = Modifier.size(size.dp),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .size(size.dp)
                    .rotate(if (isPlaying) rotationAngle else 0f)
            ) {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // Vinilo
                    drawCircle(color = Color(0xFF0A0A0A))
                    // Layers from the edge inward: a full near-black disc, a lighter band of
                    // radius width/2.7, then a near-black inner circle of width/4.5.
                    drawCircle(color = Color(0xFF1A1A1A), radius = this.size.width / 2.7f)
                    drawCircle(color = Color(0xFF0A0A0A), radius = this.size.width / 4.5f)

                    // One groove per 12 px of width, counted in pixels, so screen density changes
                    // the count: a width of 198 px gives 16, and the inclusive loop draws 17
                    // rings.
                    val grooveCount = (this.size.width / 12f).toInt()
                    for (i in 0..grooveCount) {
                        // Radii run evenly from 0.3 to 1.0 of the half width: i = 0 gives 0.3 and
                        // i = grooveCount gives the outer edge.
                        val radius = (this.size.width / 2f) * (0.3f + (i * 0.7f / grooveCount))
                        drawCircle(
                            color = Color(0xFF1A1A1A).copy(alpha = 0.8f),
                            radius = radius,
                            style = Stroke(1.2f)
                        )
                    }

                    // The label is a black circle of radius width/7 under a coloured disc of
                    // width/9, whose radial gradient fades to 80% alpha at its rim.
                    drawCircle(color = Color.Black, radius = this.size.width / 7f)
                    drawCircle(
                        brush = Brush.radialGradient(
                            colors = listOf(color, color.copy(alpha = 0.8f)),
                            radius = this.size.width / 9f
                        ),
                        radius = this.size.width / 9f,
                        alpha = 0.9f
                    )

                    // Picos del logo
                    val path = Path().apply {
                        // The labelled receiver is needed because inside Path().apply the receiver
                        // is the Path; this@Canvas refers to the canvas's DrawScope and its
                        // drawing size.
                        val centerX = this@Canvas.size.width / 2
                        val centerY = this@Canvas.size.height / 2
                        val peakWidth = this@Canvas.size.width / 30f
                        val peakHeight = this@Canvas.size.width / 5.5f

                        // The outline is a flat top edge, 2 × peakWidth wide and peakHeight above
                        // the centre, narrowing to 0.8 × peakWidth on each side at the centre's
                        // height and closing to a point peakHeight below the centre.
                        moveTo(centerX - peakWidth, centerY - peakHeight)
                        lineTo(centerX + peakWidth, centerY - peakHeight)
                        lineTo(centerX + peakWidth * 0.8f, centerY)
                        lineTo(centerX, centerY + peakHeight)
                        lineTo(centerX - peakWidth * 0.8f, centerY)
                        close()
                    }
                    drawPath(path = path, color = Color.White, alpha = 0.9f)

                    // Agujero
                    drawCircle(color = Color(0xFF2A2A2A), radius = this.size.width / 25f)
                    // The spindle hole is a dark grey circle of radius width/25 around a black
                    // core of width/33.
                    drawCircle(color = Color.Black, radius = this.size.width / 33f)

                    // Reflejos
                    val shineWidth = this.size.width / 13f
                    // The highlights use height for their vertical extent; the canvas is square,
                    // so height equals width here.
                    val shineHeight = this.size.height / 4.5f

                    // A brighter highlight sits near the left edge; the second is fainter, half as
                    // wide, twice as tall and right of centre. Both are drawn on the rotating
                    // canvas, so they turn with the disc.
                    drawOval(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.White.copy(alpha = 0.08f),
                                Color.Transparent
                            )
                        ),
                        topLeft = Offset(
                            x = this.size.width / 23f,
                            y = this.size.height / 3.7f
                        ),
                        size = Size(width = shineWidth, height = shineHeight)
                    )

                    drawOval(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.White.copy(alpha = 0.04f),
                                Color.Transparent
                            )
                        ),
                        topLeft = Offset(
                            x = this.size.width / 1.7f,
                            y = this.size.height / 2f
                        ),
                        size = Size(width = shineWidth * 0.5f, height = shineHeight * 2f)
                    )
                }
            }

            // Drawn after the spinning box, this fixed circle of radius 0.165 × size covers the
            // canvas centre out to that radius. The label (width/7 ≈ 0.143) and the hole lie under
            // it, and only the logo peaks' tips, which reach width/5.5 ≈ 0.18, show past its edge.
            Box(
                modifier = Modifier
                    .size((0.33f * size).dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.surface)
            )

            // The note is 28% of the record, 20.16 dp for size 72.
            val noteSize = size * 0.28f
            Icon(
                imageVector = Icons.Default.MusicNote,
                contentDescription = null,
                modifier = Modifier
                    .size(noteSize.dp)
                    .rotate(if (isPlaying) noteRotation else 0f),
                tint = if (isPlaying) Color(0xFF4CAF50) else color
            )

            // The arm starts centred, then is shifted right by the note size and up by 0.38 of the
            // record, which for 72 is 20.16 dp right and 27.36 dp up; offset moves the drawing
            // without changing layout.
            PlaybackIndicator(
                isPlaying = isPlaying,
                size = size,
                modifier = Modifier.offset(x = noteSize.dp, y = (-size * 0.38f).dp)
            )
        }
    }

    /**
     * The 72 dp circle matches the record size PlaylistItem uses, so the add entry lines up with
     * the playlist entries.
     */
    @Composable
    fun AddPlaylistButton(
        onClick: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = localized("Add Playlist"),
                    modifier = Modifier.size(32.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            // Stands where the name and count texts sit under a record, adding 20 dp plus the
            // column's 8 dp spacing.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }

    /**
     * One playlist entry: a record that spins only while this playlist is the one playing, with
     * its name and track count underneath.
     */
    @Composable
    fun PlaylistItem(
        playlist: Playlist,
        onClick: () -> Unit
    ) {
        val service = rememberPlayerService()
        // Without a service, playbackContext reads as null and isPlaying as false, so no entry
        // shows as playing.
        val playbackContext by service?.playbackContext?.collectAsState() ?: remember { mutableStateOf(null) }
        val isPlaying by service?.isPlaying?.collectAsState() ?: remember { mutableStateOf(false) }

        // Recomputed only when the context, the play state or the playlist id changes. The result
        // is true only when all three hold: a PLAYLIST context, its id equal to this playlist's
        // id, and isPlaying; a paused current playlist shows a still record.
        val isCurrentPlaylist = remember(playbackContext, isPlaying, playlist.id) {
            // Copied to a local so the smart cast from the is-check applies to the delegated
            // property's value.
            val currentContext = playbackContext
            currentContext is PlaybackContext.PLAYLIST &&
                    currentContext.playlistId == playlist.id &&
                    isPlaying
        }

        // A set colorName is looked up by name. When it is null, the name's hash picks an entry
        // from PlaylistColors.colorNames, so a name keeps its colour as long as that list is
        // unchanged: a hash of -7 with five names gives 7 % 5 = 2, the third name.
        val playlistColor = playlist.colorName?.let { PlaylistColors.argbForName(it) }
            ?: run {
                val index = abs(playlist.name.hashCode()) % PlaylistColors.colorNames.size
                PlaylistColors.argbForName(PlaylistColors.colorNames[index])
            }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VinylRecord(
                color = playlistColor,
                size = 72f,
                isPlaying = isCurrentPlaylist
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = playlist.name,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium
                )

                // Singular only for exactly one entry; zero and many both use the plural, as in "0
                // tracks".
                val count = playlist.musicIds.size
                val songText = if (count == 1) localized("track") else localized("tracks")

                Text(
                    text = "$count $songText",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }

    /**
     * Shown in place of every playlist row; from here, the icon button is what opens the add
     * dialog.
     */
    @Composable
    fun EmptyPlaylistsState(
        onAdd: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.LibraryMusic,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // weight(1f) fills the free space, which pushes the add button to the row's end.
            Text(
                text = localized("No playlists yet"),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            IconButton(onClick = onAdd) {
                Icon(imageVector = Icons.Default.Add, contentDescription = localized("Add Playlist"))
            }
        }
    }

// ==================== Tag Components ====================

    @Composable
    fun TagItem(tagInfo: TagInfo, onClick: () -> Unit){
        // One tag row: a label icon, the tag name filling the middle, its count, and a trailing
        // arrow. clickable comes before padding, so taps on the padded area count too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Label,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            )

            Spacer(modifier = Modifier.width(16.dp))

            // weight(1f) lets the name take the remaining width, keeping the count and the arrow
            // at the right edge.
            Text(
                text = tagInfo.tag,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge
            )

            Text(
                text = tagInfo.count.toString(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.width(8.dp))

            Icon(
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }


    /**
     * Unlike EmptyPlaylistsState, it takes no callback and has no button.
     */
    @Composable
    fun EmptyTagsState() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Label,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(
                text = localized("No tags yet"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

}
