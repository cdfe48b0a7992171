/*
 * Holds the content lambdas for a bottom sheet of search results and for a playlist top app bar,
 * choosing by kind. The two constructors store differently typed values in the same Object and
 * state fields. The casts in b therefore hold only for the branch matching the constructor that
 * set kind: the search constructor sets 0 and the playlist constructor sets 1. A kind-0 instance
 * builds a SearchResultsList for the sheet body. A kind-1 instance builds a DebugLaunchAction
 * button whose enabled flag depends on two states.
 */
package app.quarotia.ui2;

import android.content.Context;

import app.quarotia.models.SearchResult;
import app.quarotia.viewmodels.PlaylistViewModel;
import app.quarotia.viewmodels.SearchViewModel;

import java.util.List;

public final class SheetAndAppBarContent extends G2.l_2 implements F2.f_2 {
    public final int kind;
    public final U2.e_2 controller;
    public final boolean expanded;
    public final F2.a_2 onDismiss;
    public final K.b0_2 queryState;
    public final K.b0_2 loadingState;
    public final K.b0_2 resultState;
    /**
     * payload holds the source state for kind 0 and the PlaylistViewModel for kind 1. items holds
     * the SearchViewModel or the selection list, subject the SearchResult or the query string, and
     * extra the Context or the preferences.
     */
    public final Object payload;
    public final Object items;
    public final Object subject;
    public final Object extra;

    public SheetAndAppBarContent(F2.a_2 onDismiss, U2.e_2 controller, K.b0_2 queryState,
                                 SearchViewModel session, SearchResult result, boolean expanded,
                                 K.b0_2 filterState, K.b0_2 sortState, K.b0_2 sourceState, Context context) {
        super(3);
        this.kind = 0;
        this.onDismiss = onDismiss;
        this.controller = controller;
        this.queryState = queryState;
        this.items = session;
        this.subject = result;
        this.expanded = expanded;
        // In both constructors the filter and sort states land in loadingState and resultState, so
        // those field names do not describe their contents.
        this.loadingState = filterState;
        this.resultState = sortState;
        this.payload = sourceState;
        this.extra = context;
    }

    public SheetAndAppBarContent(F2.a_2 onDismiss, K.b0_2 queryState, K.b0_2 filterState,
                                 K.b0_2 sortState, U2.e_2 controller, PlaylistViewModel session,
                                 String query, List selection, v1.B_2 preferences, boolean expanded) {
        super(3);
        this.kind = 1;
        this.controller = controller;
        this.expanded = expanded;
        this.payload = session;
        this.items = selection;
        this.subject = query;
        this.onDismiss = onDismiss;
        this.extra = preferences;
        this.queryState = queryState;
        this.loadingState = filterState;
        this.resultState = sortState;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            default: {
                s.f0_2 scope = (s.f0_2) obj;
                K.p_2 composer = (K.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                G2.k_2.f("$this$TopAppBar", scope);
                // 0x51 keeps bits 0, 4 and 6. A changed value of 18 masks to 16 and reaches the
                // B() check, while 17 masks to 17 and always draws.
                if ((changed & 0x51) == 16 && composer.B()) {
                    composer.P();
                } else {
                    U2.e_2 controller = this.controller;
                    List selection = (List) this.items;
                    boolean expanded = this.expanded;
                    PlaylistViewModel vm = (PlaylistViewModel) this.payload;
                    String query = (String) this.subject;
                    F2.a_2 onDismiss = this.onDismiss;
                    v1.B_2 preferences = (v1.B_2) this.extra;
                    K.b0_2 queryTextState = this.queryState;
                    K.b0_2 filterState = this.loadingState;
                    K.b0_2 sortState = this.resultState;

                    // DebugLaunchAction receives the same ten values the playlist constructor
                    // took, in the same order.
                    F2.a_2 onSearch = new DebugLaunchAction(onDismiss, queryTextState, filterState, sortState,
                        controller, vm, query, selection, preferences, expanded);

                    // Enabled only for non-blank text while not busy
                    String raw = (String) sortState.getValue();
                    boolean blank = O2.n_2.e0(O2.f_2.F0(raw).toString());
                    // The text comes from the sort state and the busy flag from the query state,
                    // read as a Boolean. If e0 returns false and that flag is false, the button is
                    // enabled; a true flag disables it whatever the text.
                    boolean enableSearch = !blank && !((Boolean) queryTextState.getValue());

                    H.d1_2.g(onSearch, null, enableSearch, null,
                        S.b_2.b(236482855, new H.m_2(queryTextState, 13), composer),
                        composer, 196608, 26);
                }
                return s2.o_2.a;
            }
            case 0: {
                s.t_2 scope = (s.t_2) obj;
                K.p_2 composer = (K.p_2) obj2;
                int changed = ((Number) obj3).intValue();
                G2.k_2.f("$this$ModalBottomSheet", scope);
                if ((changed & 0x51) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // The modifier passes W.m_2.a through c_2.c with 1.0 and then through b_2.k
                    // with 48 and 7. The list padding comes from b_2.a with 16.
                    W.p_2 modifier = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.layout.c_2.c(W.m_2.a, 1.0f), 0.0f, 0.0f, 0.0f, 48, 7);
                    s.Z_2 padding = androidx.compose.foundation.layout.b_2.a(16, 0.0f, 2);

                    K.b0_2 filterState = this.loadingState;
                    K.b0_2 sortState = this.resultState;
                    U2.e_2 controller = this.controller;
                    K.b0_2 queryState = this.queryState;
                    SearchViewModel vm = (SearchViewModel) this.items;
                    SearchResult result = (SearchResult) this.subject;
                    K.b0_2 sourceState = (K.b0_2) this.payload;
                    Context context = (Context) this.extra;
                    F2.a_2 onDismiss = this.onDismiss;

                    K1.v_2.d(390, 250,
                        new SearchResultsList(onDismiss, controller, queryState, vm, result, this.expanded,
                            filterState, sortState, sourceState, context),
                        composer, null, modifier, null, null, padding, null, false);
                }
                return s2.o_2.a;
            }
        }
    }
}
