/*
 * Wraps a call to FileManagerViewModel.deleteMusicFile for one captured view model and file as a
 * two-argument suspend lambda, and returns that call's result. Every invoke first builds a fresh
 * instance through create with the same two captured fields and the new continuation, then runs
 * invokeSuspend with Unit on that instance. The behaviour is the same as
 * ControllerRefreshCoroutine's.
 */
package app.quarotia.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ControllerSyncCoroutine extends SuspendLambda implements Function2 {
    public final FileManagerViewModel $controller;
    public final DownloadedFile $request;

    public ControllerSyncCoroutine(FileManagerViewModel fileManagerViewModel, DownloadedFile downloadedFile, Continuation continuation) {
        super(2, continuation);
        this.$controller = fileManagerViewModel;
        this.$request = downloadedFile;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ControllerSyncCoroutine(this.$controller, this.$request, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ControllerSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        I1.b_2.H(obj);
        return FileManagerViewModel.deleteMusicFile(this.$controller, this.$request);
    }
}
