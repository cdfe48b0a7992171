/*
 * The composable body of the search result sheet. It builds a full-width modifier with a 48
 * padding value and a 16 spacing value, then passes them to a LazyColumn together with a
 * SearchResultLambda as the content. Every constructor field is forwarded unchanged to that lambda.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.quarotia.models.SearchResult
import app.quarotia.viewmodels.SearchAddEdits

class SearchResultSheetLambda(
    @JvmField val result: SearchResult,
    @JvmField val onDismiss: () -> Any?,
    @JvmField val tagsSource: (SearchAddEdits) -> Unit,
    @JvmField val sheetState: MutableState<String>,
    @JvmField val scopeState: MutableState<String>,
    @JvmField val dismissHandler: MutableState<String>,
    @JvmField val isEnabled: Boolean,
    @JvmField val coroutineScope: MutableState<Boolean>,
    @JvmField val callbackHolder: (String) -> Unit
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        val modifier = Modifier.fillMaxWidth().padding(bottom = 48.dp)
        val spacing = PaddingValues(horizontal = 16.dp)
        val dismiss = onDismiss
        val payload = result
        val tags = tagsSource
        val expanded = coroutineScope
        val query = sheetState
        val dispatch = callbackHolder
        val enabled = isEnabled
        val state = dismissHandler

        // The argument names differ from the field names: coroutineScope is passed as
        // expanded, sheetState as query, scopeState as tags and dismissHandler as selected.
        LazyColumn(
            modifier,
            contentPadding = spacing,
            content = SearchResultLambda(
                result = payload,
                onDismiss = dismiss,
                actions = tags,
                query = query,
                tags = scopeState,
                selected = state,
                enabled = enabled,
                expanded = expanded,
                dispatch = dispatch
            )
        )
    }
}
