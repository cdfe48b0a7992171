/*
 * Runs one batch update over the pending music ids while holding the music view model's mutex, so
 * other holders of that lock wait until the batch ends.
 */
package app.quarotia.viewmodels

import app.quarotia.ui5.MusicLibraryMapper
import app.quarotia.ui5.ViewModelAccessor
import kotlinx.coroutines.sync.withLock

/**
 * Runs the batch update of the pending music ids while holding the music lock.
 */
internal class MusicBatchUpdateJob(
    private val musicVm: MusicViewModel,
    private val pendingIds: List<String>,
) {
    suspend fun run(): Boolean = musicVm.mutex.withLock {
        val outcome = BatchRunner.runAll(
            ids = pendingIds,
            accessMetadata = ViewModelAccessor(musicVm, 4),
            updateCache = ProcessResultsJob(musicVm),
            checkDuration = MusicLibraryMapper(musicVm, 4),
            isValidArtist = MusicLibraryMapper(musicVm, 5),
        )
        // The result of BatchRunner.runAll is returned unchanged as the value of run.
        outcome
    }
}
