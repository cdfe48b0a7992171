/*
 * Keeps the state of a suspended FeedbackViewModel.loadTixList call, with fields for a view model
 * and a Map. Once resumed, it calls loadTixList on owner again with itself.
 */
package app.quarotia.viewmodels;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuppressWarnings({"unchecked"})
public final class MapLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public FeedbackViewModel viewModel;
    public Map map;
    public final FeedbackViewModel owner;

    public MapLoadContinuation(FeedbackViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadTixList(this);
    }
}
