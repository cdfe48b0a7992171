/*
 * Resumes a suspended a4.A_2.emit call: the incoming result is stored, label gets its sign bit
 * set, and emit is called again on source with this continuation.
 */
package app.quarotia.viewmodels;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked"})
public final class SinkEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final a4.A_2 source;
    public Object result;
    public int label;

    public SinkEmitContinuation(a4.A_2 source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return source.emit(null, this);
    }
}
