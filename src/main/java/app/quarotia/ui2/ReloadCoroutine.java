/*
 * Starts loading the next search page. invokeSuspend reads the view model's current requestId and
 * hands a LoadNextPage for that id to P2.w_2.o, on the scope returned by
 * androidx.lifecycle.M_2.j(viewModel). create builds a copy bound to a new continuation, and
 * invoke runs that copy at once; invokeSuspend never suspends and returns Unit.
 */
package app.quarotia.ui2;

import app.quarotia.viewmodels.LoadNextPage;
import app.quarotia.viewmodels.SearchViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReloadCoroutine extends SuspendLambda implements Function2 {
    public final SearchViewModel $viewModel;

    public ReloadCoroutine(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = searchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadCoroutine(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReloadCoroutine reloadCoroutine = (ReloadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reloadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        I1.b_2.H(obj);
        SearchViewModel searchViewModel = this.$viewModel;
        // The id is read here, before the launch, so the launched LoadNextPage carries the
        // requestId current at this moment.
        int i = searchViewModel.requestId;
        P2.w_2.o(androidx.lifecycle.M_2.j(searchViewModel), null, new LoadNextPage(searchViewModel, i, null), 3);
        return Unit.INSTANCE;
    }
}
