/*
 * Holds the token, platform, environment and app id for one push registration.
 */
package app.quarotia.services

data class PushRegistration(
    val token: String,
    val platform: String,
    val environment: String,
    val appId: String,
)
