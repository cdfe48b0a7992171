/*
 * A one-argument click handler bound to a SearchViewModel, where mode decides what the String
 * argument changes: mode 0 toggles the pending category filter, mode 1 toggles membership in the
 * selected tag set, and any other mode sets the query text. After either filter change it reruns
 * the results, calling refreshResults when the query is empty and SearchViewModel.search
 * otherwise. A query change starts neither.
 */
package app.quarotia.ui2;

import app.quarotia.viewmodels.SearchViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Set;

public final class FilterTagHandler extends Lambda implements Function1 {
    public final int mode;
    public final SearchViewModel viewModel;

    public FilterTagHandler(SearchViewModel viewModel, int mode) {
        super(1);
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object arg) {
        final int i = this.mode;
        final SearchViewModel viewModel = this.viewModel;
        switch (i) {
            case 0: {
                String it = (String) arg;
                S2.S_2 pendingFilter = viewModel.pendingFilter;
                // Selecting the active category again clears it
                pendingFilter.j(Intrinsics.areEqual(pendingFilter.getValue(), it) ? null : it);
                // Example: a query of "" has length 0, so refreshResults runs; a query of "a" goes
                // through search instead.
                if (((CharSequence) viewModel.query.getValue()).length() == 0) {
                    viewModel.refreshResults();
                } else {
                    SearchViewModel.search(viewModel);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String it2 = (String) arg;
                S2.S_2 selectedTags = viewModel.selectedTags;
                // Example: with {rock} selected, a click on jazz writes {rock, jazz}, and a click
                // on rock writes an empty set.
                Set set = t2.m_2.O0((Iterable) selectedTags.getValue());
                if (set.contains(it2)) {
                    set.remove(it2);
                } else {
                    set.add(it2);
                }
                selectedTags.k(null, set);
                if (((CharSequence) viewModel.query.getValue()).length() == 0) {
                    viewModel.refreshResults();
                } else {
                    SearchViewModel.search(viewModel);
                }
                return Unit.INSTANCE;
            }
            default: {
                String it3 = (String) arg;
                S2.S_2 query = viewModel.query;
                // Only the query value is written here; no search or refresh is started.
                query.k(null, it3);
                return Unit.INSTANCE;
            }
        }
    }
}
