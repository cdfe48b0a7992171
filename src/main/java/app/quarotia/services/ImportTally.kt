/*
 * Immutable counter for import results. adding returns a copy with exactly one of the three counts
 * raised by one, so a tally can be folded over a sequence of outcomes.
 */
package app.quarotia.services

/**
 * Import counter accumulator. Imports, skips, and failures are counted
 * separately.
 */
data class ImportTally(val imported: Int = 0, val skipped: Int = 0, val failed: Int = 0) {
    fun adding(outcome: ImportOutcome): ImportTally = when (outcome) {
        ImportOutcome.IMPORTED -> copy(imported = imported + 1)
        ImportOutcome.SKIPPED -> copy(skipped = skipped + 1)
        ImportOutcome.FAILED -> copy(failed = failed + 1)
    }
}
