/*
 * Builds diagnostic text fields and shortens error messages to one line with IP literals masked.
 */
@file:JvmName("SearchDiagKt")

package app.quarotia.services

internal const val DIAG_UNKNOWN = "未知"

internal const val DIAG_NOT_APPLICABLE = "不適用"

private const val NANOS_PER_MILLI = 1_000_000L

private const val MAX_ERROR_MESSAGE_CHARS = 160

private val IPV4_LITERAL = Regex("""\b\d{1,3}(?:\.\d{1,3}){3}\b""")

private val IPV6_LITERAL = Regex("""(?i)\[?[0-9a-f]{0,4}(?::[0-9a-f]{0,4}){2,7}(?:%\w+)?\]?""")

internal fun switchField(switchLabel: String?): String = switchLabel?.let { " 開關=$it" } ?: ""

internal fun diagErrorMessage(message: String?): String {
    if (message.isNullOrBlank()) return DIAG_UNKNOWN
    // The message is known to be non-blank here, so first always finds a line and cannot throw.
    val firstLine = message.lineSequence().first { it.isNotBlank() }.trim()
    val collapsed = firstLine.replace(Regex("\\s+"), " ")
    val hostMasked = IPV4_LITERAL.replace(collapsed, "<IPv4>")
    val ipMasked =
        IPV6_LITERAL.replace(hostMasked) { match ->
            val value = match.value
            when {
                // A match made only of colons and brackets, such as "::", is left as is; one with
                // any hex digit, like "fe80::1", becomes <IPv6>.
                value.count { it == ':' } >= 2 && value.any(Char::isLetterOrDigit) -> "<IPv6>"
                else -> value
            }
        }
    // Caps the message at 160 chars plus an ellipsis, so a 200-char line keeps only its first 160.
    return if (ipMasked.length > MAX_ERROR_MESSAGE_CHARS) ipMasked.take(MAX_ERROR_MESSAGE_CHARS) + "…" else ipMasked
}
