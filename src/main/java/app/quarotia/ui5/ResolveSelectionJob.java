/*
 * Runs LibraryViewModel.deleteTrack on a captured view model and DownloadedFile, and returns
 * whatever that call returns instead of kotlin.Unit.INSTANCE. invoke builds a fresh copy with the same two
 * values through create before running it.
 */
package app.quarotia.ui5;

public final class ResolveSelectionJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LibraryViewModel this$0;
    public final DownloadedFile $selectionSource;

    public ResolveSelectionJob(LibraryViewModel this$0, DownloadedFile $selectionSource, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = this$0;
        this.$selectionSource = $selectionSource;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ResolveSelectionJob(this.this$0, this.$selectionSource, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResolveSelectionJob) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        // deleteTrack is reached as a static method, with the view model passed in as its first
        // argument, and its result becomes the job's result unchanged.
        return LibraryViewModel.deleteTrack(this.this$0, this.$selectionSource);
    }
}
