/*
 * Immutable snapshot of the current track, queue position and repeat mode.
 */
package app.quarotia.services

data class ManualSkipState(
    val hasCurrentMusic: Boolean,
    val queueSize: Int,
    val currentIndex: Int,
    val repeatMode: RepeatMode,
    val isSchedule: Boolean,
)
