/*
 * Bundles an update channel and status with callbacks for update actions and soft checks.
 */
package app.changelog

import app.quarotia.services.UpdateAction
import app.quarotia.services.UpdateChannel
import app.quarotia.services.UpdateStatus

data class AppUpdateHost(
    val channel: UpdateChannel,
    val status: UpdateStatus,
    val onAction: (UpdateAction) -> Unit,
    val onSoftCheck: () -> Unit,
)
