/*
 * Asks the SearchViewModel held in queueRepository to load its next page, exactly once per run,
 * and then returns B3.p_2.a. create wraps the same view model around each new continuation, so
 * every launch issues one more loadNextPage call.
 */
package app.quarotia.ui5;

import app.quarotia.viewmodels.SearchViewModel;

public final class QueueRefresher extends H3.j_2 implements O3.e_2 {
    public final SearchViewModel queueRepository;

    public QueueRefresher(SearchViewModel searchViewModel, F3.d_2 continuation) {
        super(2, continuation);
        this.queueRepository = searchViewModel;
    }

    @Override
    public final F3.d_2 create(Object obj, F3.d_2 continuation) {
        return new QueueRefresher(this.queueRepository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((QueueRefresher) create((X3.v_2) obj, (F3.d_2) continuation)).invokeSuspend(B3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G3.a_2 coroutineSingletons = G3.a_2.COROUTINE_SUSPENDED;
        c3.b_2.Q(result);
        this.queueRepository.loadNextPage();
        return B3.p_2.a;
    }
}
