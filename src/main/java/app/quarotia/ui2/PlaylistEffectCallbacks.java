/*
 * One-argument callbacks bound to a FeedbackViewModel, chosen by the id given at construction. Id
 * 0 answers a DisposableEffect with DisposeCallback(viewModel, 3). The other ids each write the
 * incoming string into the title, email or description state through k(null, value).
 */
package app.quarotia.ui2;

import app.quarotia.actions.DisposeCallback;
import app.quarotia.viewmodels.FeedbackViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaylistEffectCallbacks extends Lambda implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int $r8$classId;
    public final FeedbackViewModel $viewModel;

    public PlaylistEffectCallbacks(FeedbackViewModel feedbackViewModel, int i) {
        super(1);
        this.$r8$classId = i;
        $viewModel = feedbackViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            // The effect argument is only checked, not used; the returned DisposeCallback is built
            // from the view model alone.
            case 0:
                Intrinsics.f("$this$DisposableEffect", (K.H_2) obj);
                return new DisposeCallback($viewModel, 3);
            case 1: {
                String str = (String) obj;
                Intrinsics.f("it", str);
                S2.S_2 mutableStateFlow = $viewModel.titleState;
                mutableStateFlow.getClass();
                mutableStateFlow.k(null, str);
                return Unit.INSTANCE;
            }
            case 2: {
                String str2 = (String) obj;
                Intrinsics.f("it", str2);
                S2.S_2 mutableStateFlow2 = $viewModel.emailState;
                mutableStateFlow2.getClass();
                mutableStateFlow2.k(null, str2);
                return Unit.INSTANCE;
            }
            // Any id other than 0, 1 or 2 lands here and updates descriptionState.
            default: {
                String str3 = (String) obj;
                Intrinsics.f("it", str3);
                S2.S_2 mutableStateFlow3 = $viewModel.descriptionState;
                mutableStateFlow3.getClass();
                mutableStateFlow3.k(null, str3);
                return Unit.INSTANCE;
            }
        }
    }
}
