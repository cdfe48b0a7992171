/*
 * Renders the edit sheet for one track: a header row with close and confirm buttons, then a
 * scrolling form with title, category and tags fields, the share switch, any info lines and a
 * delete button. All values live in MutableState holders owned by the caller. Each field writes
 * back into its holder, and confirm reads them all at once, passes them to viewModel.updateMusic,
 * then calls onDismiss.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.quarotia.i18n.localized
import app.quarotia.models.Music
import app.quarotia.viewmodels.MusicViewModel

/**
 * Emits a header Row and a form Column as siblings, so how they sit relative to each other depends
 * on the caller's layout.
 */
@Composable
fun EditMusicSheetContent(
    onDismiss:() -> Unit,
    viewModel: MusicViewModel,
    music: Music,
    hasChanges:Boolean,
    titleState: MutableState<String>,
    categoryState: MutableState<String>,
    tagsState: MutableState<String>,
    shareState: MutableState<Boolean>,
    infoLines:List<String>,
    onDeleteClick: MutableState<() -> Unit>
){
    Row(modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 12.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
    ) {
        Text(localized("Edit"), style = MaterialTheme.typography.headlineSmall)

        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Close dismisses without calling updateMusic, so the edits remain only in the
            // caller's state holders.
            IconButton(onClick = onDismiss) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
            // Save is only possible with a non-empty title
            IconButton(
                onClick = {
                    viewModel.updateMusic(music, hasChanges, titleState.value, categoryState.value, tagsState.value, shareState.value)
                    onDismiss()
                },
                enabled = titleState.value.isNotEmpty()
            ) {
                // The update is sent before onDismiss, and it carries hasChanges as received, not
                // the narrowed value given to ActionButtons.
                Icon(Icons.Default.Check, contentDescription = null)
            }
        }
    }
    // verticalScroll comes before padding, so the 24 dp side inset applies to content inside the
    // scrolling area. The header row above is outside this Column and does not scroll with the
    // fields.
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp)) {
        Spacer(modifier = Modifier.height(16.dp))

        // Every keystroke goes straight into the caller's holder. Clearing the title disables the
        // confirm button on the next recomposition.
        TextField(
            value = titleState.value,
            onValueChange = { titleState.value = it },
            modifier = Modifier.Companion.fillMaxWidth(),
            label = { Text(localized("Title")) }
        )

        Spacer(modifier = Modifier.Companion.height(16.dp))

        TextField(
            value = categoryState.value,
            onValueChange = { categoryState.value = it },
            modifier = Modifier.Companion.fillMaxWidth(),
            label = { Text(localized("Category")) }
        )

        Spacer(modifier = Modifier.Companion.height(16.dp))

        TextField(
            value = tagsState.value,
            onValueChange = { tagsState.value = it },
            modifier = Modifier.Companion.fillMaxWidth(),
            label = { Text(localized("Tags")) }
        )
        Spacer(modifier = Modifier.Companion.height(16.dp))
        // Sharing is offered only for non-local tracks: a local file with hasChanges true passes
        // false here. Toggling writes into shareState, which confirm reads.
        ActionButtons(
            isChecked = shareState.value,
            canShare = hasChanges && !music.isLocalFile(),
            isLocalFile = music.isLocalFile(),
            onCheckedChange = { shareState.value = it },
        )
        // Display the track's info lines if any
        if (infoLines.isNotEmpty()) {
            Spacer(modifier = Modifier.height(24.dp))
            // Lines appear one per line, in list order and with duplicates kept, on a
            // half-transparent surfaceVariant panel.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
            ) {
                Column {
                    for (line in infoLines) {
                        Text(
                            text = line,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // onDeleteClick is read at click time, so whichever lambda the caller stored most recently is
        // the one that runs.
        OutlinedButton(
            onClick = { onDeleteClick.value() },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error)
        ) {
            Text(localized("Delete"))
        }

        Spacer(modifier = Modifier.height(24.dp))
    }
}
