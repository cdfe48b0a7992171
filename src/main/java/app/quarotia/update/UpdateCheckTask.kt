/*
 * Each invocation runs UpdateMgr.checkUpdate once, passing true.
 */
package app.quarotia.update

import app.quarotia.services.UpdateMgr
import app.quarotia.services.checkUpdate

class UpdateCheckTask {
    suspend operator fun invoke() {
        UpdateMgr.checkUpdate(true)
    }
}
