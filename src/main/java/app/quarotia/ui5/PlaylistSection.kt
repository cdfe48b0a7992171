/*
 * Renders one of two list sections from the same loosely typed inputs, and the index decides how
 * each Any field is cast. Index 0 builds the Add Music header: a title, a close button that calls
 * target, and a confirm button running a remembered AddMusicAction. Any other index shows a
 * playlist row through MusicSelectActionHolder, with the item count, a toggle flag and a
 * PlaylistPlayAction. Callers must pass field types that match the index, or the casts throw.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.quarotia.models.Playlist
import app.quarotia.ui.MusicSelectActionHolder
import app.quarotia.viewmodels.PlaylistViewModel
private class PlaylistSection(
    private val target: Any,
    private val items: Any,
    private val state: MutableState<*>,
    private val context: Any,
    private val viewState: Any,
    private val enabled: Boolean,
    private val hostState: State<*>,
    private val index: Int
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // The meaning of state depends on the index: it holds String text for the header and a
        // Boolean toggle for playlist rows.
        when (index) {
            0 -> {
                val onCancel = target as () -> Unit
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(localized("Add Music"), style = MaterialTheme.typography.headlineSmall)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        IconButton(onClick = onCancel) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                        val action = items as MusicSelectAction
                        val selectionState = context as MutableState<*>
                        val detailState = viewState as MutableState<*>
                        val hostMutableState = hostState as MutableState<*>
                        // Keying remember on every input rebuilds the action whenever any of them
                        // changes. This keeps the click from holding stale states or a stale
                        // enabled flag.
                        val onConfirm = remember(action, state, selectionState, detailState, enabled, hostMutableState) {
                            AddMusicAction(action, enabled, state, selectionState, detailState, hostMutableState)
                        }
                        // Confirming is only possible once some text has been entered
                        IconButton(onClick = onConfirm, enabled = (state.value as String).length > 0) {
                            Icon(Icons.Filled.Check, contentDescription = null)
                        }
                    }
                }
            }
            else -> {
                val itemState = items as List<*>
                // The count shown is the size of items, so a list of three entries gives 3.
                val count = itemState.size
                val toggled = state.value as Boolean
                val viewModel = viewState as PlaylistViewModel
                val playlist = target as Playlist
                // Here enabled is reused as the hasQueue flag passed to the play action.
                val hasQueue = enabled
                MusicSelectActionHolder(
                    playlist,
                    count,
                    toggled,
                    PlaylistPlayAction(context as Context, playlist, itemState, viewModel, hasQueue, state, hostState)
                )
            }
        }
    }
}
