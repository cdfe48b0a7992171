/*
 * Passes the musics list of an optional ImportPayload to the view model's storage.mergeMusics and
 * returns that call's result. create copies the view model and payload into a new job for the
 * given completion, and invoke runs it.
 */
package app.quarotia.ui5;

import java.util.List;

public final class MergeMusicsJob extends H3.j_2 implements O3.e_2 {
    public final LibraryViewModel this$0;
    public final ImportPayload $musicSource;

    public MergeMusicsJob(LibraryViewModel this$0, ImportPayload $musicSource, F3.d_2 continuation) {
        super(2, continuation);
        this.this$0 = this$0;
        this.$musicSource = $musicSource;
    }

    @Override
    public final F3.d_2 create(Object value, F3.d_2 completion) {
        return new MergeMusicsJob(this.this$0, this.$musicSource, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MergeMusicsJob) create((X3.v_2) coroutineScope, (F3.d_2) continuation)).invokeSuspend(B3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        G3.a_2 coroutineSingletons = G3.a_2.COROUTINE_SUSPENDED;
        c3.b_2.Q($result);
        // A null payload and a payload whose musics field is null both end up here as null, and
        // both then fall back to C3.w_2.f.
        List musics = this.$musicSource != null ? this.$musicSource.musics : null;
        // A missing payload merges an empty list.
        List list = musics == null ? C3.w_2.f : musics;
        return this.this$0.storage.mergeMusics(list);
    }
}
