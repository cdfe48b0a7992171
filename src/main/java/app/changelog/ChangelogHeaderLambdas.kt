/*
 * Composable slots of the changelog header row (ChangelogSectionLambda variant 0).
 */
package app.changelog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.quarotia.i18n.localized

object ChangelogHeaderLambdas {
    val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = localized("Close"))
    }
}
