/*
 * Outcomes a queue step can report, from playing an index to finding nothing.
 */
package app.quarotia.services

internal sealed interface QueueStep {
    data class PlayAt(val index: Int) : QueueStep

    data object ReplayCurrent : QueueStep

    data object EndOfQueue : QueueStep

    data object NoQueue : QueueStep

    data object NothingPlayable : QueueStep

    data object Halted : QueueStep
}
