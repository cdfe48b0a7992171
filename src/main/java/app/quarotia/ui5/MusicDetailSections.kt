/*
 * Builds two Compose pieces of the music detail screen: an edit dialog for a track's title,
 * category and tags, and a bordered or tinted card around the track's URL area. The dialog keeps
 * its field values in remembered state and compares them with a snapshot taken at first
 * composition to decide hasChanges. It hands all of that state to MusicEditSheet, and a separate
 * share AlertDialog appears whenever showShareDialog becomes true. The URL card only picks its
 * colors and border from the theme and delegates its content to TrackUrlContent.
 */
package app.quarotia.ui5

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.quarotia.format.formatDuration
import app.quarotia.format.formatFileSize
import app.quarotia.models.Music
import app.quarotia.viewmodels.MusicViewModel
import theme2.LocalQuarotiaColors

// EditMusicDialog + MusicUrlSection.
object MusicDetailSections {
    val DEFAULT_SIZE = 96.dp

    @Composable
    fun EditMusicDialog(
        music: Music,
        viewModel: MusicViewModel,
        onDismiss: () -> Unit,
        snackbarHostState: SnackbarHostState,
    ) {
        val context = LocalContext.current
        // This is remembered without a key, so the snapshot and the field states below keep their
        // first-composition values even if a different music is passed later. Tags become one
        // comma-separated string, e.g. [a, b] gives "a, b".
        val initial = remember {
            MusicEditFields(
                title = music.title,
                category = music.category ?: "",
                tags = music.tags.joinToString(", "),
            )
        }

        val title = remember { mutableStateOf(initial.title) }
        val category = remember { mutableStateOf(initial.category) }
        val tags = remember { mutableStateOf(initial.tags) }
        val sharePreference = remember {
            // The preference is read from SharedPreferences once and defaults to false when the
            // key is absent.
            mutableStateOf(context.getSharedPreferences("quarotia_prefs", Context.MODE_PRIVATE).getBoolean("share_preference", false))
        }
        val showShareDialog = remember { mutableStateOf(false) }

        val hasChanges = initial != MusicEditFields(title.value, category.value, tags.value)

        // Info rows are only shown when duration, size and MD5 are all known
        val infoItems = remember(music) {
            val duration = music.duration
            val size = music.size
            val md5 = music.md5
            if (duration != null && size != null && md5 != null) {
                buildList {
                    music.category?.takeIf { it.isNotEmpty() }?.let {
                        add(MusicInfoItem(MusicInfoLabel.CATEGORY, it))
                    }
                    add(MusicInfoItem(MusicInfoLabel.DURATION, formatDuration(duration.toLong())))
                    add(MusicInfoItem(MusicInfoLabel.SIZE, formatFileSize(size)))
                    add(MusicInfoItem(MusicInfoLabel.MD5, md5.take(8) + "..."))
                }
            } else {
                emptyList()
            }
        }

        ModalDialog(onDismissRequest = { onDismiss() }) {
            MusicEditSheet(music, viewModel, hasChanges, title, category, tags, onDismiss, sharePreference, infoItems, showShareDialog)
        }

        // Share dialog
        if (showShareDialog.value) {
            // It is composed outside ModalDialog, so it can show on top of the edit sheet; the
            // dismiss request and both buttons are given showShareDialog to close it.
            AlertDialog(
                onDismissRequest = { showShareDialog.value = false },
                confirmButton = { ShareDialogConfirmButton(showShareDialog, snackbarHostState) },
                dismissButton = { ShareDialogDismissButton(showShareDialog) },
                title = { ShareDialogTitle() },
                text = { ShareDialogText() },
            )
        }

    }

    @Composable
    fun MusicUrlSection(
        music: Music,
        isTrackUrlExpanded: Boolean,
        onToggleURL: () -> Unit,
        musicActionLambda: MusicActionLambda,
        navController: NavController,
    ) {
        val context = LocalContext.current
        val isDownloaded = music.isDownloaded(context.noBackupFilesDir)
        val quarotiaColors = LocalQuarotiaColors.current
        val isNative = quarotiaColors.isNative
        val outlineColor = MaterialTheme.colorScheme
        // With the native theme the card uses the primary color at 5% alpha and no border;
        // otherwise it has no fill color and a 1 dp divider border at 25% alpha.
        val contentColor =
            if (isNative) {
                outlineColor.primary.copy(alpha = 0.05f)
            } else {
                Color.Unspecified
            }

        val borderStroke =
            if (isNative) {
                null
            } else {
                val borderColor = quarotiaColors.divider.copy(alpha = 0.25f)
                BorderStroke(1.dp, borderColor)
            }

        Surface(
            modifier =
                Modifier
                    .fillMaxWidth()
            .padding(horizontal = 24.dp),
            shape = MaterialTheme.shapes.medium,
            color = contentColor,
            border = borderStroke,
        ) {
            TrackUrlContent(music,quarotiaColors,navController,isDownloaded,onToggleURL,musicActionLambda,isTrackUrlExpanded)
        }
    }
}
