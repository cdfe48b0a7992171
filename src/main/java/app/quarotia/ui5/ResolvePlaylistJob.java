/*
 * Calls LibraryViewModel.deleteTrack with a captured view model and DownloadedFile and hands back
 * that call's result as the job's result. create makes a new job sharing both values with the
 * given completion, and invoke runs it.
 */
package app.quarotia.ui5;

public final class ResolvePlaylistJob extends H3.j_2 implements O3.e_2 {
    public final LibraryViewModel this$0;
    public final DownloadedFile $playlistSource;

    public ResolvePlaylistJob(LibraryViewModel this$0, DownloadedFile $playlistSource, F3.d_2 continuation) {
        super(2, continuation);
        this.this$0 = this$0;
        this.$playlistSource = $playlistSource;
    }

    @Override
    public final F3.d_2 create(Object value, F3.d_2 completion) {
        return new ResolvePlaylistJob(this.this$0, this.$playlistSource, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResolvePlaylistJob) create((X3.v_2) coroutineScope, (F3.d_2) continuation)).invokeSuspend(B3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        G3.a_2 coroutineSingletons = G3.a_2.COROUTINE_SUSPENDED;
        c3.b_2.Q($result);
        // Nothing else happens here, so whatever deleteTrack returns, including null, passes
        // straight to the caller.
        return LibraryViewModel.deleteTrack(this.this$0, this.$playlistSource);
    }
}
