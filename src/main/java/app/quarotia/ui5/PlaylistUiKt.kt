/*
 * Builds the playlist edit sheet: a scaffold whose top bar and form share remembered title, colour
 * and error state, plus a colour grid and an optional confirmation dialog. The state is seeded
 * once from the view model's playlist and afterwards changes only through the children and picker
 * callbacks. The grid writes the chosen colour name into the shared state that the top bar
 * receives. The dialog is composed only while the picker-visible flag is true.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import android.app.Application
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.quarotia.viewmodels.PlaylistViewModel2
import theme2.PlaylistColors
import kotlin.math.abs

/**
 * Outer touch target of each swatch, and also the size of the row spacers and the selection ring.
 */
private val RowSize = 50.dp
private val ChipSize = 44.dp
/**
 * With a 50dp ring and a 3dp stroke, the ring's inner edge sits at radius 22dp, exactly on the
 * edge of the 44dp chip.
 */
private val BorderWidth = 3.dp
@Composable
fun EditPlaylistSheet(playlistId: String?, navController: NavController, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val vm = remember { PlaylistViewModel2.getInstance(context.applicationContext as Application) }
    val playlist = playlistId?.let { vm.findPlaylist(it) }
    // These initial values are remembered without keys, so a later change of playlistId does not
    // reseed the title or the colour.
    val title = remember { mutableStateOf(playlist?.name ?: "") }
    val selectedColor = remember {
        mutableStateOf(
            playlist?.let { pl ->
                val colors = PlaylistColors.colorNames
                val stored = pl.colorName
                // The hash is widened to Long before abs so that Int.MIN_VALUE cannot stay
                // negative; for example, a hash of -7 with 10 colours gives index 7. A stored name
                // missing from the palette falls back to Green, and a missing playlist leaves the
                // colour null.
                when {
                    // No stored colour: pick a stable one derived from the playlist name
                    stored == null -> colors[(abs(pl.name.hashCode().toLong()) % colors.size).toInt()]
                    !colors.contains(stored) -> "Green"
                    else -> stored
                }
            }
        )
    }
    val pickerVisible = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // Resolved here during composition and handed to the top bar as a plain string.
    val saveFailedMsg = localized("Failed to update playlist")
    Scaffold(
        topBar = {
            EditPlaylistTopBar(title, selectedColor, error, onDismiss, vm, playlistId, saveFailedMsg)
        }
    ) { innerPadding ->
        EditPlaylistForm(innerPadding, title, pickerVisible, error) {
            ColorPicker(selected = selectedColor.value, onSelect = { selectedColor.value = it })
        }
    }
    // Returning after the Scaffold keeps the sheet drawn, while the dialog is skipped entirely
    // when hidden.
    if (!pickerVisible.value) return

    AlertDialog(
        onDismissRequest = { pickerVisible.value = false },
        confirmButton = { PickerConfirmButton(vm, playlistId, navController) },
        dismissButton = { PickerDismissButton(pickerVisible) },
        title = { PickerDialogTitle() },
        text = { PickerDialogText() }
    )
}

@Composable
private fun ColorPicker(selected: String?, onSelect: (String) -> Unit) {
    Column {
        // Five swatches per row; for example, 12 colours give rows of 5, 5 and 2, and the last row
        // gets 3 spacers.
        val rows = PlaylistColors.colorNames.chunked(5)
        for (row in rows) {
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)
            ) {
                for (name in row) {
                    // A null selection matches no swatch, so no ring is drawn.
                    val isSelected = selected == name
                    ColorOption(
                        colorName = name,
                        isSelected = isSelected,
                        onClick = { onSelect(name) }
                    )
                }
                // Pad a short last row so its swatches line up with the full rows
                val spacerCount = 5 - row.size
                for (i in 0 until spacerCount) {
                    Spacer(modifier = Modifier.size(RowSize))
                }
            }

        }
    }
}

@Composable
private fun ColorOption(colorName: String, isSelected: Boolean, onClick: () -> Unit) {
    // The selectable outer box announces each swatch as a radio button together with its selected
    // state.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(RowSize)
            .selectable(
                selected = isSelected,
                onClick = onClick,
                role = Role.RadioButton
            )
    ) {
        Box(
            modifier = Modifier
                .size(ChipSize)
                .clip(CircleShape)
                .background(PlaylistColors.argbForName(colorName))
        )
        if (isSelected) {
            val border = MaterialTheme.colorScheme.onSurface
            // Declared after the chip, so the ring draws on top of it.
            Box(
                modifier = Modifier
                    .size(RowSize)
                    .border(BorderWidth, SolidColor(border), CircleShape)
            )
        }
    }
}
