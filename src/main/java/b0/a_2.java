/*
 * Y stores an s_2 in r and forwards it to callback q only when it differs from the value already
 * stored.
 */
package b0;

import F2.Function1;

import G2.Intrinsics;

public final class a_2 extends W.o_2 implements c_2 {
    public Function1 q;
    public s_2 r;

    @Override
    public final void Y(s_2 stateValue) {
        if (Intrinsics.areEqual(this.r, stateValue)) {
            return;
        }
        this.r = stateValue;
        this.q.invoke(stateValue);
    }
}
