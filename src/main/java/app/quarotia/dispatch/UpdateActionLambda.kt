/*
 * Callable form of the update dialog's two actions, with the action fixed by row at construction.
 */
package app.quarotia.dispatch

import androidx.lifecycle.lifecycleScope
import app.quarotia.MainActivity
import app.quarotia.services.UpdateInfo
import kotlinx.coroutines.launch

// 更新提示的動作。row0=DownloadAndInstall、row1=記住略過此版本。
class UpdateActionLambda(private val row: Int, private val activity: MainActivity, private val info: UpdateInfo) : () -> Unit {
    override fun invoke(): Unit = when (row) {
        // The download runs in the activity's lifecycleScope, so it is cancelled with the
        // activity. Any row other than 0 stores versionCode as the skipped version.
        0 -> { activity.lifecycleScope.launch { DownloadAndInstall(activity, info).run() }; Unit }
        else -> { activity.skippedVersionCode.value = info.versionCode; Unit }
    }
}
