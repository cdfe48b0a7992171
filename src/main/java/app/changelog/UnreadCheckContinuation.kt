/*
 * Fetches the ticket list so TixUnread sees replies that came without a push. A device that never
 * sent a ticket has none and asks nothing; a failed fetch leaves the unread state as it was.
 */
package app.changelog

import app.quarotia.services.API
import app.quarotia.services.ApiResult
import app.quarotia.services.TixUnread

class UnreadCheckContinuation : suspend () -> Unit {
    override suspend fun invoke() {
        if (!API.hasExistingTixDeviceID()) return
        val revisions = TixUnread.shared.listRevisions()
        val result = API.getTixList()
        if (result is ApiResult.Success) TixUnread.shared.observe(result.data.results, revisions)
    }
}
