/*
 * Builds the main screen and, on the direct channel, an update dialog over it. Row 1 wraps row 0
 * in a full-size background Surface. Row 0 shows the screen content with hostState provided, then
 * checks the pending UpdateInfo. An update that cannot be installed directly is only logged. An
 * installable one not matching skippedVersionCode opens a dialog that shares installingState and
 * progressState.
 */
package app.quarotia.dispatch

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.changelog.AppUpdateHost
import app.changelog.LocalAppUpdateHost
import app.quarotia.MainActivity
import app.quarotia.services.UpdateChannel
import app.quarotia.services.UpdateInfo
import app.quarotia.services.directInstallable
import app.quarotia.ui2.ScreenContentLambda3
import app.quarotia.ui2.UpdateDialogLambda
import app.quarotia.ui2.UpdateDialogText
import app.quarotia.widgets.UpdateInfoContent

// 主頁內容與 Direct 通道的更新提示。row0=內容與更新對話框、row1=外層 Surface。
class UpdateBannerContent(private val row: Int, private val hostState: AppUpdateHost, private val activity: MainActivity, private val playUpdateDownloaded: MutableState<Boolean>, private val updateState: MutableState<Any?>, private val installingState: MutableState<Boolean>, private val progressState: MutableState<Any?>) {
    @Composable
    fun Content() {
        when (row) {
            0 -> {
                // hostState is provided only to the screen content, not to the dialog composed
                // below it.
                CompositionLocalProvider(LocalAppUpdateHost provides hostState) { ScreenContentLambda3(playUpdateDownloaded, 5).run { Content() } }
                val info = updateState.value as UpdateInfo?
                val direct = activity.updateChannel == UpdateChannel.DIRECT
                // 不安全直裝不顯示更新提示，只記錄一次。
                if (direct && info != null && info.hasUpdate && !directInstallable(info, 263381948)) {
                    // Keyed on versionCode, so the log repeats only when a different version
                    // arrives, not on every recomposition.
                    val ver = info.versionCode; LaunchedEffect(ver) { InsecureDirectLogger(info).log() }
                }
                // 使用者已略過此版本時不再提示。
                if (direct && info != null && directInstallable(info, 263381948) && (info.versionCode != activity.skippedVersionCode.value)) {
                    AlertDialog(
                        onDismissRequest = UpdateDialogLambda(info, activity, installingState),
                        confirmButton = { UpdateActionButton(0, info, installingState, activity).run { Content() } },
                        dismissButton = { UpdateActionButton(1, info, installingState, activity).run { Content() } },
                        title = { UpdateInfoContent(info).run { Content() } },
                        text = { UpdateDialogText(info, installingState, progressState).run { Content() } },
                    )
                }
            }
            else -> {
                // Row 1 builds a row-0 instance from its own arguments, so both rows always render
                // the same states.
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background, content = { UpdateBannerContent(0, hostState, activity, playUpdateDownloaded, updateState, installingState, progressState).run { Content() } })
            }
        }
    }
}
