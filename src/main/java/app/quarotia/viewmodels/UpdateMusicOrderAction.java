/*
 * Suspend lambda that stores a new ordering of music through storageManager.updateMusicOrder.
 * invoke builds a fresh copy holding the same list and continuation and runs it once.
 * invokeSuspend rethrows a failure result and otherwise returns the storage call's result.
 */
package app.quarotia.viewmodels;

import kotlin.ResultKt;

@SuppressWarnings("ALL")
public final class UpdateMusicOrderAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MusicViewModel viewModel;
    /**
     * The list is held by reference, so whatever it contains when the lambda runs is what gets
     * stored.
     */
    public final java.util.List order;

    public UpdateMusicOrderAction(MusicViewModel viewModel, java.util.List order, kotlin.coroutines.Continuation c) {
        super(2, c);
        this.viewModel = viewModel;
        this.order = order;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation c) {
        return new UpdateMusicOrderAction(viewModel, order, c);
    }

    @Override public final Object invoke(Object arg1, Object arg2) {
        return ((UpdateMusicOrderAction) create((kotlinx.coroutines.CoroutineScope) arg1, (kotlin.coroutines.Continuation<?>) arg2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return viewModel.getStorageManager().updateMusicOrder(order);
    }
}
