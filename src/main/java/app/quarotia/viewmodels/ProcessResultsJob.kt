/*
 * Runs updateMusicOrderAction on the results on Dispatchers.IO and suspends until it finishes.
 */
package app.quarotia.viewmodels

import app.quarotia.models.Music
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun processResultsJob(vm: MusicViewModel, results: List<Music>) = withContext(Dispatchers.IO) {
    updateMusicOrderAction(vm, results)
}
