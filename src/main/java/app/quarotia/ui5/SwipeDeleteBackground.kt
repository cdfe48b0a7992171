/*
 * Draws the layer behind a swipe-to-dismiss row. It is a full-size box with 16 dp horizontal
 * padding and a delete icon aligned to the end edge. The box takes the delete background colour
 * only while the swipe direction is end to start. Any other direction, including no swipe at all,
 * leaves it transparent, but the icon is still drawn.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/** Background revealed behind a row while it is swiped to dismiss. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RowScope.SwipeDeleteBackground(state: SwipeToDismissBoxState, variant: Int) {
    // Variant 0 and every other value produce the same box, colour and icon.
    when (variant) {
        // Because state.dismissDirection is read during composition, the colour switches as soon
        // as the drag direction changes.
        0 ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        if (state.dismissDirection == SwipeToDismissBoxValue.EndToStart) MaterialTheme.colorScheme.errorContainer else Color.Transparent,
                        RectangleShape,
                    )
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // The localized "Delete" description lets accessibility services announce the icon
                // even though it is purely visual.
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = localized("Delete"),
                    tint = MaterialTheme.colorScheme.onErrorContainer,
                )
            }
        else ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        if (state.dismissDirection == SwipeToDismissBoxValue.EndToStart) MaterialTheme.colorScheme.errorContainer else Color.Transparent,
                        RectangleShape,
                    )
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterEnd,
            ) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = localized("Delete"),
                    tint = MaterialTheme.colorScheme.onErrorContainer,
                )
            }
    }
}
