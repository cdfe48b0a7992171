/*
 * Coroutine body that asks the captured file-manager view model to load its files. It has no
 * suspension point, so the body runs to its end in one step on whatever dispatcher launched it.
 */
package app.quarotia.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshViewModelCoroutine extends SuspendLambda implements Function2 {
    public final FileManagerViewModel $viewModel;

    public RefreshViewModelCoroutine(FileManagerViewModel fileManagerViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = fileManagerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshViewModelCoroutine(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created per invocation, bound to the given continuation and started
        // with Unit.
        return ((RefreshViewModelCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure result, in which case loadFiles is not reached.
        ResultKt.throwOnFailure(obj);
        this.$viewModel.loadFiles();
        return Unit.INSTANCE;
    }
}
