/*
 * Composable slots of the changelog panel (ChangelogSectionLambda's other variants): a close
 * button.
 */
package app.changelog

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.quarotia.i18n.localized

object ChangelogPanelLambdas {
    @Composable
    fun content(onClose: () -> Unit) {
        TextButton(onClick = onClose) { Text(localized("Close")) }
    }
}
