/*
 * Reads three state holders during composition and forwards their current values, together with
 * the view model's toggle methods as callbacks, to SearchContent. This function never writes the
 * states itself.
 */
package app.quarotia.ui5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.quarotia.ui5.FilterPanel.SearchContent
import app.quarotia.viewmodels.SearchViewModel

/** Search filter area shown as a lazy list item, wired to [SearchViewModel]. */
@Composable
fun LazyItemScope.SearchContentItem(
    categories: List<String>,
    tags: List<String>,
    viewModel: SearchViewModel,
    filterAreaVisibleState: State<Boolean>,
    selectedCategoryState: State<String?>,
    selectedTagsState: State<Set<String>>,
) {
    // Reading each value here subscribes this item to that state, so a change to any of the three
    // recomposes it.
    val isFilterAreaVisible = filterAreaVisibleState.value
    val selectedCategory = selectedCategoryState.value
    val selectedTags = selectedTagsState.value
    SearchContent(
        categories,
        tags,
        isFilterAreaVisible,
        selectedCategory,
        selectedTags,
        viewModel::toggleFilterArea,
        viewModel::toggleCategory,
        viewModel::toggleTag,
    )
}
