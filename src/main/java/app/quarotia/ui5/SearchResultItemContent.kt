/*
 * Supplies the per-item content of a lazy list, and one of two constructors builds it, each
 * filling the same lateinit fields with different meanings. The first constructor sets kind 0 and
 * stores a Context and a FocusManager handler. The second sets kind 1 and puts a
 * ReorderableLazyListState and a SheetState into those same context and handler fields. On each
 * invoke, the chosen branch reads the current
 * values of the state holders, casts them to the types it expects and passes them to a row
 * composable. Both constructors set every field before invoke can run.
 */
package app.quarotia.ui5

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController
import app.quarotia.models.Music
import app.quarotia.models.SearchResult
import app.quarotia.navigation.MusicKeyFormatter
import app.quarotia.viewmodels.ButtonState
import app.quarotia.viewmodels.ButtonStateIdle
import app.quarotia.viewmodels.ButtonStateNone
import app.quarotia.viewmodels.ButtonStateProgress
import app.quarotia.viewmodels.DefaultSettings
import app.quarotia.viewmodels.MusicLookup
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.SearchFailed
import app.quarotia.viewmodels.download
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

// kind 0 draws a search result row, any other kind a library music row.
@OptIn(ExperimentalMaterial3Api::class)
internal class SearchResultItemContent private constructor(
    private val kind: Int
) {
    private lateinit var results: List<Any>
    private lateinit var lookup: State<*>
    private lateinit var addingIds: State<*>
    private lateinit var inFlightIds: State<*>
    private lateinit var progressById: State<*>
    private lateinit var errorsById: State<*>
    /**
     * Typed Any: a Context for kind 0, a ReorderableLazyListState for kind 1, and invoke casts it
     * according to kind.
     */
    private lateinit var context: Any
    private lateinit var viewModel: MusicViewModel
    /**
     * Also typed Any: a FocusManager for kind 0 and a SheetState for kind 1.
     */
    private lateinit var handler: Any
    private lateinit var navigator: NavController
    private lateinit var selection: MutableState<*>

    constructor(
        results: List<Any>,
        lookup: State<*>,
        addingIds: State<*>,
        inFlightIds: State<*>,
        progressById: State<*>,
        errorsById: State<*>,
        context: Context,
        viewModel: MusicViewModel,
        handler: FocusManager,
        navigator: NavController,
        selection: MutableState<*>
    ) : this(0) {
        this.results = results
        this.lookup = lookup
        this.addingIds = addingIds
        this.inFlightIds = inFlightIds
        this.progressById = progressById
        this.errorsById = errorsById
        this.context = context
        this.viewModel = viewModel
        this.handler = handler
        this.navigator = navigator
        this.selection = selection
    }

    constructor(
        results: List<Any>,
        itemState: ReorderableLazyListState,
        lookup: State<*>,
        addingIds: State<*>,
        actionState: SheetState,
        inFlightIds: State<*>,
        viewModel: MusicViewModel,
        progressById: State<*>,
        errorsById: State<*>,
        navigator: NavController,
        selection: MutableState<*>
    ) : this(1) {
        this.results = results
        // The item state shares the context field, and only the kind 1 branch reads it back as
        // ReorderableLazyListState.
        this.context = itemState
        this.lookup = lookup
        this.addingIds = addingIds
        this.handler = actionState
        this.inFlightIds = inFlightIds
        this.viewModel = viewModel
        this.progressById = progressById
        this.errorsById = errorsById
        this.navigator = navigator
        this.selection = selection
    }

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        if (kind == 0) {
            val result = results[index] as SearchResult
            // A non-null match means the result already exists locally, looked up by both id and
            // md5.
            val localMatch = (lookup.value as MusicLookup).find(result.id, result.md5)
            val isBeingAdded = (addingIds.value as Set<*>).contains(result.id)
            val localId = localMatch?.musicId
            val isAdded = localMatch != null || isBeingAdded
            val isSaved = localMatch != null && localMatch.isDownloaded
            // Queued when the result id is in the adding set, or when the local id is in the
            // in-flight set.
            val isQueued = isBeingAdded ||
                (localId != null && (inFlightIds.value as Set<*>).contains(localId))
            val progress = localId?.let { (progressById.value as Map<*, *>)[it] as Float? }
            val error = localId?.let { (errorsById.value as Map<*, *>)[it] as String? }
            // Status shown on the row: not added, downloading, downloaded, failed or added
            val state: ButtonState = if (!isAdded) {
                ButtonStateNone
            } else if (isQueued) {
                // A missing or zero progress becomes null: 0f gives Downloading(null), while 0.4f
                // gives Downloading(0.4f).
                ButtonStateProgress(if (progress != null && progress > 0f) progress else null)
            } else if (isSaved) {
                DefaultSettings.INSTANCE
            } else if (error != null) {
                SearchFailed(error)
            } else {
                ButtonStateIdle
            }
            val context = this.context as Context
            val handler = this.handler as FocusManager
            // The open and retry lambdas capture localId, which is null when no local match was
            // found.
            LabelText.ResultItem(
                result,
                state,
                { viewModel.download(result) },
                { openLocalMusic(localId, handler, navigator) },
                { openResultOptions(handler, result, selection) },
                { localId?.let(viewModel.downloadManager::clearError) }
            )
        } else {
            val music = results[index] as Music
            val handler = this.handler as SheetState
            scope.ReorderableItem(context as ReorderableLazyListState, music.id) {
                // The stored fields go under other parameter names: lookup as selection,
                // addingIds as inFlightIds, inFlightIds as findMusicById, and selection as
                // showItemOptions.
                MusicItemContent(
                    selection = lookup,
                    inFlightIds = addingIds,
                    handler = handler,
                    findMusicById = inFlightIds,
                    viewModel = viewModel,
                    musicItem = music,
                    downloadProgress = progressById,
                    downloadErrors = errorsById,
                    navigator = navigator,
                    showItemOptions = selection
                )
            }
        }
    }
}

/** Opens the library track a result was saved as, on its music screen; nothing when it has none. */
private fun openLocalMusic(localId: String?, focusManager: FocusManager, navController: NavController) {
    focusManager.clearFocus()
    localId?.let { navController.navigate(MusicKeyFormatter.format(it)) }
}

/** Opens the sheet where the result is edited before it is saved. */
@Suppress("UNCHECKED_CAST")
private fun openResultOptions(focusManager: FocusManager, result: SearchResult, selection: MutableState<*>) {
    focusManager.clearFocus()
    (selection as MutableState<SearchResult?>).value = result
}
