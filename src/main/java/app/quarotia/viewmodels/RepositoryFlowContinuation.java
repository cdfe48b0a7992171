/*
 * Resumes a suspended emit call on an a4.A_2 source: it stores the incoming result, flags label,
 * and calls source.emit again with this object as the continuation.
 */
package app.quarotia.viewmodels;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked"})
public final class RepositoryFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final a4.A_2 source;
    public Object result;
    public int label;

    public RepositoryFlowContinuation(a4.A_2 source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing in the sign bit keeps the lower step bits intact.
        this.label |= Integer.MIN_VALUE;
        return source.emit(null, this);
    }
}
