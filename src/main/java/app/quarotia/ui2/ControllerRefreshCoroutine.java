/*
 * Runs a one-step suspend body that calls FileManagerViewModel.deleteMusicFile with the captured
 * view model and file, and returns whatever that call returns. create copies both captured fields
 * into a new instance bound to the given continuation. invoke chains create with
 * invokeSuspend(Unit), so each invocation works on its own copy. The body does exactly what
 * ControllerSyncCoroutine's body does.
 */
package app.quarotia.ui2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ControllerRefreshCoroutine extends SuspendLambda implements Function2 {
    public final FileManagerViewModel $controller;
    public final DownloadedFile $request;

    public ControllerRefreshCoroutine(FileManagerViewModel fileManagerViewModel, DownloadedFile downloadedFile, Continuation continuation) {
        super(2, continuation);
        this.$controller = fileManagerViewModel;
        this.$request = downloadedFile;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ControllerRefreshCoroutine(this.$controller, this.$request, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ControllerRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        I1.b_2.H(obj);
        return FileManagerViewModel.deleteMusicFile(this.$controller, this.$request);
    }
}
