/*
 * Holds the items, start, onEach and onDone fields of a suspended ProcessingHelper.process call.
 * On resume it saves the result, sets the sign bit of label, and calls process again with null
 * arguments and itself.
 */
package app.quarotia.viewmodels;

import app.quarotia.processing.ProcessingHelper;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Continuation for ProcessingHelper.process.
 */
@SuppressWarnings({"unchecked"})
public final class ProcessingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public List items;
    public O3.a_2 start;
    public O3.c_2 onEach;
    public O3.c_2 onDone;

    public Object result;
    public int label;

    public ProcessingContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return ProcessingHelper.process(null, null, null, null, null, this);
    }
}
