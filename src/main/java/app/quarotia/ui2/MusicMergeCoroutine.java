/*
 * Merges the musics carried by an export data object into the view model's music repository as a
 * suspendable block. create copies the captured view model and request into a fresh instance bound
 * to a new continuation, invoke starts that instance, and invokeSuspend performs the single merge
 * step without suspending in between.
 */
package app.quarotia.ui2;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import util.ResultChecks;

public final class MusicMergeCoroutine extends SuspendLambda implements Function2 {

    public final QuarotiaExportData request;
    public final FileManagerViewModel viewModel;

    public MusicMergeCoroutine(FileManagerViewModel viewModel, QuarotiaExportData request, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new MusicMergeCoroutine(viewModel, request, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a new instance through create and runs it once with Unit as the
        // incoming result, so the captured request is never shared between runs.
        return ((MusicMergeCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        final Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is checked before any work, so a failure passed in stops the merge
        // before the repository is touched.
        ResultChecks.throwOnFailure($result);
        final FileManagerViewModel viewModel = this.viewModel;
        QuarotiaExportData tempRequest = request;
        final List requestMusics;
        if (tempRequest != null) {
            requestMusics = tempRequest.musics;
        } else {
            requestMusics = null;
        }
        // A null request and a request with a null musics list both become an empty list, so
        // mergeMusics is never handed null.
        final List musics = requestMusics == null ? EmptyList.INSTANCE : requestMusics;
        // The repository's return value becomes the block's result unchanged.
        return viewModel.musicRepository.mergeMusics(musics);
    }
}
