/*
 * Resume wrapper for MusicViewModel.submitSuggestEdit. It saves the result, sets the sign bit of
 * label, and calls submitSuggestEdit on owner again with null arguments and this object.
 */
package app.quarotia.viewmodels;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuppressWarnings({"unchecked"})
public final class RepositoryRemoveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MusicViewModel owner;
    public Object result;
    public int label;

    public RepositoryRemoveContinuation(MusicViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.submitSuggestEdit(null, null, this);
    }
}
