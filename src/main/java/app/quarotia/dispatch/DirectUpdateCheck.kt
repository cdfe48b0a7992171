/*
 * Runs one update check and folds its result into the activity's direct-check state, then clears
 * the check-started flag.
 */
package app.quarotia.dispatch

import app.quarotia.MainActivity
import app.quarotia.services.UpdateMgr
import app.quarotia.services.checkUpdate
import app.quarotia.services.recordDirectCheck

class DirectUpdateCheck(private val activity: MainActivity, private val forceCheck: Boolean) {
    suspend fun run() {
        try {
            activity.directCheckState.value = recordDirectCheck(
                activity.directCheckState.value,
                UpdateMgr.checkUpdate(forceCheck),
                263381948,
            )
        } finally {
            // Runs even if the check throws, in which case directCheckState keeps its old value.
            activity.updateCheckStarted = false
        }
    }
}
