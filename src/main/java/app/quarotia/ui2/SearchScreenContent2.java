/*
 * Builds the feedback search screen in two nested layers that share the same seven values. An
 * instance whose kind is anything but 0 draws a full-size surface through L3.a. That surface's
 * content is a new kind-0 instance carrying the same callback, view model and states. The kind-0
 * instance then makes an F2_2.a call with a top bar and a body. Both layers run the same
 * changed-mask check before drawing.
 */
package app.quarotia.ui2;

import H.F2_2;
import H.L3;

import app.quarotia.viewmodels.FeedbackViewModel;
import app.ui.ScreenLambda;

import androidx.compose.foundation.layout.FillElement;

public final class SearchScreenContent2 extends G2.l_2 implements F2.e_2 {
    public final int kind;
    public final F2.a_2 onAction;
    public final K.b0_2 queryState;
    public final FeedbackViewModel viewModel;
    public final K.b0_2 loadingState;
    public final K.b0_2 errorState;
    public final K.b0_2 itemsState;
    public final K.b0_2 selectionState;

    public SearchScreenContent2(F2.a_2 onAction, K.b0_2 queryState, FeedbackViewModel viewModel,
                                K.b0_2 loadingState, K.b0_2 errorState, K.b0_2 itemsState,
                                K.b0_2 selectionState, int kind) {
        super(2);
        this.kind = kind;
        this.onAction = onAction;
        this.queryState = queryState;
        this.viewModel = viewModel;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.itemsState = itemsState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            default: {
                K.p_2 composer = (K.p_2) obj;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.B()) {
                    composer.P();
                } else {
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.b;
                    // The surface color is field n of the H.f0_2 value read through
                    // composer.k(H.h0_2.a), and the fill element comes from c_2.b.
                    long color = ((H.f0_2) composer.k(H.h0_2.a)).n;

                    K.b0_2 loading = this.loadingState;
                    FeedbackViewModel vm = this.viewModel;
                    K.b0_2 items = this.itemsState;
                    K.b0_2 selection = this.selectionState;
                    F2.a_2 onAction = this.onAction;
                    K.b0_2 query = this.queryState;
                    K.b0_2 error = this.errorState;

                    // Surface filling the screen that hosts the scaffold variant (kind 0)
                    L3.a(fillElement, null, color, 0L, 0.0f, 0.0f, null,
                        S.b_2.b(-977057170,
                            new SearchScreenContent2(onAction, query, vm, loading, error, items, selection, 0),
                            composer),
                        composer, 12582918, 122);
                }
                return s2.o_2.a;
            }
            case 0: {
                K.p_2 composer = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.B()) {
                    composer.P();
                } else {
                    F2.a_2 onAction = this.onAction;
                    K.b0_2 query = this.queryState;

                    // The top bar sees only onAction and the query state, through ScreenLambda
                    // with the number 21.
                    S.a_2 topBar =
                        S.b_2.b(2069683242, new ScreenLambda(onAction, query, 21), composer);

                    K.b0_2 loading = this.loadingState;
                    FeedbackViewModel vm = this.viewModel;
                    K.b0_2 items = this.itemsState;
                    K.b0_2 selection = this.selectionState;
                    K.b0_2 query2 = this.queryState;
                    K.b0_2 error = this.errorState;

                    F2_2.a(null, topBar, null, null, null, 0, 0L, 0L, null,
                        S.b_2.b(-1059924673,
                            new SearchBodyLambda(vm, query2, loading, error, items, selection),
                            composer),
                        composer, 805306416, 509);
                }
                return s2.o_2.a;
            }
        }
    }
}
