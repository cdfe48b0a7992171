/*
 * Pairs a string key with a layout index to mark a position.
 */
package app.quarotia.ui5

data class HistoryBottomAnchor(
        val key: String,
        val layoutIndex: Int
    )
