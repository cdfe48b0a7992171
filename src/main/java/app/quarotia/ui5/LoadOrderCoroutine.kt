/*
 * Persists a pending order, then replaces the order state once.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.quarotia.util.mergeOrder
import app.quarotia.viewmodels.MusicViewModel
import kotlinx.coroutines.async

// Saves the pending order, then rebuilds the order state from the view model's order
suspend fun loadOrder(viewModel: MusicViewModel, pendingOrder: List<String>, orderState: MutableState<LibraryOrderState>) {
    val saved = viewModel.viewModelScope.async { viewModel.saveOrder(pendingOrder) }.await()
    val state = orderState.value
    val vmOrder = viewModel.musicIds.value
    // On a true save result, the local order is merged with the view model order; on false, the
    // view model order is used alone, so a failed save drops the local drag.
    val order = if (saved) mergeOrder(state.orderedIds, vmOrder) else vmOrder
    orderState.value = LibraryOrderState(order)
}
