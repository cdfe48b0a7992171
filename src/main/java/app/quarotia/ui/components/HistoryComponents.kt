/*
 * Pieces of the history screen: a box that centres its content on the whole screen, and the
 * confirmation dialog of the clear button, which empties the history (its file too) through the
 * history view model.
 */
package app.quarotia.ui.components

import android.app.Application
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.quarotia.i18n.localized
import app.quarotia.viewmodels.PlaylistViewModel

@Composable
fun CenteredContent(content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        content()
    }
}

@Composable
fun ClearHistoryDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(localized("History")) },
        confirmButton = {
            TextButton(onClick = {
                PlaylistViewModel.getInstance(context.applicationContext as Application).clearHistory()
                onDismiss()
            }) {
                Text(localized("Clear"))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(localized("Cancel"))
            }
        }
    )
}
