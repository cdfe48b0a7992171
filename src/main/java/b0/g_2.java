/*
 * Zero-argument lambda whose result depends on kind d. Shared instance e (kind 0) returns
 * Boolean.FALSE, while f (kind 1) and any other kind return Unit.INSTANCE.
 */
package b0;

import F2.Function0;

import G2.Lambda;

import s2.Unit;

public final class g_2 extends Lambda implements Function0 {
    public static final g_2 e = new g_2(0, 0);
    public static final g_2 f = new g_2(0, 1);
    public final int d;

    public g_2(int arity, int kind) {
        super(arity);
        this.d = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.d) {
            case 0:
                return Boolean.FALSE;
            default:
                return Unit.INSTANCE;
        }
    }
}
