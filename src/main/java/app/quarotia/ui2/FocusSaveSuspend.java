/*
 * Coroutine body that calls reload on a SearchViewModel; the focus callback in
 * PlaylistScreenContent builds one and passes it to P2.w_2.o. create makes a new instance that
 * holds the same view model and takes the given continuation. invoke builds that instance and runs
 * its invokeSuspend at once with Unit. The body has no suspension point, so that single
 * invokeSuspend call does all the work.
 */
package app.quarotia.ui2;

import app.quarotia.viewmodels.SearchViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FocusSaveSuspend extends SuspendLambda implements Function2 {
    public final SearchViewModel viewModel;

    public FocusSaveSuspend(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        viewModel = searchViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the view model is carried over to the new instance.
        return new FocusSaveSuspend(viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        FocusSaveSuspend focusSaveSuspend = (FocusSaveSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        focusSaveSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, so reload runs only on a successful resume.
        ResultKt.throwOnFailure(obj);
        viewModel.reload();
        return Unit.INSTANCE;
    }
}
