/*
 * Supplies the label content of the update dialog's two buttons: variant 0 writes the localized
 * update-now text and any other variant the localized later text, each through m4.b with only the
 * string and composer set. It receives a scope, a composer and an int flag word, and always
 * returns o_2.a.
 */
package app.quarotia.update;

import G2.k_2;
import G2.l_2;
import H.m4;
import K.p_2;
import app.quarotia.MainActivity;
import app.quarotia.R;
import s.f0_2;
import s2.o_2;

public final class ButtonLabelContent extends l_2 implements F2.f_2 {
    public final MainActivity activity;
    public final int variant;

    /**
     * variant picks the label; UpdateDialogBody passes 1 for its text button.
     */
    public ButtonLabelContent(MainActivity mainActivity, int i) {
        super(3);
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                f0_2 buttonScope = (f0_2) obj;
                p_2 composer = (p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                k_2.f("$this$Button", buttonScope);
                // When the flag bits under mask 81 equal 16 and composer.B() is true, composer.P()
                // is called instead and no text is emitted.
                if ((intValue & 81) != 16 || !composer.B()) {
                    String string = mainActivity.getString(R.string.btn_update_now);
                    k_2.e("getString(...)", string);
                    m4.b(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.P();
                    break;
                }
            default:
                f0_2 buttonScope2 = (f0_2) obj;
                p_2 composer2 = (p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                k_2.f("$this$TextButton", buttonScope2);
                if ((intValue2 & 81) != 16 || !composer2.B()) {
                    String string2 = mainActivity.getString(R.string.btn_later);
                    k_2.e("getString(...)", string2);
                    m4.b(string2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                    break;
                } else {
                    composer2.P();
                    break;
                }
        }
        return o_2.a;
    }
}
