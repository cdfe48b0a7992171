/*
 * Draws one of several small library screen pieces from two shared state holders whose contents
 * depend on kind: a status banner with an import panel, a file count and size line, a loading,
 * countdown or send-logs indicator, a music list, that list on a full-size surface, or an action
 * button. Each branch casts countState and selectedState to the type it expects, so callers must
 * pair kind with states holding matching values. Callbacks are wrapped in remember keyed on the
 * state they capture, so recomposition reuses them.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import I.F4
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.quarotia.core.sendLogsIcon
import app.quarotia.imports.ImportPanel
import app.quarotia.widgets.ActionButton
import app.quarotia.widgets.StatusMessageContent

// Several small composable blocks share this class; kind picks the block to draw.
class LibraryContentLambda(
        val countState: MutableState<*>,
        val selectedState: MutableState<*>,
        val kind: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Here selectedState holds an optional message; when it is null no banner is
                    // drawn and only the import panel remains.
                    val message = selectedState.value as String?
                    if (message != null) {
                        // A check mark in the message marks a successful result.
                        val color = if (message.contains("\u2713")) {
                            MaterialTheme.colorScheme.primaryContainer
                        } else {
                            MaterialTheme.colorScheme.errorContainer
                        }
                        Surface(
                                shape = MaterialTheme.shapes.small,
                                color = color,
                                content = StatusMessageContent(message, 1)
                        )
                    }
                    // Keyed on countState, so the same callback survives recomposition and is
                    // rebuilt only when another state holder is passed in.
                    val onResult = remember(countState) { F4(countState, 3) }
                    ImportPanel(
                            Modifier.fillMaxWidth().height(350.dp),
                            null, null, null, null, null, false, onResult
                    )
                }
            }

            1 -> {
                Row(
                        modifier = Modifier.padding(16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    val filesLabel = localized("Total Files")
                    // countState must hold a List here and only its size is shown, so with three
                    // entries the line shows the Total Files label followed by 3.
                    val count = (countState.value as List<*>).size
                    val sizeLabel = localized("Total Size")
                    val totalSize = selectedState.value as String?
                    Text(
                            text = "$filesLabel: $count  \u2022  $sizeLabel: $totalSize",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            2 -> {
                // The loading flag wins over the countdown: while countState is true the spinner
                // shows, whatever number selectedState holds. countState must hold a non-null
                // Boolean or the cast throws.
                if (countState.value as Boolean) {
                    CircularProgressIndicator(
                            modifier = Modifier.size(18.dp),
                            strokeWidth = 2.dp
                    )
                } else if ((selectedState.value as Number).toInt() > 0) {
                    // Any Number is accepted and truncated by toInt, so 4.7 shows 4s, while 0.5
                    // truncates to 0 and falls through to the icon.
                    Text(
                            text = "${(selectedState.value as Number).toInt()}s",
                            style = MaterialTheme.typography.labelSmall
                    )
                } else {
                    Icon(
                            imageVector = sendLogsIcon(),
                            contentDescription = localized("Send debug logs")
                    )
                }
            }

            3 -> {
                // In this branch countState holds a MusicSelection, and only its music ids reach
                // the list.
                val musicIds = (countState.value as MusicSelection).musicIds()
                val onRowsChange = remember(countState) { F4(countState, 16) }
                // Both callbacks are remembered against the state they capture, so MusicList gets
                // the same instances across recompositions.
                val onDismiss = remember(selectedState) { StateAction(selectedState, 1) }
                MusicList(musicIds, onRowsChange, onDismiss)
            }

            4 -> {
                // Reuses branch 3 with the same two states, drawn on a full-size surface in the
                // theme background color.
                Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.background,
                        content = LibraryContentLambda(countState, selectedState, 3)
                )
            }

            else -> {
                // The click action is remembered against countState, while the button content is
                // rebuilt from selectedState on each recomposition.
                val onClick = remember(countState) { StateAction(countState, 13) }
                ActionButton(onClick, StateContent(selectedState, 6))
            }
        }
    }
}
