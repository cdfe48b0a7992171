/*
 * Events that move the current schedule run through its lifecycle; scheduleRunAfter maps each one
 * to the next run state.
 */
package app.quarotia.services

sealed interface ScheduleRunEvent {
    data class Started(
        val context: PlaybackContext,
        val startsRun: Boolean,
        val restore: RestoreTarget? = null,
        val scheduleName: String? = null,
    ) : ScheduleRunEvent

    /**
     * A failed submit ends the run only when clearsInterruptedSchedule accepts its failure, result
     * and policy.
     */
    data class SubmitFailed(
        val failure: SubmitFailure,
        val result: SubmitResult,
        val policy: FailurePolicy,
    ) : ScheduleRunEvent

    data object Stopped : ScheduleRunEvent

    data object Finished : ScheduleRunEvent

    data object ServiceDestroyed : ScheduleRunEvent
}
