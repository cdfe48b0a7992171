/*
 * Holds an HTTP response's code, message, success flag and optional body.
 */
package app.quarotia.services

internal data class RawHttpResponse(
    val code: Int,
    val message: String,
    val isSuccessful: Boolean,
    val body: String?,
)
