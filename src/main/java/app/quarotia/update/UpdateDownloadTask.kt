/*
 * Passes the update info and activity given at construction to UpdateMgr.downloadAndInstall each
 * time the task is invoked.
 */
package app.quarotia.update

import app.quarotia.MainActivity
import app.quarotia.services.UpdateInfo
import app.quarotia.services.UpdateMgr
import app.quarotia.services.downloadAndInstall

class UpdateDownloadTask(private val activity: MainActivity, private val info: UpdateInfo) {
    suspend operator fun invoke() {
        UpdateMgr.downloadAndInstall(info, activity)
    }
}
