/*
 * Suspend lambda that imports audio from a Uri through the view model's localAudioImporter, using
 * a MusicLibraryMapper bound to the same view model. invoke copies the lambda with the supplied
 * continuation and starts it. invokeSuspend rethrows any failure result before calling importUri.
 */
package app.quarotia.viewmodels;

import android.net.Uri;

import app.quarotia.ui5.MusicLibraryMapper;

import kotlin.ResultKt;

@SuppressWarnings("ALL")
public final class ImportUriAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MusicViewModel viewModel;
    public final Uri uri;

    public ImportUriAction(kotlin.coroutines.Continuation c, Uri uri, MusicViewModel viewModel) {
        super(2, c);
        this.viewModel = viewModel;
        this.uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation c) {
        return new ImportUriAction(c, uri, viewModel);
    }

    @Override public final Object invoke(Object arg1, Object arg2) {
        return ((ImportUriAction) create((kotlinx.coroutines.CoroutineScope) arg1, (kotlin.coroutines.Continuation<?>) arg2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A new mapper is built on each run, and importUri's return value is passed straight back.
        return viewModel.getLocalAudioImporter().importUri(uri, (kotlin.jvm.functions.Function1) new MusicLibraryMapper(viewModel, 3));
    }
}
