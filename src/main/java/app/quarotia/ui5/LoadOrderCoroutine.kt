/*
 * Persists a pending order, then replaces the order state once.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.quarotia.viewmodels.MusicViewModel
import kotlinx.coroutines.async

// Saves the pending order, then rebuilds the order state from the view model's order
suspend fun loadOrder(viewModel: MusicViewModel, pendingOrder: List<Long>, orderState: MutableState<OrderState>) {
    val saved = viewModel.viewModelScope.async { viewModel.saveOrder(pendingOrder) }.await()
    val state = orderState.value
    val vmOrder = viewModel.playlistOrder.value
    // On a true save result, both the local order and the view model order go to C3.G.W; on false,
    // the view model order is used alone.
    val order = if (saved) C3.G.W(state.local, vmOrder) else vmOrder
    orderState.value = OrderState(order)
}
