/*
 * Flow collector that reloads history from the view model's storage on every emission and
 * publishes it to playlistsFlow; the emitted value itself is ignored.
 */
package app.quarotia.viewmodels;

import app.quarotia.models.HistoryItem;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked"})
public final class HistoryEmitter implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final PlaylistViewModel viewModel;

    public HistoryEmitter(PlaylistViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Both kind branches do the same reload, so every kind value gives the same result; emit
        // never suspends and returns Unit.
        switch (kind) {
        case 0:
            java.util.List<HistoryItem> items = viewModel.storage.loadHistory();
            viewModel.playlistsFlow.setValue(items);
            return kotlin.Unit.INSTANCE;
        default:
            java.util.List<HistoryItem> historyItems = viewModel.storage.loadHistory();
            viewModel.playlistsFlow.setValue(historyItems);
            return kotlin.Unit.INSTANCE;
        }
    }
}
