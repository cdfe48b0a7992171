/*
 * A composable function object whose kind chooses the view over the same items and callbacks. Kind
 * 0 shows the music picker dialog directly, kind 1 shows it inside a full-size surface filled with
 * the theme background colour, and any other kind shows the add-item sheet with the raw callbacks.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TagListContent(
    private val items: ArrayList<*>,
    private val onItemClick: (String) -> Unit,
    private val onClose: () -> Unit,
    private val kind: Int
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                // Remembering the wrapper keyed on onItemClick keeps the same click lambda across
                // recompositions until the callback itself changes.
                val onClick = remember(onItemClick) { { id: String -> onItemClick(id) } }
                MusicPickerDialog(items, onClick, onClose, null, null, p1, 8, 24)
            }
            1 -> Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background
            ) {
                // This is the same keyed wrapper as in kind 0, created inside the Surface content
                // so it belongs to that scope.
                val onClick = remember(onItemClick) { { id: String -> onItemClick(id) } }
                MusicPickerDialog(items, onClick, onClose, null, null, p1, 8, 24)
            }
            else -> AddItemSheet(items, onItemClick, onClose, p1, updateChangedFlags(9))
        }
    }
}
