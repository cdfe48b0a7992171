/*
 * Suspend lambda that writes a changed Music back through storageManager.updateMusic, keyed by the
 * music's id, and passes an ImportMapping that wraps the music. invoke copies the lambda with the
 * given continuation and runs it. Failure results are rethrown before the update.
 */
package app.quarotia.viewmodels;

import app.quarotia.models.Music;
import app.quarotia.ui5.ImportMapping;

import kotlin.ResultKt;

@SuppressWarnings("ALL")
public final class UpdateMusicAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MusicViewModel viewModel;
    public final Music music;

    public UpdateMusicAction(kotlin.coroutines.Continuation c, Music music, MusicViewModel viewModel) {
        super(2, c);
        this.viewModel = viewModel;
        this.music = music;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation c) {
        return new UpdateMusicAction(c, music, viewModel);
    }

    @Override public final Object invoke(Object arg1, Object arg2) {
        return ((UpdateMusicAction) create((kotlinx.coroutines.CoroutineScope) arg1, (kotlin.coroutines.Continuation<?>) arg2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // music must be non-null here because its id is read directly; the storage call's result
        // is returned as is.
        return viewModel.getStorageManager().updateMusic(music.getId(), (kotlin.jvm.functions.Function1) new ImportMapping(music, 5));
    }
}
