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
    @JvmField val onSave: (SearchAddEdits) -> Unit,
    @JvmField val title: MutableState<String>,
    @JvmField val category: MutableState<String>,
    @JvmField val tags: MutableState<String>,
    @JvmField val isEnabled: Boolean,
    @JvmField val share: MutableState<Boolean>,
    @JvmField val dispatch: (String) -> Unit
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        val modifier = Modifier.fillMaxWidth().padding(bottom = 48.dp)
        val spacing = PaddingValues(horizontal = 16.dp)

        LazyColumn(
            modifier,
            contentPadding = spacing,
            content = SearchResultLambda(
                result = result,
                onDismiss = onDismiss,
                onSave = onSave,
                title = title,
                category = category,
                tags = tags,
                enabled = isEnabled,
                share = share,
                dispatch = dispatch
            )
        )
    }
}
