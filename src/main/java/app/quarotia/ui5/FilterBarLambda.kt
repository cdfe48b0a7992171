/*
 * Builds the lazy-list item lambda shown in place of search results, plus two modifier helpers
 * that hand the ambient indication to selectable and toggleable. The item lambda captures the view
 * model and state holder once and reads them on every recomposition. The helpers use composed so
 * each call site can read LocalIndication and remember its own interaction source.
 */
package app.quarotia.ui5

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.quarotia.ui5.FilterPanel.LoadingIndicator
import app.quarotia.ui5.FilterPanel.SearchEmptyState
import app.quarotia.viewmodels.SearchViewModel

// List item that shows the loading indicator while loading, otherwise the empty search state.
internal fun filterBarItem(
    viewModel: SearchViewModel,
    isLoading: State<Boolean>,
    hasQuery: Boolean,
    hasFilter: Boolean,
): @Composable LazyItemScope.() -> Unit = {
    Box(
        Modifier.fillMaxWidth().heightIn(min = 240.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Reading isLoading.value inside the composable lambda subscribes it to that state, so
        // flipping the flag recomposes this item without rebuilding the lambda.
        if (isLoading.value) {
            LoadingIndicator()
        } else {
            // viewModel::clearFilters is a bound reference, so it acts on the view model captured
            // when filterBarItem was called.
            SearchEmptyState(
                hasQuery,
                hasFilter,
                viewModel::clearFilters,
            )
        }
    }
}

// Only creates an interaction source when the current indication is not a node factory.
internal fun Modifier.selectableWithIndication(
    selected: Boolean,
    enabled: Boolean,
    role: Role?,
    onClick: () -> Unit,
): Modifier =
    composed {
        val indication = LocalIndication.current
        val interactionSource =
            if (indication is IndicationNodeFactory) {
                null
            } else {
                // With a null source, selectable gets the node-factory indication and handles its
                // own interactions. Otherwise the remembered source keeps one instance across
                // recompositions, so press state is not lost.
                remember { MutableInteractionSource() }
            }
        Modifier.selectable(selected, interactionSource, indication, enabled, role, onClick)
    }

// Only creates an interaction source when the current indication is not a node factory.
internal fun Modifier.toggleableWithIndication(
    value: Boolean,
    enabled: Boolean,
    role: Role?,
    onValueChange: (Boolean) -> Unit,
): Modifier =
    composed {
        val indication = LocalIndication.current
        val interactionSource =
            if (indication is IndicationNodeFactory) {
                null
            } else {
                // This follows the same rule as selectableWithIndication, but for a boolean
                // toggle.
                remember { MutableInteractionSource() }
            }
        Modifier.toggleable(value, interactionSource, indication, enabled, role, onValueChange)
    }
