/*
 * Builds log message strings that record only the shape of an event, such as counts, lengths,
 * sorted key names, presence flags and exception class names, while leaving out identities,
 * payloads and message bodies. Each function is a stateless string template, so callers pass raw
 * data and log whatever comes back.
 */
package app.quarotia.services

object LogPrivacyFormatter {
    fun wsConnect(safeId: String): String =
        "🚀 Connecting WebSocket: safeId=$safeId (credentials omitted)"

    fun wsOutbound(type: String): String =
        "🚀 WS send: type=$type (payload omitted)"

    fun wsInbound(length: Int): String =
        "🚀 WS received: bytes=$length (payload omitted)"

    /**
     * A null response code prints as -1, and only the exception's simple class name appears, never
     * its message.
     */
    fun wsFailure(responseCode: Int?, error: Throwable): String =
        "WebSocket connection failed: code=${responseCode ?: -1}, error=${error.javaClass.simpleName}"

    fun contactsLoaded(safeIds: Collection<String>): String =
        "Contacts loaded: count=${safeIds.size} (identities omitted)"

    /**
     * Keys are sorted so the same key set always logs in the same order whatever the map's
     * iteration order.
     */
    fun incompletePayload(context: String, payload: Map<String, Any?>): String =
        "$context incomplete data: keys=${payload.keys.sorted().joinToString(",")} (values omitted)"

    /**
     * Null and blank senders both log hasSender=false.
     */
    fun contactRequest(senderSafeId: String?): String =
        "Contact request received: hasSender=${!senderSafeId.isNullOrBlank()} (identity and loc_args omitted)"

    fun contactAccepted(senderSafeId: String?): String =
        "Contact request accepted: hasSender=${!senderSafeId.isNullOrBlank()} (identity omitted)"

    fun locationRecipientsBlocked(safeIds: Collection<String>): String =
        "Location sharing blocked by unverified keys: count=${safeIds.size} (identities omitted)"

    /**
     * hasMessage is false for null or empty text but true for whitespace.
     */
    fun pageFetched(pageId: Int, message: String?): String =
        "First page: id=$pageId, hasMessage=${!message.isNullOrEmpty()} (content omitted)"

    fun pageResponse(pageId: Int, action: String, message: String?): String =
        "Page response: pageId=$pageId, action=$action, hasMessage=${!message.isNullOrEmpty()} (content omitted)"

    fun throwable(context: String, error: Throwable): String =
        "$context (${error.javaClass.simpleName})"

    /**
     * A non-null code selects the HTTP form; e.g. endpoint "x" with code 404 gives "HTTP error: x
     * status=404 (body omitted)".
     */
    fun apiNetworkError(endpoint: String, error: Throwable, code: Int? = null): String =
        if (code == null) {
            "Network error: $endpoint (${error.javaClass.simpleName})"
        } else {
            "HTTP error: $endpoint status=$code (body omitted)"
        }

    fun apiParseFailure(bodyLength: Int): String =
        "Parse failure: responseBytes=$bodyLength (content omitted)"

    fun apiServerError(code: String): String =
        "Server error: $code (message omitted)"

    fun apiResultError(context: String, code: String): String =
        "$context: code=$code"

    fun feedbackDetail(uuid: String): String =
        "Feedback detail loaded: uuid=$uuid (title omitted)"

    fun pushEvent(action: String?, data: Map<String, String>): String =
        "Unknown push action: action=${action ?: "unknown"}, keys=${data.keys.sorted().joinToString(",")} (values omitted)"
}
