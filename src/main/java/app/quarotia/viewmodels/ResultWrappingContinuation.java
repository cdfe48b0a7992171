/*
 * Resumes SearchViewModel.fetchSearchPage for owner and wraps a finished value in kotlin.Result.
 */
package app.quarotia.viewmodels;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Result wrapping continuation for fetchSearchPage.
 */
@SuppressWarnings({"unchecked"})
public final class ResultWrappingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SearchViewModel owner;
    public Object result;
    public int label;

    public ResultWrappingContinuation(SearchViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object value = SearchViewModel.fetchSearchPage(owner, null, 0, this);
        // The suspension marker must pass through unwrapped so the caller sees that the call
        // suspended again; any other value is boxed as a Result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
        return new Result(value);
    }
}
