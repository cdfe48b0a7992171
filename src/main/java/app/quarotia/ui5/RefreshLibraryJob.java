/*
 * Wraps one call to the view model's exportLibrary as a job. invoke first builds a fresh copy
 * through create that keeps the same view model and takes the new completion. It then runs
 * invokeSuspend on that copy, which calls exportLibrary once and returns B3.p_2.a.
 */
package app.quarotia.ui5;

public final class RefreshLibraryJob extends H3.j_2 implements O3.e_2 {
    public final LibraryViewModel viewModel;

    public RefreshLibraryJob(LibraryViewModel $viewModel, F3.d_2 $completion) {
        super(2, $completion);
        this.viewModel = $viewModel;
    }

    @Override
    public final F3.d_2 create(Object value, F3.d_2 completion) {
        return new RefreshLibraryJob(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The casts require an X3.v_2 as the first argument and an F3.d_2 as the second; any other
        // type throws ClassCastException before any work runs.
        return ((RefreshLibraryJob) create((X3.v_2) coroutineScope, (F3.d_2) continuation)).invokeSuspend(B3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        G3.a_2 coroutineSingletons = G3.a_2.COROUTINE_SUSPENDED;
        c3.b_2.Q($result);
        this.viewModel.exportLibrary();
        return B3.p_2.a;
    }
}
