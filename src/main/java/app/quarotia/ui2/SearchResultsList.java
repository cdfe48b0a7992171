/*
 * Fills a lazy column for the search sheet from the ten values captured at construction. invoke
 * passes the received list scope to G2.k_2.f first. It then wraps each item composable in an S.a_2
 * with a fixed key and true, and adds them through t.g_2.m in the order header, hint, results.
 */
package app.quarotia.ui2;

import android.content.Context;

import app.quarotia.models.SearchResult;
import app.quarotia.viewmodels.SearchViewModel;
import app.ui.ScreenContent;

public final class SearchResultsList extends G2.l_2 implements F2.c_2 {
    public final F2.a_2 onDismiss;
    public final U2.e_2 controller;
    public final K.b0_2 queryState;
    public final SearchViewModel session;
    public final SearchResult result;
    public final boolean expanded;
    public final K.b0_2 filterState;
    public final K.b0_2 sortState;
    public final K.b0_2 sourceState;
    public final Context context;

    public SearchResultsList(F2.a_2 onDismiss, U2.e_2 controller,
                             K.b0_2 queryState, SearchViewModel session, SearchResult result,
                             boolean expanded, K.b0_2 filterState, K.b0_2 sortState,
                             K.b0_2 sourceState, Context context) {
        super(1);
        this.onDismiss = onDismiss;
        this.controller = controller;
        this.queryState = queryState;
        this.session = session;
        this.result = result;
        this.expanded = expanded;
        this.filterState = filterState;
        this.sortState = sortState;
        this.sourceState = sourceState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        t.g_2 lazyColumn = (t.g_2) obj;
        G2.k_2.f("$this$LazyColumn", lazyColumn);

        // Three list items: header, hint and the results
        S.a_2 headerItem = new S.a_2(1286864519,
            new SearchHeaderItem(this.onDismiss, this.queryState, this.filterState, this.sortState,
                this.sourceState, this.controller, this.result, this.session, this.expanded),
            true);
        // Each add passes null and 3 besides the item, and all three calls share these arguments.
        t.g_2.m(lazyColumn, null, headerItem, 3);

        S.a_2 hintItem = new S.a_2(-371470210,
            new SearchHintItem(this.filterState, this.sortState, this.queryState, this.expanded,
                this.sourceState, this.context),
            true);
        t.g_2.m(lazyColumn, null, hintItem, 3);

        S.a_2 resultItems = new S.a_2(1791831999,
            new ScreenContent(this.result, 2), true);
        t.g_2.m(lazyColumn, null, resultItems, 3);

        return s2.o_2.a;
    }
}
