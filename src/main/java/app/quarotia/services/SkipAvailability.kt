/*
 * Immutable pair of skip flags, with NONE disabling both.
 */
package app.quarotia.services

/**
 * 上一首/下一首按鈕是否可用。
 */
data class SkipAvailability(val next: Boolean, val previous: Boolean) {
    companion object {
        val NONE = SkipAvailability(next = false, previous = false)
    }
}
