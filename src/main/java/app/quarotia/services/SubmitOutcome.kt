package app.quarotia.services

/**
 * The outcome of submitting one report: the [result] and, when the submission failed, the typed
 * [failure].
 */
data class SubmitOutcome(val result: SubmitResult, val failure: SubmitFailure? = null)
