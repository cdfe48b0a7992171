/*
 * Callable wrapper that suspends on API.addTixComment for one ticket.
 */
package app.quarotia.tasks

import app.quarotia.services.API

/**
 * Adds a comment to a single Tix.
 */
class TixReplyJob {
    suspend operator fun invoke(tixId: String, content: String) =
        API.addTixComment(tixId, content)
}
