/*
 * A no-argument callable that asks UpdateMgr to complete the Play update.
 */
package app.quarotia.dispatch

import app.quarotia.services.UpdateMgr

object CompleteUpdateAction : () -> Unit {
    override fun invoke() {
        UpdateMgr.completePlayUpdate()
    }
}
