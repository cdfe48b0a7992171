/*
 * A single-argument callback that takes a list scope and adds the search result sheet's items to
 * it, in this order: an actions item, an options item, a tags item only when the result has tags,
 * and a final item. The constructor fills generic fields, which invoke casts back.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.changelog.TagChips
import app.quarotia.models.SearchResult
import app.quarotia.viewmodels.SearchAddEdits
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
class SearchResultLambda : Lambda<Unit>, (LazyListScope) -> Unit {
    /**
     * A value of 0 selects list building; invoke casts the fields to the types its constructor
     * stored.
     */
    @JvmField
    val variant: Int
    @JvmField
    val payload: Any?
    @JvmField
    val onDismiss: Any?
    @JvmField
    val onSave: Any?
    @JvmField
    val title: Any?
    @JvmField
    val category: Any?
    @JvmField
    val tags: Any?
    @JvmField
    val isEnabled: Boolean
    /**
     * Holds the share switch's state cell.
     */
    @JvmField
    val share: Any?
    @JvmField
    val dispatch: Any?

    constructor(
        result: SearchResult,
        onDismiss: () -> Any?,
        onSave: (SearchAddEdits) -> Unit,
        title: MutableState<String>,
        category: MutableState<String>,
        tags: MutableState<String>,
        enabled: Boolean,
        share: MutableState<Boolean>,
        dispatch: (String) -> Unit
    ) : super(1) {
        variant = 0
        payload = result
        this.onDismiss = onDismiss
        this.onSave = onSave
        this.title = title
        this.category = category
        this.tags = tags
        isEnabled = enabled
        this.share = share
        this.dispatch = dispatch
    }

    override fun invoke(p1: LazyListScope) {
        when (variant) {
            0 -> {
                // Fills the lazy column of the search result sheet
                val listScope = p1
                val titleState = title as MutableState<String>
                val tagsState = tags as MutableState<String>
                val onSaveCallback = onSave as (SearchAddEdits) -> Unit
                val shareState = share as MutableState<Boolean>
                val categoryState = category as MutableState<String>
                @Suppress("UNCHECKED_CAST")
                val onDismissCallback = onDismiss as () -> Any?

                val actionsItem = SearchSheetActionsItem(
                    onDismissCallback,
                    onSaveCallback,
                    titleState,
                    categoryState,
                    tagsState,
                    isEnabled,
                    shareState,
                    0
                )
                // Every call to invoke adds the items again in the same order.
                listScope.item(content = actionsItem)
                val optionsItem = SearchSheetOptionsItem(
                    titleState,
                    categoryState,
                    tagsState,
                    isEnabled,
                    shareState
                )
                listScope.item(content = optionsItem)
                val searchResult = payload as SearchResult
                // With an empty tag list the tags item is skipped, so the list then has three
                // items instead of four.
                if (!searchResult.tags.isEmpty()) {
                    val onTagClick = dispatch as (String) -> Unit
                    // A tapped tag chip goes to dispatch.
                    val tagsItem: @Composable LazyItemScope.() -> Unit = {
                        TagChips(
                            searchResult.tags, MaterialTheme.colorScheme.onSurface, onTagClick,
                            Modifier.padding(vertical = 8.dp)
                        )
                    }
                    listScope.item(content = tagsItem)
                }
                // The final item is added whether or not there are tags.
                val lastItem: @Composable LazyItemScope.() -> Unit = { SearchResultItem(searchResult) }
                listScope.item(content = lastItem)
                return Unit
            }
        }
    }
}
