/*
 * Writes a TagInfo into the view model's tagQueryState through its k method, and does nothing when
 * the TagInfo is null. create builds a fresh copy bound to a new continuation, and invoke runs
 * that copy straight away. invokeSuspend never suspends and returns Unit, so the write is finished
 * when invoke returns.
 */
package app.quarotia.ui2;

import app.quarotia.models.TagInfo;
import app.quarotia.viewmodels.TagViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TagUpdateCoroutine extends SuspendLambda implements Function2 {
    public final TagInfo $tagInfo;
    public final TagViewModel $viewModel;

    public TagUpdateCoroutine(TagInfo tagInfo, TagViewModel tagViewModel, Continuation continuation) {
        super(2, continuation);
        this.$tagInfo = tagInfo;
        this.$viewModel = tagViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TagUpdateCoroutine(this.$tagInfo, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TagUpdateCoroutine tagUpdateCoroutine = (TagUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        tagUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        I1.b_2.H(obj);
        TagInfo tagInfo = this.$tagInfo;
        // A null tagInfo leaves the current tagQueryState value as it was instead of clearing it.
        if (tagInfo != null) {
            TagViewModel tagViewModel = this.$viewModel;
            S2.S_2 mutableStateFlow = tagViewModel.tagQueryState;
            // This uses the same k(null, value) form that FilterTagHandler uses to write
            // selectedTags and query.
            mutableStateFlow.k(null, tagInfo);
        }
        return Unit.INSTANCE;
    }
}
