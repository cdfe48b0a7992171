/*
 * Waits 400 ms, then restarts the search with the current request.
 */
package app.quarotia.viewmodels

import kotlinx.coroutines.delay

class RefreshAfterDelayJob(private val viewModel: SearchViewModel) {

    suspend fun run() {
        delay(400)
        viewModel.startSearch(viewModel.currentRequest())
    }
}
