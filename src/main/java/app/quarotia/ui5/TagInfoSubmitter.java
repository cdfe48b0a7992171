/*
 * Passes the captured TagInfo to the view model's tagFilter through its j method, or does nothing
 * when the TagInfo is null. create rebuilds the job with the same TagInfo and view model for each
 * continuation, and invoke runs that copy.
 */
package app.quarotia.ui5;

import app.quarotia.models.TagInfo;
import app.quarotia.viewmodels.TagsViewModel;

public final class TagInfoSubmitter extends H3.j_2 implements O3.e_2 {
    public final TagInfo tagInfo;
    public final TagsViewModel viewModel;

    public TagInfoSubmitter(TagInfo tagInfo, TagsViewModel tagsViewModel, F3.d_2 continuation) {
        super(2, continuation);
        this.tagInfo = tagInfo;
        this.viewModel = tagsViewModel;
    }

    @Override
    public final F3.d_2 create(Object obj, F3.d_2 continuation) {
        return new TagInfoSubmitter(this.tagInfo, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TagInfoSubmitter) create((X3.v_2) obj, (F3.d_2) continuation)).invokeSuspend(B3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G3.a_2 coroutineSingletons = G3.a_2.COROUTINE_SUSPENDED;
        c3.b_2.Q(result);
        TagInfo tagInfo = this.tagInfo;
        // A null tagInfo skips the call, so tagFilter is left as it was.
        if (tagInfo != null) {
            a4.Y_2 tagFilter = this.viewModel.tagFilter;
            tagFilter.j(null, tagInfo);
        }
        return B3.p_2.a;
    }
}
