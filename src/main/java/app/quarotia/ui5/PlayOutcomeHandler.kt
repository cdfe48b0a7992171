/*
 * Waits for a single play request to finish, then writes both the song list and the play result
 * into selectionState.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState
import app.quarotia.services.SinglePlayOutcome
import kotlinx.coroutines.Deferred

/** Applies the outcome of a single play request to the selection state. */
class PlayOutcomeHandler(
    val outcome: Deferred<SinglePlayOutcome>,
    val songId: Long,
    val songIds: List<Any?>,
    val selectionState: MutableState<DetailFocus>,
) {
    /** Waits for the play request and records whether playback started. */
    suspend operator fun invoke() {
        val result = outcome.await()
        // selectionState.value is read after the await, so changes made while waiting are kept.
        // The result counts as started only for SinglePlayOutcome.STARTED; every other outcome
        // records false.
        val updated = restoreIndex(selectionState.value, songIds.filterIsInstance<String>())
        selectionState.value = reduceCursor(updated, PlayResult(songId, result == SinglePlayOutcome.STARTED))
    }
}
