/*
 * Runs one batch update over the pending music ids while holding the music view model's mutex, so
 * other holders of that lock wait until the batch ends.
 */
package app.quarotia.viewmodels

import app.quarotia.ui5.MusicLibraryMapper
import kotlinx.coroutines.sync.withLock

/**
 * Runs the batch update of the pending music ids while holding the music lock.
 */
internal class MusicBatchUpdateJob(
    private val musicVm: MusicViewModel,
    private val pendingIds: List<String>,
) {
    suspend fun run(): Boolean = musicVm.mutex.withLock {
        // The stored order is written first; the shown ids change only after it succeeded, and a
        // failure is reported and gives false.
        val outcome = try {
            processResultsJob(musicVm, pendingIds)
            MusicLibraryMapper(musicVm, 4).invoke(pendingIds)
            true
        } catch (e: Exception) {
            MusicLibraryMapper(musicVm, 5).invoke(e)
            false
        }
        outcome
    }
}
