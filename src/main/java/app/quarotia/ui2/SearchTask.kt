/*
 * Adds a search result as a song through the view model, reading the picker selections from
 * Compose state, and calls onAdded only if adding succeeds; any other failure is logged and yields
 * Unit.
 */
package app.quarotia.ui2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import app.quarotia.models.SearchResult
import app.quarotia.services.Logger
import app.quarotia.viewmodels.SearchViewModel

suspend fun searchTask(
    viewModel: SearchViewModel,
    result: SearchResult,
    added: ArrayList<String>,
    showAlbumPicker: Boolean,
    onAdded: () -> Unit,
    selectedArtist: MutableState<String>,

    selectedAlbum: MutableState<String>,

    showCover: MutableState<Boolean>
) = try {

    viewModel.addSong(
        result,
        selectedArtist.value,
        selectedAlbum.value.takeIf { it.isNotEmpty() },
        added,
        showCover.value && showAlbumPicker
    )
    onAdded()
} catch (e: CancellationException) {
    // Rethrown so that coroutine cancellation still propagates instead of being logged as a failed
    // add.
    throw e
} catch (e: Exception) {
    // The song is not added; the failure is logged.
    Logger.error("Adding song failed", "SearchVM", e)
    Unit
}
