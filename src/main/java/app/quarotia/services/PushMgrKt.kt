/*
 * Builds a production Android registration only when the token is 1–4096 allowed characters and
 * the app id is not blank; otherwise returns null.
 */
package app.quarotia.services

internal val PUSH_TOKEN_PATTERN = Regex("[A-Za-z0-9_.:-]{1,4096}")
const val FEEDBACK_TOKEN_TIMEOUT_MS = 5_000L

fun pushRegistration(token: String?, appId: String): PushRegistration? =
    if (token != null && PUSH_TOKEN_PATTERN.matches(token) && appId.isNotBlank()) {
        PushRegistration(token, "android", "production", appId)
    } else {
        null
    }
