/*
 * Coroutine body that captures a FeedbackViewModel and a name string. When run, it passes the view
 * model's viewModelScope and a new LoadTixDetailCoroutine for that pair to P2.w_2.o. create copies
 * both captured values into a new instance with the given continuation. invoke builds that
 * instance, runs its invokeSuspend with Unit and returns Unit.
 */
package app.quarotia.ui2;

import androidx.lifecycle.ViewModelKt;
import app.quarotia.viewmodels.FeedbackViewModel;
import app.quarotia.viewmodels.LoadTixDetailCoroutine;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NameUpdateSuspend extends SuspendLambda implements Function2 {
    public final FeedbackViewModel $viewModel;
    public final String $name;

    public NameUpdateSuspend(FeedbackViewModel feedbackViewModel, String str, Continuation continuation) {
        super(2, continuation);
        $viewModel = feedbackViewModel;
        $name = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new NameUpdateSuspend($viewModel, $name, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        NameUpdateSuspend nameUpdateSuspend = (NameUpdateSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        nameUpdateSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any work is handed on.
        ResultKt.throwOnFailure(obj);
        FeedbackViewModel feedbackViewModel = $viewModel;
        String str = $name;
        // The view model's viewModelScope is passed here, not the CoroutineScope this body
        // received in invoke.
        P2.w_2.o(ViewModelKt.getViewModelScope(feedbackViewModel), null, new LoadTixDetailCoroutine(feedbackViewModel, str, null), 3);
        return Unit.INSTANCE;
    }
}
