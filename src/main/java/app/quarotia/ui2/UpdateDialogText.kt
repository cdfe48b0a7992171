/*
 * Body of the update dialog: the changelog of the offered release and, while the APK downloads,
 * a progress bar with its percentage.
 */
package app.quarotia.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.quarotia.services.UpdateInfo

class UpdateDialogText(private val info: UpdateInfo, private val installingState: MutableState<Boolean>, private val progressState: MutableState<Any?>) {
    @Composable
    fun Content() {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(info.changelog)
            // 下載中顯示進度（0..100）
            if (installingState.value) {
                val progress = progressState.value as? Int ?: 0
                LinearProgressIndicator(progress = { progress / 100f }, modifier = Modifier.fillMaxWidth())
                Text("$progress%")
            }
        }
    }
}
