/*
 * Title of the update dialog: the headline and the offered version.
 */
package app.quarotia.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.quarotia.i18n.localized
import app.quarotia.services.UpdateInfo

class UpdateInfoContent(private val info: UpdateInfo) {
    @Composable
    fun Content() {
        Column {
            // Only the headline goes through localized. The version below it is shown as given
            // with a v in front, so 2.3.1 shows as v2.3.1, in a smaller, muted style.
            Text(localized("New Version Available"))
            Text("v${info.version}", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleSmall)
        }
    }
}
