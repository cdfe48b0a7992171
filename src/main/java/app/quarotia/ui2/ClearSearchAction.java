/*
 * Resets a FeedbackViewModel and then hands control back: doneState receives false through k,
 * resultState receives null through j, and onComplete is invoked only after both updates.
 */
package app.quarotia.ui2;

import app.quarotia.viewmodels.FeedbackViewModel;

public final class ClearSearchAction extends G2.l_2 implements F2.a_2 {
    public final int kind;
    public final FeedbackViewModel viewModel;
    public final F2.a_2 onComplete;

    public ClearSearchAction(FeedbackViewModel viewModel, F2.a_2 onComplete, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        // Both branches run identical steps, so every value of kind gives the same result.
        switch (kind) {
            default: {
                FeedbackViewModel vm = this.viewModel;
                Boolean f = Boolean.FALSE;
                S2.S_2 flow = vm.doneState;
                // getClass() throws NullPointerException here if doneState is null, before any
                // state is touched.
                flow.getClass();
                flow.k(null, f);
                vm.resultState.j(null);
                this.onComplete.invoke();
                return s2.o_2.a;
            }
            case 0: {
                FeedbackViewModel vm = this.viewModel;
                Boolean f = Boolean.FALSE;
                S2.S_2 flow = vm.doneState;
                flow.getClass();
                flow.k(null, f);
                vm.resultState.j(null);
                this.onComplete.invoke();
                return s2.o_2.a;
            }
        }
    }
}
