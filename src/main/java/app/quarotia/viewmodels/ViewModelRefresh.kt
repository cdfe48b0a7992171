/*
 * Refreshes the owner by reloading its ticket list, and does nothing else.
 */
package app.quarotia.viewmodels

class ViewModelRefresh(private val owner: FeedbackViewModel) {
    suspend fun refresh() {
        owner.loadTixList()
    }
}
