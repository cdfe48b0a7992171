/*
 * Fills a lazy list with a header feedback item, then an error item only when needed, then one row
 * per result. Every row is keyed by its Music id, so each result must be a Music and the ids must
 * be unique keys.
 */
package app.quarotia.ui5

import androidx.compose.foundation.lazy.LazyListScope
import app.quarotia.models.Music
import app.quarotia.viewmodels.MusicViewModel

internal class ResultListBuilder(
    private val results: List<Any>,
    private val callbacks: ResultCallbacks,
    private val loadingState: L.a0_2<*>,
    private val headerState: L.a0_2<*>,
    private val errorState: L.a0_2<*>,
    private val errorsById: L.a0_2<*>,
    private val actions: MusicViewModel,
    private val navigator: w4.L_2,
    private val favoriteIds: L.a0_2<*>,
    private val downloadedIds: L.a0_2<*>,
    private val handler: I.D1_2,
    private val progressById: L.a0_2<*>,
    private val sizes: L.a0_2<*>,
    private val player: x1.B_2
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
                itemContent = SearchResultItemContent(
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
                )
            )
        }
    }
}
