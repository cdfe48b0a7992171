/*
 * Turns off position saving while a block runs, then restores the prior flag even when the block
 * throws.
 */
package app.quarotia.services

class PositionSaveGate {
    var allowsSave: Boolean = true
        private set

    fun <T> whileSwitching(block: () -> T): T {
        val previous = allowsSave
        allowsSave = false
        return try {
            block()
        } finally {
            allowsSave = previous
        }
    }
}
