/*
 * Builds a default AppUpdateHost: its channel comes from updateChannel(false), its status is
 * Unknown, actions are only logged, and soft checks do nothing.
 */
package app.changelog

import app.quarotia.services.UpdateAction
import app.quarotia.services.UpdateStatus
import app.quarotia.services.updateChannel
import kotlin.jvm.internal.Lambda

class AppUpdateHostFactory(
    arity: Int,
) : Lambda<AppUpdateHost>(arity), () -> AppUpdateHost {

    companion object {
        val DEFAULT_FACTORY = AppUpdateHostFactory(0)
    }

    /**
     * The casts reuse the shared companion instances instead of creating new lambdas.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): AppUpdateHost = AppUpdateHost(
        channel = updateChannel(false),
        status = UpdateStatus.Unknown,
        onAction = ActionAndSemanticsLambda.UNSUPPORTED_ACTION_LOGGER as (UpdateAction) -> Unit,
        onSoftCheck = NotificationReplayLambda.NOOP_ACTION as () -> Unit,
    )
}
