/*
 * Wraps an API call's outcome so callers branch on one sealed type.
 */
package app.quarotia.services

/** Outcome of an API call: [Success] with data, or an [Error] with a [Error.code] and [Error.message]. */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Error(val code: String, val message: String) : ApiResult<Nothing>()

    val isSuccess: Boolean get() = this is Success
    val isError: Boolean get() = this is Error

    /**
     * Returns null both for an Error and for a Success whose data is null.
     */
    fun getOrNull(): T? = (this as? Success)?.data
    fun errorOrNull(): Error? = this as? Error
}
