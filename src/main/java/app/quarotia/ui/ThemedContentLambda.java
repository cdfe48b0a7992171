/*
 * Passes a u3 value to F3.b together with fields u, v and a of the f0_2 that composer.k returns
 * for h0_2.a. When the change flags and composer.B() allow a skip, it calls composer.P() instead.
 */
package app.quarotia.ui;

import H.F3;
import H.f0_2;
import H.h0_2;
import H.u3;

import K.Y0_2;

public final class ThemedContentLambda extends G2.l_2 implements F2.f_2 {
    public static final ThemedContentLambda instance = new ThemedContentLambda(3);

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        u3 data = (u3) obj;
        K.p_2 composer = (K.p_2) obj2;
        int changed = ((Number) obj3).intValue();
        G2.k_2.f("data", data);
        // When changed & 14 is zero, it is filled from composer.f(data): 4 if that returns true, 2
        // if false.
        if ((changed & 14) == 0) {
            changed |= composer.f(data) ? 4 : 2;
        }
        // For example, changed 16 with f false becomes 18, and 18 & 91 = 18, so drawing is skipped
        // if composer.B() is true.
        if ((changed & 91) != 18 || !composer.B()) {
            Y0_2 localColors = h0_2.a;
            F3.b(data, null, null, ((f0_2) composer.k(localColors)).u, ((f0_2) composer.k(localColors)).v, ((f0_2) composer.k(localColors)).a, 0L, 0L, composer, changed & 14, 398);
        } else {
            composer.P();
        }
        return s2.o_2.a;
    }

    public ThemedContentLambda(int arity) {
        super(arity);
    }
}
