/*
 * Imports a batch of audio URIs one after another, adding each success to the view model's map and
 * id list and counting every outcome in a tally. Whatever happens, including cancellation, the
 * finally block rebuilds the index when needed and publishes the summary result.
 */
package app.quarotia.viewmodels

import android.net.Uri
import app.quarotia.services.ImportOutcome
import app.quarotia.services.ImportTally
import app.quarotia.services.LibraryImportResult
import app.quarotia.services.Logger
import app.quarotia.services.importOutcomeOf
import app.quarotia.services.libraryImportResult
import app.quarotia.models.Music
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Imports the given URIs one by one, deduplicating against an in-memory set of known md5
 * hashes so that duplicates within the same batch are skipped.
 */
class LibraryImportCoroutine(
    private val viewModel: MusicViewModel,
    private val uris: List<Uri>
) {
    suspend fun run() {
        val vm = viewModel

        // Seed the dedup set with the hashes already in the library.
        var knownMd5Set: Set<String> = vm.musicById.values
            .mapNotNull { m -> m.md5 }.toHashSet()

        var tally = ImportTally()
        var lastImportedId: String? = null

        try {
            for (uri in uris) {
                // Null means the import succeeded. Any other exception is kept so importOutcomeOf
                // can classify it as skipped or failed.
                val failure: Exception? = try {
                    // knownMd5Set is a read-only Set that += reassigns, so each call sees the hashes
                    // known at that moment.
                    @Suppress("UNCHECKED_CAST")
                    val music = withContext(Dispatchers.IO, ImportUriSetAction(vm, uri, knownMd5Set, null) as suspend CoroutineScope.() -> Music)
                    vm.musicById[music.id] = music
                    vm._musicIds.value = vm._musicIds.value + music.id
                    // Record this import's hash so a later duplicate in the same batch is skipped.
                    music.md5?.let { knownMd5Set += it }
                    // The last success becomes pendingSaveId when the result is Imported.
                    lastImportedId = music.id
                    null
                } catch (e: CancellationException) {
                    // Cancellation must propagate; the summary below still runs.
                    throw e
                } catch (e: Exception) {
                    e
                }
                val outcome: ImportOutcome = importOutcomeOf(failure)
                when (outcome) {
                    ImportOutcome.SKIPPED -> Logger.warning("音樂庫匯入略過（已在曲庫）: $uri", "MusicVM")
                    ImportOutcome.FAILED -> Logger.error("音樂庫匯入失敗: $uri", "MusicVM", failure)
                    ImportOutcome.IMPORTED -> Logger.info("音樂庫匯入成功: $uri")
                }
                tally = tally.adding(outcome)
            }
        } finally {
            // Rebuild the index once if anything was imported.
            if (lastImportedId != null) {
                // One rebuild covers the whole batch instead of one per imported item.
                vm.rebuildIndex()
            }

            val result = libraryImportResult(tally, lastImportedId)
            if (result is LibraryImportResult.Imported) {
                vm._lastAddedMusicId.value = result.lastId
            }
            // This is published from finally, so observers receive ImportDone even after a failure
            // or cancellation.
            vm._importState.value = ImportDone(result)

            Logger.info("音樂庫匯入結束：成功=${tally.imported}，略過=${tally.skipped}，失敗=${tally.failed}")
        }
    }
}
