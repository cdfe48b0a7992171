/*
 * Coroutine body that calls SearchViewModel.runSearch on the captured view model and completes
 * with Unit without ever suspending. invoke gets a fresh copy bound to the given continuation
 * through create and runs it, so each launch works on its own instance.
 */
package app.quarotia.ui2;

import app.quarotia.viewmodels.SearchViewModel;

import results.ResultKt;
import functions.Function2;
import scopes.CoroutineScope;
import core.Unit;
import coroutines.Continuation;
import coroutinestate.CoroutineSingletons;
import suspending.SuspendLambda;

public final class RefreshLambda extends SuspendLambda implements Function2 {
    public final SearchViewModel $viewModel;

    public RefreshLambda(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = searchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshLambda(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so the search is never
        // started after an error.
        ResultKt.throwOnFailure(obj);
        SearchViewModel.runSearch(this.$viewModel);
        return Unit.INSTANCE;
    }
}
