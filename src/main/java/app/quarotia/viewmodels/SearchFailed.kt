/*
 * Failed button state that carries its message, which toString also shows.
 */
package app.quarotia.viewmodels

/** 失敗狀態，帶訊息。 */
data class SearchFailed(val message: String) : ButtonState() {
    override fun toString(): String = "Failed(message=$message)"
}
