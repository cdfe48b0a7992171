/*
 * Composes one of the update dialog's two buttons. Each button does the same as UpdateActionLambda
 * for its row, and both are disabled while installingState is true.
 */
package app.quarotia.dispatch

import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import app.quarotia.MainActivity
import app.quarotia.services.UpdateInfo
import kotlinx.coroutines.launch

// 動作按鈕區。row0=更新按鈕、row1=略過按鈕（強制更新時隱藏）；安裝進行中時停用。
class UpdateActionButton(private val row: Int, private val info: UpdateInfo, private val installingState: MutableState<Boolean>, private val activity: MainActivity) {
    @Composable
    fun Content() {
        when (row) {
            // Reading installingState.value during composition makes the button recompose and
            // change its enabled state when installation starts or ends.
            0 -> Button(
                onClick = { activity.lifecycleScope.launch { DownloadAndInstall(activity, info).run() } },
                enabled = !installingState.value,
                content = { UpdateButtonLabel(0, activity).run { Content() } },
            )
            else -> if (!info.forceUpdate) TextButton(
                onClick = { activity.skippedVersionCode.value = info.versionCode },
                enabled = !installingState.value,
                content = { UpdateButtonLabel(1, activity).run { Content() } },
            )
        }
    }
}
