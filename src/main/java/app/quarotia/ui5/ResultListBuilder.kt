/*
 * Fills a lazy list with a header feedback item, then an error item only when needed, then one row
 * per result. Every row is keyed by its Music id, so each result must be a Music and the ids must
 * be unique keys.
 */
package app.quarotia.ui5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.quarotia.models.Music
import app.quarotia.viewmodels.MusicViewModel
import sh.calvin.reorderable.ReorderableLazyListState

@OptIn(ExperimentalMaterial3Api::class)
internal class ResultListBuilder(
    private val results: List<Any>,
    private val callbacks: ResultCallbacks?,
    private val loadingState: MutableState<*>,
    private val headerState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val errorsById: MutableState<*>,
    private val actions: MusicViewModel,
    private val navigator: ReorderableLazyListState,
    private val favoriteIds: MutableState<*>,
    private val downloadedIds: MutableState<*>,
    private val handler: SheetState,
    private val progressById: MutableState<*>,
    private val sizes: MutableState<*>,
    private val player: NavController
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Keeps the builder reachable inside apply, where this refers to the LazyListScope.
        val context = this

        scope.apply {
            item(key = "header") {
                drawFeedbackItem(callbacks, context.loadingState, context.headerState)
            }
            val errorMessage = context.errorState.value as String?
            // An error already shown for a single item is not repeated at the top
            if (errorMessage != null &&
                (errorMessage in (context.errorsById.value as Map<*, *>).values).not()
            ) {
                // For example, an errorState of "timeout" with errorsById {7 to "timeout"} skips
                // this item, but with {7 to "disk full"} it is added.
                item(key = "error") {
                    ErrorItem(errorMessage = errorMessage, actions = context.actions)
                }
            }
            items(
                count = context.results.size,
                key = { index -> (context.results[index] as Music).id },
                contentType = { null },
                itemContent = { index -> SearchResultItemContent(
                    context.results,
                    context.navigator,
                    context.favoriteIds,
                    context.downloadedIds,
                    context.handler,
                    context.loadingState,
                    context.actions,
                    context.progressById,
                    context.sizes,
                    context.player,
                    context.errorsById
                )(this, index) }
            )
        }
    }
}
