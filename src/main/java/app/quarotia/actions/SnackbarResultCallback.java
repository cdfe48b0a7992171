/*
 * Resumes the snackbar state's continuation: mode 0 resumes with SnackbarResult.Dismissed and any
 * other mode with ActionPerformed. resumeWith runs only when continuation.v() returns true. Mode 0
 * returns Boolean.TRUE and the other modes return the unit value.
 */
package app.quarotia.actions;

public final class SnackbarResultCallback extends G2.l_2 implements F2.a_2 {
    public final int mode;
    public final SnackbarState snackbarState;

    public SnackbarResultCallback(SnackbarState snackbarState, int mode) {
        super(0);
        this.mode = mode;
        this.snackbarState = snackbarState;
    }

    @Override
    public final Object invoke() {
        SnackbarState state = snackbarState;
        switch (mode) {
            case 0:
                P2.g_2 cont = state.continuation;
                if (cont.v()) {
                    cont.resumeWith(SnackbarResult.Dismissed);
                }
                return Boolean.TRUE;
            default:
                P2.g_2 contin = state.continuation;
                if (contin.v()) {
                    contin.resumeWith(SnackbarResult.ActionPerformed);
                }
                return s2.o_2.a;
        }
    }
}
