/*
 * Coroutine body that asks StorageManager for the names of unreadable metadata files and returns
 * that value as the coroutine's result, without suspending or storing it anywhere.
 */
package app.quarotia.ui2;

import app.quarotia.services.StorageManager;
import results.ResultKt;
import coroutines.CoroutineScope;
import base.Unit;
import continuations.Continuation;
import intrinsics.CoroutineSingletons;
import suspending.SuspendLambda;
import functions.Function2;

public final class UnreadableFilesLoader extends SuspendLambda implements Function2 {
    public final StorageManager storageManager;

    public UnreadableFilesLoader(
                    StorageManager storageManager,
                    Continuation continuation) {
            super(2, continuation);
            this.storageManager = storageManager;
        }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies only the storage manager reference, so each launch queries it anew.
        return new app.quarotia.ui2.UnreadableFilesLoader(this.storageManager, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((app.quarotia.ui2.UnreadableFilesLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The call's return value becomes the coroutine's result as is, and an exception from it
        // propagates to whoever awaits the coroutine.
        return this.storageManager.unreadableMetadataFileNames();
    }
}
