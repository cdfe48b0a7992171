/*
 * Runs LibraryViewModel.deleteTrack on a captured view model and DownloadedFile, and returns
 * whatever that call returns instead of B3.p_2.a. invoke builds a fresh copy with the same two
 * values through create before running it.
 */
package app.quarotia.ui5;

public final class ResolveSelectionJob extends H3.j_2 implements O3.e_2 {
    public final LibraryViewModel this$0;
    public final DownloadedFile $selectionSource;

    public ResolveSelectionJob(LibraryViewModel this$0, DownloadedFile $selectionSource, F3.d_2 continuation) {
        super(2, continuation);
        this.this$0 = this$0;
        this.$selectionSource = $selectionSource;
    }

    @Override
    public final F3.d_2 create(Object value, F3.d_2 completion) {
        return new ResolveSelectionJob(this.this$0, this.$selectionSource, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResolveSelectionJob) create((X3.v_2) coroutineScope, (F3.d_2) continuation)).invokeSuspend(B3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        G3.a_2 coroutineSingletons = G3.a_2.COROUTINE_SUSPENDED;
        c3.b_2.Q($result);
        // deleteTrack is reached as a static method, with the view model passed in as its first
        // argument, and its result becomes the job's result unchanged.
        return LibraryViewModel.deleteTrack(this.this$0, this.$selectionSource);
    }
}
