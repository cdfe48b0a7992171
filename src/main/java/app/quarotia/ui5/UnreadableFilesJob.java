/*
 * Returns the result of unreadableMetadataFileNames on a captured StorageManager as the job's
 * result. create makes a new job sharing the same manager with the given completion, and invoke
 * runs that job.
 */
package app.quarotia.ui5;

import app.quarotia.services.StorageManager;

public final class UnreadableFilesJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final StorageManager storageManager;

    public UnreadableFilesJob(StorageManager $storageManager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.storageManager = $storageManager;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new UnreadableFilesJob(this.storageManager, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UnreadableFilesJob) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        // The value goes back to the caller exactly as the manager produced it, with nothing
        // filtered or wrapped here.
        return this.storageManager.unreadableMetadataFileNames();
    }
}
