/*
 * Refreshes the order state from the library list only while idle; during a drag, the same state
 * is reassigned unchanged.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState

// While no drag is in progress, replace the rows with the latest library order
internal fun LatestStateUpdater(state: MutableState<LibraryOrderState>, libraryPlaylists: MutableState<List<PlaylistRow>>) {
    val current = state.value
    val latest = libraryPlaylists.value
    state.value = if (current.phase != DragPhase.IDLE) current else LibraryOrderState(rows = latest)
}
