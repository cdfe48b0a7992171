/*
 * Stores claimed click ids as one comma-separated string through the read and write callbacks.
 */
package app.quarotia.services

/**
 * Keeps the most recent Tix reply clickIds so each one is claimed only once.
 */
class TixClickLedger(
    private val read: () -> String?,
    private val write: (String) -> Boolean,
    private val limit: Int = TIX_CLICK_LEDGER_LIMIT,
    private val onWriteFailed: () -> Unit = {},
) {
    @Synchronized
    fun claim(clickId: String): Boolean {
        val stored = (read().orEmpty())
            .split(SEPARATOR)
            .filter { it.isNotEmpty() }
        if (clickId in stored) return false
        // Newest id goes first and the list is cut to limit, so with limit 32 and 32 stored the
        // oldest id drops and could be claimed again.
        val retained = (listOf(clickId) + stored).take(limit)
        // Returns true even when the write fails.
        if (!write(retained.joinToString(SEPARATOR))) onWriteFailed()
        return true
    }

    private companion object {
        const val SEPARATOR = ","
    }
}
