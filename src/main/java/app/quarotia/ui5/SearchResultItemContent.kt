/*
 * Supplies the per-item content of a lazy list, and one of two constructors builds it, each
 * filling the same lateinit fields with different meanings. The first constructor sets kind 0 and
 * stores a Context and a c0.g_2 handler. The second sets kind 1 and puts a w4.L_2 and an I.D1_2
 * into those same context and handler fields. On each invoke, the chosen branch reads the current
 * values of the state holders, casts them to the types it expects and passes them to a row
 * composable. Both constructors set every field before invoke can run.
 */
package app.quarotia.ui5

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.quarotia.models.Music
import app.quarotia.models.SearchResult
import music.DownloadFailed
import music.Downloaded
import music.Downloading
import music.InLibrary
import music.MusicRepository
import app.quarotia.viewmodels.MusicViewModel
import music.NotInLibrary
import music.SearchResultState

// kind 0 draws a search result row, any other kind a library music row.
internal class SearchResultItemContent private constructor(
    private val kind: Int
) : @Composable (LazyItemScope, Int) -> Unit {
    private lateinit var results: List<Any>
    private lateinit var lookup: L.a0_2<*>
    private lateinit var favoriteIds: L.a0_2<*>
    private lateinit var downloadedIds: L.a0_2<*>
    private lateinit var progressById: L.a0_2<*>
    private lateinit var errorsById: L.a0_2<*>
    /**
     * Typed Any because it holds a Context for kind 0 and a w4.L_2 for kind 1, and invoke casts it
     * according to kind.
     */
    private lateinit var context: Any
    private lateinit var viewModel: MusicViewModel
    /**
     * Also typed Any: a c0.g_2 for kind 0 and an I.D1_2 for kind 1.
     */
    private lateinit var handler: Any
    private lateinit var navigator: x1.B_2
    private lateinit var selection: L.a0_2<*>

    constructor(
        results: List<Any>,
        lookup: L.a0_2<*>,
        favoriteIds: L.a0_2<*>,
        downloadedIds: L.a0_2<*>,
        progressById: L.a0_2<*>,
        errorsById: L.a0_2<*>,
        context: Context,
        viewModel: MusicViewModel,
        handler: c0.g_2,
        navigator: x1.B_2,
        selection: L.a0_2<*>
    ) : this(0) {
        this.results = results
        this.lookup = lookup
        this.favoriteIds = favoriteIds
        this.downloadedIds = downloadedIds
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
        itemState: w4.L_2,
        lookup: L.a0_2<*>,
        favoriteIds: L.a0_2<*>,
        actionState: I.D1_2,
        downloadedIds: L.a0_2<*>,
        viewModel: MusicViewModel,
        progressById: L.a0_2<*>,
        errorsById: L.a0_2<*>,
        navigator: x1.B_2,
        selection: L.a0_2<*>
    ) : this(1) {
        this.results = results
        // The item state shares the context field, and only the kind 1 branch reads it back as
        // w4.L_2.
        this.context = itemState
        this.lookup = lookup
        this.favoriteIds = favoriteIds
        this.handler = actionState
        this.downloadedIds = downloadedIds
        this.viewModel = viewModel
        this.progressById = progressById
        this.errorsById = errorsById
        this.navigator = navigator
        this.selection = selection
    }

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        if (kind == 0) {
            val result = results[index] as SearchResult
            // A non-null match means the result already exists locally, looked up by both id and
            // md5.
            val localMatch = (lookup.value as MusicRepository).find(result.id, result.md5)
            val inQueue = (favoriteIds.value as Set<*>).contains(result.id)
            val localId = localMatch?.musicId
            val isFavorite = localMatch != null || inQueue
            val isSaved = localMatch != null && localMatch.isDownloaded
            // Queued when the result id is in the favorite set, or when the local id is in the
            // downloaded set.
            val isQueued = inQueue ||
                (localId != null && (downloadedIds.value as Set<*>).contains(localId))
            val progress = localId?.let { (progressById.value as Map<*, *>)[it] as Float? }
            val error = localId?.let { (errorsById.value as Map<*, *>)[it] as String? }
            // Status shown on the row: not added, downloading, downloaded, failed or added
            val state: SearchResultState = if (!isFavorite) {
                NotInLibrary
            } else if (isQueued) {
                // A missing or zero progress becomes null: 0f gives Downloading(null), while 0.4f
                // gives Downloading(0.4f).
                Downloading(if (progress != null && progress > 0f) progress else null)
            } else if (isSaved) {
                Downloaded
            } else if (error != null) {
                DownloadFailed(error)
            } else {
                InLibrary
            }
            val context = this.context as Context
            val handler = this.handler as c0.g_2
            // The open and retry lambdas capture localId, which is null when no local match was
            // found.
            SearchResultViews.SearchResultItem(
                result,
                state,
                { viewModel.download(context, result) },
                { openLocalMusic(localId, handler, navigator) },
                { openResultOptions(handler, result, selection) },
                { viewModel.retryDownload(localId) }
            )
            I.o1_2.f()
        } else {
            val music = results[index] as Music
            val handler = this.handler as I.D1_2
            R2.c_2.j(scope, context as w4.L_2, music.id) {
                // The stored fields go under other parameter names: lookup as selection,
                // downloadedIds as findMusicById, and selection as showItemOptions.
                MusicItemContent(
                    selection = lookup,
                    favoriteIds = favoriteIds,
                    handler = handler,
                    findMusicById = downloadedIds,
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
