/*
 * Callable wrapper that suspends on API.getTixDetail for one id.
 */
package app.quarotia.viewmodels

import app.quarotia.services.API

/**
 * Fetches a single Tix by id.
 */
class TixDetailJob {
    suspend operator fun invoke(tixId: String) =
        API.getTixDetail(tixId)
}
