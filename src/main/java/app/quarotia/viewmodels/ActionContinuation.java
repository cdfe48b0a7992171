/*
 * Resumes PagedLoader.runAction on loader with a null argument and this continuation, after saving
 * the incoming result and flagging label with its sign bit.
 */
package app.quarotia.viewmodels;

import app.quarotia.paging.PagedLoader;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Result wrapping continuation for runAction.
 */
@SuppressWarnings({"unchecked"})
public final class ActionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PagedLoader loader;
    public Object result;
    public int label;

    public ActionContinuation(PagedLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object value = loader.runAction(null, this);
        // Only a finished value is wrapped in Result; the suspension marker goes back unchanged so
        // suspension keeps propagating.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
        return new Result(value);
    }
}
