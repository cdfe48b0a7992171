package app.quarotia.update

import app.quarotia.services.UpdateMgr

class UpdateCheckTask {
    suspend operator fun invoke() {
        // Only delegates; what true selects is decided inside UpdateMgr.
        UpdateMgr.checkUpdate(true)
    }
}
