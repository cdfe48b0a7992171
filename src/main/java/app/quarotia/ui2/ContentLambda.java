/*
 * Redraws a titled section. invoke casts its first argument to the composer, ignores the flag
 * argument, and passes the stored title to one of four functions chosen by mode: 0
 * Content.SettingsSection, 1 I1.b_2.f, 2 I2.a_2.d, and any other value I2.a_2.f.
 */
package app.quarotia.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda extends Lambda implements Function2 {
    public final int mode;
    /**
     * Every branch ORs in bit 1 before passing this value through K.d_2.Y, so a stored 4 goes in
     * as 5 and a stored 5 stays 5.
     */
    public final int $$changed;
    public final String $title;

    public ContentLambda(String str, int i, int i2) {
        super(2);
        this.mode = i2;
        this.$title = str;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        K.p_2 composer = (K.p_2) obj;
        ((Number) obj2).intValue();
        switch (mode) {
            case 0: {
                int updateChangedFlags = K.d_2.Y(this.$$changed | 1);
                Content.SettingsSection(this.$title, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = K.d_2.Y(this.$$changed | 1);
                I1.b_2.f(this.$title, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int updateChangedFlags = K.d_2.Y(this.$$changed | 1);
                I2.a_2.d(this.$title, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = K.d_2.Y(this.$$changed | 1);
                I2.a_2.f(this.$title, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
