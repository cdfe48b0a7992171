/*
 * Suspended state for AccessibilityNodeInfoWrapper.downloadAndReport, with fields for a Music and
 * a LibraryHost. On resume it records the result, flags label, and calls downloadAndReport again
 * with null, false and itself.
 */
package app.quarotia.viewmodels;

import app.quarotia.models.Music;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked"})
public final class StatusCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Music music;
    public LibraryHost host;

    public StatusCheckContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return AccessibilityNodeInfoWrapper.downloadAndReport(null, null, false, this);
    }
}
