/*
 * Asks the SearchViewModel held in queueRepository to load its next page, exactly once per run,
 * and then returns Unit. create wraps the same view model around each new continuation, so
 * every launch issues one more loadNextPage call.
 */
package app.quarotia.ui5;

import app.quarotia.viewmodels.SearchViewModel;

public final class QueueRefresher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SearchViewModel queueRepository;

    public QueueRefresher(SearchViewModel searchViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.queueRepository = searchViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new QueueRefresher(this.queueRepository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((QueueRefresher) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        this.queueRepository.loadNextPage();
        return kotlin.Unit.INSTANCE;
    }
}
