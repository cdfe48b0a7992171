/*
 * Suspend lambda that updates one stored music entry's title, category and tags through
 * storageManager.updateMusic, keyed by musicId. The new values are set by the updater passed
 * to the update. invoke copies the lambda with its continuation and runs it, and a failure result
 * is rethrown before the update.
 */
package app.quarotia.viewmodels;

import app.quarotia.models.Music;

import kotlin.ResultKt;

@SuppressWarnings("ALL")
public final class UpdateMusicTagsAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MusicViewModel viewModel;
    public final String musicId;
    public final String title;
    public final String category;
    /**
     * The tag list is held by reference, not copied, so later edits to it show up in the update if
     * the update has not run yet.
     */
    public final java.util.ArrayList tags;

    public UpdateMusicTagsAction(MusicViewModel viewModel, String musicId, String title, String category, java.util.ArrayList tags, kotlin.coroutines.Continuation c) {
        super(2, c);
        this.viewModel = viewModel;
        this.musicId = musicId;
        this.title = title;
        this.category = category;
        this.tags = tags;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation c) {
        return new UpdateMusicTagsAction(viewModel, musicId, title, category, tags, c);
    }

    @Override public final Object invoke(Object arg1, Object arg2) {
        return ((UpdateMusicTagsAction) create((kotlinx.coroutines.CoroutineScope) arg1, (kotlin.coroutines.Continuation<?>) arg2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return viewModel.getStorageManager().updateMusic(musicId, (kotlin.jvm.functions.Function1<Music, Music>) music -> {
            music.setTitle(title);
            music.setCategory(category);
            music.setTags(tags);
            return music;
        });
    }
}
