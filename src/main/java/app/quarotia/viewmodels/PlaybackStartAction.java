/*
 * Four-argument suspend lambda that combines a Music, a PlaybackContext and an index into a
 * PlayerQueueSnapshot. Each invoke builds a new instance bound to the continuation in arg4, stores
 * the other three arguments in its fields, and runs it at once.
 */
package app.quarotia.viewmodels;

import app.quarotia.models.Music;
import app.quarotia.services.PlaybackContext;

import kotlin.ResultKt;

@SuppressWarnings("ALL")
public final class PlaybackStartAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {

    public PlaybackStartAction(int arity, kotlin.coroutines.Continuation c) {
        super(arity, c);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        PlaybackStartAction action = new PlaybackStartAction(4, (kotlin.coroutines.Continuation) arg4);
        action.music = (Music) arg1;
        action.context = (PlaybackContext) arg2;
        // arg3 may be any Number and is narrowed with intValue.
        action.index = ((Number) arg3).intValue();
        return action.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return new PlayerQueueSnapshot(music, context, index);
    }

    public Music music;
    public PlaybackContext context;
    public int index;
}
