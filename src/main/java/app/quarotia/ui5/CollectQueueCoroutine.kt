package app.quarotia.ui5

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.quarotia.flow.CollectFlow
import app.quarotia.viewmodels.PlaylistViewModel
import kotlinx.coroutines.CoroutineScope

// Collects the view model's events in the effect's scope; the collection never completes.
internal fun collectQueueCoroutine(
    viewModel: PlaylistViewModel,
    state: MutableState<String>,
    listState: LazyListState,
): suspend CoroutineScope.() -> Unit = {
    viewModel.eventsStateFlow.collect(
        CollectFlow(this, CoroutineBlock(state, listState, null)),
    )
}
