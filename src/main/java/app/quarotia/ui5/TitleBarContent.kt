/*
 * Draws the label as small-label text in the given color, with 8 dp horizontal and 4 dp vertical
 * padding, and adds no background or click handling.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
private fun TitleBarContent(mode: Int, label: String, color: Color) {
    Text(
        text = label,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        color = color,
        style = MaterialTheme.typography.labelSmall,
    )
}
