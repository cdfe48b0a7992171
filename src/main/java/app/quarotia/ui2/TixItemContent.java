/*
 * Renders parts of one TixItem, chosen by variant. The default branch builds new TixItemContent
 * objects for variants 0, 1 and 2, wraps each with S.b_2.b under its own key, and passes them with
 * a b_2.j modifier to H.O0_2.a. Variant 0 passes the title to m4.b, variant 1 lays out the
 * category and a formatted timestamp inside one row node, and variant 2 passes the status to
 * I2.a_2.f. Each branch returns s2.o_2.a directly, so none needs a break.
 */
package app.quarotia.ui2;

import H.m4;
import H.v4;
import H.w4;
import app.quarotia.models.TixItem;

/** Composable parts of a ticket list entry; {@code variant} picks which one is rendered. */
public final class TixItemContent extends G2.l_2 implements F2.e_2 {
    /**
     * Values 0, 1 and 2 choose the title, the category-and-time row and the status. Any other
     * value selects the default branch, which combines them.
     */
    public final int variant;
    public final TixItem $item;

    public TixItemContent(TixItem tixItem, int i) {
        super(2);
        this.variant = i;
        this.$item = tixItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                K.p_2 composer = (K.p_2) obj;
                // The Number masked with 11 equals 2 only when bit 1 is set and bits 0 and 3 are
                // clear. That, together with B() returning true, replaces the body with P().
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    m4.b(this.$item.getTitle(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, ((v4) composer.k(w4.a)).h, composer, 0, 3072, 57342);
                }
                return s2.o_2.a;
            }
            case 1: {
                K.p_2 composer = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    W.p_2 mod = androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.layout.c_2.c(W.m_2.a, 1.0f), 0.0f, 8, 0.0f, 0.0f, 13);
                    s.e0_2 measurePolicy = s.d0_2.b(s.j_2.g, W.b_2.n, composer, 54);
                    int compositeKeyHash = composer.P;
                    K.m0_2 localMap = composer.m();
                    W.p_2 modifier = W.a_2.c(composer, mod);
                    v0.k_2.c.getClass();
                    v0.i_2 factory = v0.j_2.b;
                    composer.Z();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.U(v0.j_2.f, composer, measurePolicy);
                    K.d_2.U(v0.j_2.e, composer, localMap);
                    v0.h_2 setCompositeKeyHash = v0.j_2.g;
                    if (composer.O || !G2.k_2.a(composer.K(), Integer.valueOf(compositeKeyHash))) {
                        l.c_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    K.d_2.U(v0.j_2.d, composer, modifier);
                    I2.a_2.d(this.$item.getCategory(), composer, 0);
                    // getTsM() goes through a.a_2.r before display, and the f color from the
                    // H.h0_2.a value is passed with it. The category is handed to I2.a_2.d first,
                    // so it comes before the time within the same node.
                    String tsText = a.a_2.r(this.$item.getTsM());
                    E0.K_2 style = ((v4) composer.k(w4.a)).o;
                    m4.b(tsText, null, ((H.f0_2) composer.k(H.h0_2.a)).f, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530);
                    // Closes the row node opened by Z(), so both the category and the time must be
                    // emitted before this call.
                    composer.p(true);
                }
                return s2.o_2.a;
            }
            case 2: {
                K.p_2 composer = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    I2.a_2.f(this.$item.getStatus(), composer, 0);
                }
                return s2.o_2.a;
            }
            default: {
                K.p_2 composer = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    W.p_2 mod = androidx.compose.foundation.layout.b_2.j(W.m_2.a, 0.0f, 4, 1);
                    // Fresh wrappers for variants 0, 1 and 2 are made each time this branch runs.
                    // They are passed in this order: the title wrapper, mod, the row wrapper, then
                    // the status wrapper.
                    H.O0_2.a(S.b_2.b(1613714361, new TixItemContent(this.$item, 0), composer), mod, S.b_2.b(93063766, new TixItemContent(this.$item, 1), composer), S.b_2.b(510952468, new TixItemContent(this.$item, 2), composer), null, 0.0f, 0.0f, composer, 199734);
                }
                return s2.o_2.a;
            }
        }
    }
}
