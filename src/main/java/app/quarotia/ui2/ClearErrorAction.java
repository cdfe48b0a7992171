/*
 * Zero-argument action bound to a FeedbackViewModel, with its behaviour picked by the variant
 * given at construction. Every variant except 3, including any value outside 0 to 4, sets the view
 * model's pendingState to null. Variant 3 leaves pendingState alone and instead starts
 * SubmitTixContinuation in the view model's coroutine scope. Each call returns Unit.
 */
package app.quarotia.ui2;

import androidx.lifecycle.ViewModelKt;

import app.quarotia.viewmodels.FeedbackViewModel;
import app.quarotia.viewmodels.SubmitTixContinuation;

import base.Unit;
import coroutines.CoroutineLauncher;
import functions.Function0;
import lang.ArityLambda;

public final class ClearErrorAction extends ArityLambda implements Function0 {
    // Selects which of the bundled actions this instance runs.
    public final int variant;
    public final FeedbackViewModel viewModel;

    public ClearErrorAction(FeedbackViewModel feedbackViewModel, int i) {
        super(0);
        this.variant = i;
        this.viewModel = feedbackViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.pendingState.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.pendingState.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.pendingState.setValue(null);
                return Unit.INSTANCE;
            case 3:
                // Starts the submit coroutine in the view model's scope.
                FeedbackViewModel feedbackViewModel = this.viewModel;
                // The scope is taken from the view model on every call, so the launched work is
                // tied to that view model's scope rather than to this action object.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(feedbackViewModel), null, new SubmitTixContinuation(feedbackViewModel, null), 3);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.pendingState.setValue(null);
                return Unit.INSTANCE;
            default:
                this.viewModel.pendingState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
