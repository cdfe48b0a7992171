/*
 * Wraps UpdateMgr.downloadAndInstall for one activity and update so callers can start it from a
 * coroutine.
 */
package app.quarotia.dispatch

import app.quarotia.MainActivity
import app.quarotia.services.UpdateInfo
import app.quarotia.services.UpdateMgr
import app.quarotia.services.downloadAndInstall

class DownloadAndInstall(private val activity: MainActivity, private val info: UpdateInfo) {
    suspend fun run() {
        UpdateMgr.downloadAndInstall(info, activity)
    }
}
