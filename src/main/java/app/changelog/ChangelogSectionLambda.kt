/*
 * Supplies two composable slots for the changelog screen, picked by variant. Variant 0 draws the
 * header row with the translated title and a close button. Any other value renders the panel
 * content. Both branches share the one onClose callback, so the header button and the panel close
 * through the same action.
 */
package app.changelog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.quarotia.i18n.localized

class ChangelogSectionLambda(val onClose: () -> Unit, val variant: Int) {
    @Composable
    fun Content() {
        when (variant) {
            0 -> {
                // Header: title taking the remaining width, followed by the close button
                Row(modifier = Modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the title all the width the icon button leaves, which keeps
                    // the button at the right end.
                    Text(text = localized("Changelog"), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
                    IconButton(onClick = onClose, content = ChangelogHeaderLambdas.closeIcon)
                }
            }
            else -> {
                ChangelogPanelLambdas.content(onClose)
            }
        }
    }
}
