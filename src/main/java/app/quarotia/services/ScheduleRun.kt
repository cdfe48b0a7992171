/*
 * Pairs a schedule id with its optional restore target and display name.
 */
package app.quarotia.services

data class ScheduleRun(
    val scheduleId: String,
    val restore: RestoreTarget?,
    val scheduleName: String? = null,
)
