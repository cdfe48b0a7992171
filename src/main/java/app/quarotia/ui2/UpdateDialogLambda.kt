/*
 * Dismissing the update dialog (Back or a tap outside) skips the offered version, as the skip
 * button does. A forced update or a running download keeps the dialog.
 */
package app.quarotia.ui2

import androidx.compose.runtime.MutableState
import app.quarotia.MainActivity
import app.quarotia.services.UpdateInfo

class UpdateDialogLambda(private val info: UpdateInfo, private val activity: MainActivity, private val installingState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        if (!info.forceUpdate && !installingState.value) {
            activity.skippedVersionCode.value = info.versionCode
        }
    }
}
