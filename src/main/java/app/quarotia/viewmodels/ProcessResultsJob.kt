/*
 * Runs updateMusicOrderAction on the results on Dispatchers.IO and suspends until it finishes.
 */
package app.quarotia.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
suspend fun processResultsJob(vm: MusicViewModel, results: List<String>) =
    withContext(Dispatchers.IO, UpdateMusicOrderAction(vm, results, null) as suspend CoroutineScope.() -> Boolean)
