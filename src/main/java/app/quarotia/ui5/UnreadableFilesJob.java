/*
 * Returns the result of unreadableMetadataFileNames on a captured StorageManager as the job's
 * result. create makes a new job sharing the same manager with the given completion, and invoke
 * runs that job.
 */
package app.quarotia.ui5;

import app.quarotia.services.StorageManager;

public final class UnreadableFilesJob extends H3.j_2 implements O3.e_2 {
    public final StorageManager storageManager;

    public UnreadableFilesJob(StorageManager $storageManager, F3.d_2 continuation) {
        super(2, continuation);
        this.storageManager = $storageManager;
    }

    @Override
    public final F3.d_2 create(Object value, F3.d_2 completion) {
        return new UnreadableFilesJob(this.storageManager, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UnreadableFilesJob) create((X3.v_2) coroutineScope, (F3.d_2) continuation)).invokeSuspend(B3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        G3.a_2 coroutineSingletons = G3.a_2.COROUTINE_SUSPENDED;
        c3.b_2.Q($result);
        // The value goes back to the caller exactly as the manager produced it, with nothing
        // filtered or wrapped here.
        return this.storageManager.unreadableMetadataFileNames();
    }
}
