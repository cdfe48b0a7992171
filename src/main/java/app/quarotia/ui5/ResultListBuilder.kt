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
    private val banner: ResultCallbacks?,
    private val tempMessageState: MutableState<*>,
    private val onTempMessageState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val errorsById: MutableState<*>,
    private val viewModel: MusicViewModel,
    private val reorderableState: ReorderableLazyListState,
    private val selection: MutableState<*>,
    private val inFlightIds: MutableState<*>,
    private val handler: SheetState,
    private val progressById: MutableState<*>,
    private val downloadErrors: MutableState<*>,
    private val navController: NavController
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Keeps the builder reachable inside apply, where this refers to the LazyListScope.
        val builder = this

        scope.apply {
            item(key = "header") {
                drawFeedbackItem(banner, builder.tempMessageState, builder.onTempMessageState)
            }
            val errorMessage = builder.errorState.value as String?
            // An error already shown for a single item is not repeated at the top
            if (errorMessage != null &&
                (errorMessage in (builder.errorsById.value as Map<*, *>).values).not()
            ) {
                // For example, an errorState of "timeout" with errorsById {7 to "timeout"} skips
                // this item, but with {7 to "disk full"} it is added.
                item(key = "error") {
                    ErrorItem(errorMessage = errorMessage, actions = builder.viewModel)
                }
            }
            items(
                count = builder.results.size,
                key = { index -> (builder.results[index] as Music).id },
                contentType = { null },
                itemContent = { index -> SearchResultItemContent(
                    builder.results,
                    builder.reorderableState,
                    builder.selection,
                    builder.inFlightIds,
                    builder.handler,
                    builder.tempMessageState,
                    builder.viewModel,
                    builder.progressById,
                    builder.downloadErrors,
                    builder.navController,
                    builder.errorsById
                )(this, index) }
            )
        }
    }
}
