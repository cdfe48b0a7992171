/*
 * One-argument lambda that picks its behaviour from kind d; the shared instances e through i carry
 * kinds 0 to 4. Kind 0 calls b(false) on a k_2 and returns Unit.INSTANCE. Kinds 1 and 2 take a b_2
 * and return p_2.b. Every other kind returns the d_2.B result for a t_2.
 */
package b0;

import F2.Function1;

import G2.Lambda;

import s2.Unit;

public final class i_2 extends Lambda implements Function1 {
    public static final i_2 e = new i_2(1, 0);
    public static final i_2 f = new i_2(1, 1);
    public static final i_2 g = new i_2(1, 2);
    public static final i_2 h = new i_2(1, 3);
    public static final i_2 i = new i_2(1, 4);
    public final int d;

    /**
     * The argument is not used: arity is fixed at 1 and kind at 5, which invoke handles in its
     * default branch.
     */
    public i_2(int arity) {
        super(1);
        this.d = 5;
    }

    public i_2(int arity, int kind) {
        super(arity);
        this.d = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.d) {
            case 0:
                ((k_2) obj).b(false);
                return Unit.INSTANCE;
            case 1: {
                int index = ((b_2) obj).a;
                return p_2.b;
            }
            case 2: {
                int index = ((b_2) obj).a;
                return p_2.b;
            }
            case 3: {
                // A null result from d_2.B becomes false, so these kinds always return a non-null
                // Boolean.
                Boolean flag = d_2.B((t_2) obj);
                return flag != null ? flag.booleanValue() : false;
            }
            case 4: {
                Boolean flag = d_2.B((t_2) obj);
                return flag != null ? flag.booleanValue() : false;
            }
            default: {
                Boolean flag = d_2.B((t_2) obj);
                return flag != null ? flag.booleanValue() : false;
            }
        }
    }
}
