/*
 * Passes the musics list of an optional ImportPayload to the view model's storage.mergeMusics and
 * returns that call's result. create copies the view model and payload into a new job for the
 * given completion, and invoke runs it.
 */
package app.quarotia.ui5;

import app.quarotia.ui2.QuarotiaExportData;
import java.util.List;

public final class MergeMusicsJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LibraryViewModel this$0;
    public final QuarotiaExportData $musicSource;

    public MergeMusicsJob(LibraryViewModel this$0, QuarotiaExportData $musicSource, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = this$0;
        this.$musicSource = $musicSource;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new MergeMusicsJob(this.this$0, this.$musicSource, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MergeMusicsJob) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        // A null payload and a payload whose musics field is null both end up here as null, and
        // both then fall back to an empty list.
        List musics = this.$musicSource != null ? this.$musicSource.musics : null;
        // A missing payload merges an empty list.
        List list = musics == null ? kotlin.collections.CollectionsKt.emptyList() : musics;
        return this.this$0.getStorage().mergeMusics(list);
    }
}
