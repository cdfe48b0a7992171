/*
 * Takes one pending TixOpenRequest from the router and, if one exists, stores it in requestState
 * and then sets completedState to true. create rebuilds the job around the same router and states
 * for each new continuation, and invoke runs that copy.
 */
package app.quarotia.ui5;

import app.quarotia.services.TixOpenRequest;
import app.quarotia.services.TixOpenRouter;

public final class TixOpenRequestLoader extends H3.j_2 implements O3.e_2 {
    public final L.a0_2 completedState;
    public final L.a0_2 requestState;
    public final TixOpenRouter router;

    public TixOpenRequestLoader(TixOpenRouter router, L.a0_2 requestState, L.a0_2 completedState, F3.d_2 continuation) {
        super(2, continuation);
        this.router = router;
        this.requestState = requestState;
        this.completedState = completedState;
    }

    @Override
    public final F3.d_2 create(Object obj, F3.d_2 continuation) {
        return new TixOpenRequestLoader(this.router, this.requestState, this.completedState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TixOpenRequestLoader) create((X3.v_2) obj, (F3.d_2) continuation)).invokeSuspend(B3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G3.a_2 coroutineSingletons = G3.a_2.COROUTINE_SUSPENDED;
        c3.b_2.Q(result);
        // A null result leaves both states unchanged.
        TixOpenRequest request = this.router.take();
        if (request != null) {
            float spacing = TixOpenScreens.Spacing;
            this.requestState.setValue(request);
            // This flag is set after the request is stored, so anything that reacts to completion
            // already finds the request in requestState.
            this.completedState.setValue(Boolean.TRUE);
        }
        return B3.p_2.a;
    }
}
