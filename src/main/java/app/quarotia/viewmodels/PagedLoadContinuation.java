/*
 * Resumes PagedLoader.loadPage for loader and boxes its final value in kotlin.Result. The sign bit
 * of label is set before the call is made again, and page 0 is passed as given.
 */
package app.quarotia.viewmodels;

import app.quarotia.paging.PagedLoader;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Result wrapping continuation for loadPage.
 */
@SuppressWarnings({"unchecked"})
public final class PagedLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PagedLoader loader;
    public Object result;
    public int label;

    public PagedLoadContinuation(PagedLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object value = loader.loadPage(0, this);
        // The suspension marker is returned bare so the caller knows to wait again; wrapping it
        // would look like a finished result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
        return new Result(value);
    }
}
