/*
 * Composable button text for the update dialog, chosen by row and read from the activity's string
 * resources.
 */
package app.quarotia.dispatch

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.quarotia.MainActivity
import app.quarotia.R

// 更新動作按鈕標籤。row0=「更新」、row1=「記住略過」。
class UpdateButtonLabel(private val row: Int, private val activity: MainActivity) {
    @Composable
    fun RowScope.Content() {
        // Any row other than 0 falls through to the skip label, so values above 1 also show it.
        when (row) {
            0 -> Text(activity.getString(R.string.update_action))
            else -> Text(activity.getString(R.string.update_skip_remember))
        }
    }
}
