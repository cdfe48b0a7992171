/*
 * Computes the next schedule run from the current one and a single event, with no side effects.
 */
@file:JvmName("ScheduleRunKt")

package app.quarotia.services

fun scheduleRunAfter(
    current: ScheduleRun?,
    event: ScheduleRunEvent,
): ScheduleRun? =
    when (event) {
        is ScheduleRunEvent.Started -> {
            // Only SCHEDULE starts with startsRun set open a new run; other SCHEDULE starts keep
            // the current run, and any other context ends it.
            when {
                event.context is PlaybackContext.SCHEDULE && event.startsRun ->
                    ScheduleRun(event.context.scheduleId, event.restore, event.scheduleName)
                event.context is PlaybackContext.SCHEDULE -> current
                else -> null
            }
        }

        is ScheduleRunEvent.SubmitFailed -> {
            if (clearsInterruptedSchedule(event.failure, event.result, event.policy)) null else current
        }

        // Stopping, finishing and service teardown always clear the run.
        ScheduleRunEvent.Stopped,
        ScheduleRunEvent.Finished,
        ScheduleRunEvent.ServiceDestroyed,
        ->
            null
    }
