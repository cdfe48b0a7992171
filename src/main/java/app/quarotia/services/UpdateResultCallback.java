/*
 * Pairs a ResultHandler with a mode so that one listener class serves two dispatch paths. Both
 * values are fixed at construction and read each time onSuccess runs.
 */
package app.quarotia.services;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a successful result to UpdateMgr; the mode picks which handler receives it.
 */
public final class UpdateResultCallback implements OnSuccessListener {
    @Override
    public final void onSuccess(Object result) {
        // Only mode 0 goes to dispatchPrimary. Every other value, such as 1 or -1, goes to
        // dispatchSecondary, so an unexpected mode still dispatches somewhere.
        switch (mode) {
            case 0 -> UpdateMgr.dispatchPrimary(target, result);
            default -> UpdateMgr.dispatchSecondary(target, result);
        }
    }

    public final Function1 target;
    public final int mode;

    /**
     * Stores both arguments without any checks, so a null target is passed on unchanged to
     * UpdateMgr when onSuccess runs.
     */
    public UpdateResultCallback(Function1 target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
