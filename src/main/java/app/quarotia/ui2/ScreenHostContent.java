/*
 * Draws one of two composables from the held preferences and onAction callback. The two-argument
 * constructor sets kind 0, which falls to the default branch and builds an icon control. The
 * three-argument constructor sets kind 1 for the settings screen.
 */
package app.quarotia.ui2;

import app.ui.ActionDispatcher;

public final class ScreenHostContent extends G2.l_2 implements F2.e_2 {
    public final int kind;
    public final v1.B_2 preferences;
    public final F2.a_2 onAction;

    public ScreenHostContent(F2.a_2 onAction, v1.B_2 preferences) {
        super(2);
        this.kind = 0;
        this.onAction = onAction;
        this.preferences = preferences;
    }

    // The int argument is not used; this constructor always builds kind 1
    public ScreenHostContent(v1.B_2 preferences, F2.a_2 onAction, int kind) {
        super(2);
        this.kind = 1;
        this.preferences = preferences;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            default: {
                K.p_2 composer = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // Only this path checks the changed mask. The ActionDispatcher built here
                    // carries both held values and the number 20, with IconButtonContents.icon as
                    // content.
                    H.d1_2.g(new ActionDispatcher(this.onAction, this.preferences, 20), null,
                        false, null, IconButtonContents.icon, composer, 196608, 30);
                }
                return s2.o_2.a;
            }
            case 1: {
                K.p_2 composer = (K.p_2) obj;
                int frame = ((Number) obj2).intValue();
                // Kind 1 has no mask check, so it always calls SettingsScreen, with flags from
                // K.d_2.Y(9) rather than from the incoming int.
                int zeroFlags = K.d_2.Y(9);
                SettingsComponents.SettingsScreen(this.preferences, this.onAction, composer, zeroFlags);
                return s2.o_2.a;
            }
        }
    }
}
