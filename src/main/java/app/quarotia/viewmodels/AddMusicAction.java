/*
 * Two-argument suspend lambda that adds one Music through the view model's storageManager. invoke
 * builds a fresh copy via create and runs it once. invokeSuspend rethrows a failed resume result,
 * then returns storageManager.addMusic's value directly.
 */
package app.quarotia.viewmodels;

import app.quarotia.models.Music;

import kotlin.ResultKt;

@SuppressWarnings("ALL")
public final class AddMusicAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MusicViewModel viewModel;
    public final Music music;

    public AddMusicAction(kotlin.coroutines.Continuation c, Music music, MusicViewModel viewModel) {
        super(2, c);
        this.viewModel = viewModel;
        this.music = music;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation c) {
        // A new instance for each invocation keeps each run's coroutine state separate; the
        // incoming value is ignored.
        return new AddMusicAction(c, music, viewModel);
    }

    @Override public final Object invoke(Object arg1, Object arg2) {
        return ((AddMusicAction) create((kotlinx.coroutines.CoroutineScope) arg1, (kotlin.coroutines.Continuation<?>) arg2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return viewModel.getStorageManager().addMusic(music);
    }
}
