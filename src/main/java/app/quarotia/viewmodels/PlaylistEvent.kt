/*
 * Events of the history feed: the history reloaded from storage, or music ids removed from the
 * library whose history entries no longer resolve.
 */
package app.quarotia.viewmodels

import app.quarotia.models.HistoryItem

sealed class PlaylistEvent {
    data class HistoryReconciled(val history: List<HistoryItem>) : PlaylistEvent()
    data class RemoveFromHistory(val musicIds: List<String>) : PlaylistEvent()
}
