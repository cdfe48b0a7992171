/*
 * Suspend lambda that imports audio from one Uri through localAudioImporter, handing it an
 * ImportMapping built from the selected set. Each invoke makes a fresh copy with the given
 * continuation and runs it. A failed resume result is rethrown before the import starts.
 */
package app.quarotia.viewmodels;

import android.net.Uri;

import app.quarotia.ui5.ImportMapping;

import kotlin.ResultKt;

@SuppressWarnings("ALL")
public final class ImportUriSetAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MusicViewModel viewModel;
    public final Uri uri;
    public final java.util.Set selected;

    public ImportUriSetAction(MusicViewModel viewModel, Uri uri, java.util.Set selected, kotlin.coroutines.Continuation c) {
        super(2, c);
        this.viewModel = viewModel;
        this.uri = uri;
        this.selected = selected;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation c) {
        return new ImportUriSetAction(viewModel, uri, selected, c);
    }

    @Override public final Object invoke(Object arg1, Object arg2) {
        return ((ImportUriSetAction) create((kotlinx.coroutines.CoroutineScope) arg1, (kotlin.coroutines.Continuation<?>) arg2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The value returned by importUri is passed back unchanged as the lambda's result.
        return viewModel.getLocalAudioImporter().importUri(uri, (kotlin.jvm.functions.Function1) new ImportMapping(selected, 4));
    }
}
