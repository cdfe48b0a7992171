/*
 * Calls LibraryViewModel.deleteTrack with a captured view model and DownloadedFile and hands back
 * that call's result as the job's result. create makes a new job sharing both values with the
 * given completion, and invoke runs it.
 */
package app.quarotia.ui5;

public final class ResolvePlaylistJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LibraryViewModel this$0;
    public final DownloadedFile $playlistSource;

    public ResolvePlaylistJob(LibraryViewModel this$0, DownloadedFile $playlistSource, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = this$0;
        this.$playlistSource = $playlistSource;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ResolvePlaylistJob(this.this$0, this.$playlistSource, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResolvePlaylistJob) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        // Nothing else happens here, so whatever deleteTrack returns, including null, passes
        // straight to the caller.
        return LibraryViewModel.deleteTrack(this.this$0, this.$playlistSource);
    }
}
