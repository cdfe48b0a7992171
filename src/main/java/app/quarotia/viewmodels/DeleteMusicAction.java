/*
 * Suspend lambda that deletes one Music from the view model's storageManager by its id. invoke
 * creates a fresh copy bound to the given continuation and starts it. invokeSuspend throws if
 * resumed with a failure, otherwise it returns deleteMusic's result.
 */
package app.quarotia.viewmodels;

import app.quarotia.models.Music;

import kotlin.ResultKt;

@SuppressWarnings("ALL")
public final class DeleteMusicAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MusicViewModel viewModel;
    public final Music music;

    public DeleteMusicAction(kotlin.coroutines.Continuation c, Music music, MusicViewModel viewModel) {
        super(2, c);
        this.viewModel = viewModel;
        this.music = music;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation c) {
        return new DeleteMusicAction(c, music, viewModel);
    }

    @Override public final Object invoke(Object arg1, Object arg2) {
        return ((DeleteMusicAction) create((kotlinx.coroutines.CoroutineScope) arg1, (kotlin.coroutines.Continuation<?>) arg2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Only the id is passed, and it is read directly, so music must be non-null when this
        // runs.
        return viewModel.getStorageManager().deleteMusic(music.getId());
    }
}
