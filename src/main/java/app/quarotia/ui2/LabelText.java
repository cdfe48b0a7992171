/*
 * Renders the held text through one m4.b call, with kind choosing the style and the extra
 * arguments. Each branch casts the first argument to the composer and reads the second as an int.
 * When that int masked with 0xb equals 2 and B() returns true, the branch calls P() and draws
 * nothing; otherwise it makes its m4.b call.
 */
package app.quarotia.ui2;

import H.m4;
import H.v4;
import H.w4;

public final class LabelText extends G2.l_2 implements F2.e_2 {
    public final int kind;
    public final String text;

    public LabelText(String text, int kind) {
        super(2);
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                K.p_2 composer = (K.p_2) obj;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // The style is field l of the v4 value read from composer.k(w4.a). The text
                    // gets b_2.h padding of 8 on W.m_2.a. The flag 48 and the mask 65532 appear in
                    // no other branch.
                    E0.K_2 style = ((v4) composer.k(w4.a)).l;
                    m4.b(text, androidx.compose.foundation.layout.b_2.h(W.m_2.a, 8), 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, style, composer, 48, 0, 65532);
                }
                return s2.o_2.a;
            }
            case 1: {
                K.p_2 composer = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // Kinds 1 and 2 make the same call, using field n of the same v4 value and no
                    // modifier.
                    E0.K_2 style = ((v4) composer.k(w4.a)).n;
                    m4.b(text, null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, style, composer, 0, 0, 65534);
                }
                return s2.o_2.a;
            }
            case 2: {
                K.p_2 composer = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.B()) {
                    composer.P();
                } else {
                    E0.K_2 style = ((v4) composer.k(w4.a)).n;
                    m4.b(text, null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, style, composer, 0, 0, 65534);
                }
                return s2.o_2.a;
            }
            case 3: {
                K.p_2 composer = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.B()) {
                    composer.P();
                } else {
                    m4.b(text, null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 131070);
                }
                return s2.o_2.a;
            }
            case 4: {
                K.p_2 composer = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // Only this kind passes 2 and 1 in the ninth and eleventh positions, with its
                    // own flags 3120 and mask 120830.
                    m4.b(text, null, 0L, 0L, null, 0L, null, 0L, 2,
                        false, 1, 0, null, composer, 0, 3120, 120830);
                }
                return s2.o_2.a;
            }
            case 5: {
                K.p_2 composer = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // Kinds 3 and 5 and every unlisted value make the same call, with a null style
                    // and mask 131070.
                    m4.b(text, null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 131070);
                }
                return s2.o_2.a;
            }
            default: {
                K.p_2 composer = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.B()) {
                    composer.P();
                } else {
                    m4.b(text, null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 131070);
                }
                return s2.o_2.a;
            }
        }
    }
}
