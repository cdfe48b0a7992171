/*
 * The root content that UpdateBannerContent composes under the update host: the app's scaffold
 * (ui4 AppContent). updateDownloaded is the activity's flag for a Play update that finished
 * downloading; while it is set, the scaffold offers to install it, and the install action completes
 * the Play update. Kind 5 is the only kind composed.
 */
package app.quarotia.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.quarotia.services.UpdateMgr
import app.quarotia.ui4.AppContent

class ScreenContentLambda3(private val updateDownloaded: MutableState<Boolean>, private val kind: Int) {
    @Composable
    fun Content() {
        AppContent(showUpdate = updateDownloaded.value, onUpdateCheckDone = { UpdateMgr.completePlayUpdate() })
    }
}
