/*
 * A coroutine body that asks a FeedbackViewModel to reload its list. invoke makes a new instance
 * through create with the given continuation and runs invokeSuspend, which launches a
 * LoadTixListContinuation for the same view model through CoroutineLauncher.launch and returns
 * Unit without reading its argument.
 */
package app.quarotia.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.quarotia.viewmodels.FeedbackViewModel;
import app.quarotia.viewmodels.LoadTixListContinuation;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

public final class RefreshCoroutine extends SuspendLambda implements Function2 {
    public final FeedbackViewModel viewModel;

    public RefreshCoroutine(FeedbackViewModel feedbackViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = feedbackViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, not used; a value of any other type throws
        // ClassCastException here.
        RefreshCoroutine refreshCoroutine = (RefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FeedbackViewModel feedbackViewModel = this.viewModel;
        CoroutineLauncher.launch(androidx.lifecycle.M_2.j(feedbackViewModel), null, new LoadTixListContinuation(feedbackViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
