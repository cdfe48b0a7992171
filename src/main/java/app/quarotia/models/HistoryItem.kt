/*
 * Records one played item with a random UUID id and a play time in seconds after a fixed reference
 * offset, defaulting to now. The companion converts Unix seconds or milliseconds into that form.
 */
package app.quarotia.models

import java.util.UUID

// 歷史記錄項目
data class HistoryItem(
    val id: String = UUID.randomUUID().toString(),
    val type: HistoryItemType,
    val itemId: String,
    val playedAt: Double = toAppleRefSeconds(System.currentTimeMillis() / 1000.0)
) {
    companion object {
        private const val appleRefDateOffset = 978307200.0

        fun normalizePlayedAt(playedAt: Double): Double {
            // Values above 1e12 are treated as Unix milliseconds.
            if (playedAt > 1_000_000_000_000.0) {
                // Example: 1,700,000,000,000 ms becomes 1,700,000,000 s, then 721,692,800 after
                // subtracting the offset.
                return toAppleRefSeconds(playedAt / 1000.0)
            }

            // Values above 1e9 are treated as Unix seconds.
            if (playedAt > 1_000_000_000.0) {
                return toAppleRefSeconds(playedAt)
            }

            // Values at or below 1e9 pass through unchanged, taken as already reference-based.
            return playedAt
        }

        fun toAppleRefSeconds(seconds: Double): Double {
            return seconds - appleRefDateOffset
        }
    }
}
