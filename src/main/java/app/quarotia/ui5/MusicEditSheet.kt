/*
 * The parts of a track's edit dialog (MusicDetailSections.EditMusicDialog): the dialog frame, the
 * sheet with the edit form (EditMusicSheetContent), the share switch, the track's facts and the
 * delete confirmation, and the collapsible source of a track on the detail screen. Deleting removes
 * the track from the library, its playlists and schedules, and its file when nothing else uses it.
 */
package app.quarotia.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import app.quarotia.i18n.localized
import app.quarotia.models.Music
import app.quarotia.viewmodels.MusicViewModel
import theme2.QuarotiaColors

/** The facts shown under a track's edit form; each label's key is its English text. */
enum class MusicInfoLabel(val key: String) {
    CATEGORY("Category"),
    DURATION("Duration"),
    SIZE("Size"),
    MD5("MD5"),
}

data class MusicInfoItem(val label: MusicInfoLabel, val value: String)

/** A dialog as wide as the screen allows, on a large rounded surface. */
@Composable
fun ModalDialog(onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            shape = MaterialTheme.shapes.large,
        ) {
            Column(modifier = Modifier.padding(vertical = 16.dp)) {
                content()
            }
        }
    }
}

/**
 * The edit form of [music]: Save writes the title, category and tags (and suggests the change to
 * the server when sharing is on), Delete asks first and then removes the track.
 */
@Composable
fun MusicEditSheet(
    music: Music,
    viewModel: MusicViewModel,
    hasChanges: Boolean,
    title: MutableState<String>,
    category: MutableState<String>,
    tags: MutableState<String>,
    onDismiss: () -> Unit,
    sharePreference: MutableState<Boolean>,
    infoItems: List<MusicInfoItem>,
    showShareDialog: MutableState<Boolean>,
) {
    val showDeleteDialog = remember { mutableStateOf(false) }
    val onDeleteClick = remember { mutableStateOf({ showDeleteDialog.value = true }) }
    val infoLines = infoItems.map { "${localized(it.label.key)}: ${it.value}" }
    EditMusicSheetContent(onDismiss, viewModel, music, hasChanges, title, category, tags, sharePreference, infoLines, onDeleteClick)
    // Sharing only concerns tracks from the server; the dialog explains what is sent.
    if (!music.isLocalFile()) {
        TextButton(onClick = { showShareDialog.value = true }, modifier = Modifier.padding(horizontal = 12.dp)) {
            Text(localized("About sharing"))
        }
    }

    if (showDeleteDialog.value) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            title = { Text(localized("Delete Music?")) },
            text = { Text(localized("This will remove the music from your library and delete the downloaded file if no other music references it.")) },
            confirmButton = {
                TextButton(onClick = {
                    showDeleteDialog.value = false
                    viewModel.deleteMusic(music)
                    onDismiss()
                }) {
                    Text(localized("Delete"), color = MaterialTheme.colorScheme.error)
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog.value = false }) {
                    Text(localized("Cancel"))
                }
            },
        )
    }
}

/**
 * The share switch of the edit form: it can be turned on only when [canShare] (there are changes to
 * a server track); a local file says why it can't be shared.
 */
@Composable
fun ActionButtons(isChecked: Boolean, canShare: Boolean, isLocalFile: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(localized("Share edits"), style = MaterialTheme.typography.bodyLarge)
            if (isLocalFile) {
                Text(
                    localized("Local files can't be shared"),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
        Switch(checked = isChecked && canShare, onCheckedChange = onCheckedChange, enabled = canShare)
    }
}

/**
 * The source of a track on its detail screen: a header that folds the download link in and out,
 * and a download button while the file is missing.
 */
@Composable
fun TrackUrlContent(
    music: Music,
    quarotiaColors: QuarotiaColors,
    navController: NavController,
    isDownloaded: Boolean,
    onToggleURL: () -> Unit,
    musicActionLambda: MusicActionLambda,
    isTrackUrlExpanded: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onToggleURL),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                localized("Source"),
                style = MaterialTheme.typography.labelLarge,
                color = quarotiaColors.onChromeSecondary,
                modifier = Modifier.weight(1f)
            )
            Icon(
                if (isTrackUrlExpanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                contentDescription = null,
                tint = quarotiaColors.onChromeSecondary
            )
        }
        if (isTrackUrlExpanded) {
            Text(
                music.url.ifEmpty { localized("Local file") },
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
        if (!isDownloaded && !music.isLocalFile()) {
            TextButton(onClick = { musicActionLambda() }) {
                Text(localized("Download"))
            }
        }
    }
}
