/*
 * Token retrieval runs through three injected functions (a Firebase presence check, a suspending
 * fetch and a logger), so token() can run without Firebase itself. The presence check runs first,
 * and the fetch runs only when it returns true. The result is checked against PUSH_TOKEN_PATTERN,
 * and every failure logs a reason code and returns null instead of throwing.
 */
package app.quarotia.services

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Resolves an FCM registration token with a time bound: when there is no
 * Firebase app, or the fetch times out, fails, or yields a missing or
 * malformed token, the reason is logged and null is returned.
 */
internal class FeedbackPushToken(
    private val hasFirebaseApp: () -> Boolean,
    private val fetch: suspend () -> String?,
    private val log: (String) -> Unit,
    private val timeoutMs: Long = FEEDBACK_TOKEN_TIMEOUT_MS,
) {
    /**
     * The usable token or null, logging which failure stage ran — never the
     * token itself. Cancellation during the fetch propagates.
     */
    suspend fun token(): String? {
        val hasApp = try {
            hasFirebaseApp()
        } catch (e: Exception) {
            // A throwing presence check counts as a missing app, so this path also reaches the
            // no_firebase_app branch and logs twice.
            log("push_token_unavailable reason=firebase_check_failed type=${e.javaClass.simpleName}")
            false
        }
        if (!hasApp) {
            // Without a Firebase app there is no token to fetch.
            log("push_token_unavailable reason=no_firebase_app")
            return null
        }
        return try {
            // withTimeoutOrNull returns null on timeout, so a timeout and a fetch that yields null
            // share one log reason.
            val candidate = withTimeoutOrNull(timeoutMs) { fetch() }
            when {
                candidate == null -> {
                    log("push_token_unavailable reason=timeout_or_empty")
                    null
                }
                !PUSH_TOKEN_PATTERN.matches(candidate) -> {
                    log("push_token_unavailable reason=format")
                    null
                }
                else -> {
                    log("push_token_obtained")
                    candidate
                }
            }
        } catch (e: CancellationException) {
            // This catch sits before the generic one, so cancellation of the caller propagates
            // instead of being logged as fetch_failed.
            throw e
        } catch (e: Exception) {
            log("push_token_unavailable reason=fetch_failed type=${e.javaClass.simpleName}")
            null
        }
    }
}
