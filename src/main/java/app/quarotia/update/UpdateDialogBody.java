/*
 * Renders two parts of the update dialog, chosen by which constructor built it: variant 0 is a
 * text button, variant 1 the body text. Both read mutable states passed in by UpdateScreen whose
 * roles differ from the field names: for variant 0 UpdateScreen passes its version state as
 * showChangelog and its dismissed flag as versionState, and for variant 1 its dismissed flag and
 * its ignored state, read here as a number.
 */
package app.quarotia.update;

import D.c0_2;
import G2.k_2;
import G2.l_2;
import H.d1_2;
import H.m4;
import K.b0_2;
import K.p_2;
import app.quarotia.MainActivity;
import app.quarotia.R;
import app.quarotia.services.UpdateInfo;
import s2.o_2;

public final class UpdateDialogBody extends l_2 implements F2.e_2 {
    public final MainActivity activity;
    public final UpdateInfo info;
    public final b0_2 showChangelog;
    public final int variant;
    public final b0_2 versionState;

    public UpdateDialogBody(UpdateInfo updateInfo, b0_2 mutableState, b0_2 mutableState2, MainActivity mainActivity) {
        super(2);
        this.variant = 0;
        this.info = updateInfo;
        this.showChangelog = mutableState;
        this.versionState = mutableState2;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        b0_2 mutableState = this.showChangelog;
        MainActivity mainActivity = this.activity;
        b0_2 mutableState2 = this.versionState;
        switch (i) {
            case 0:
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    UpdateInfo updateInfo = this.info;
                    // Under a forced update no button is emitted at all.
                    if (!updateInfo.getForceUpdate()) {
                        // The button is enabled only while the Boolean in versionState is false.
                        boolean z = !((Boolean) mutableState2.getValue()).booleanValue();
                        composer.W(-753407017);
                        boolean f = composer.f(mutableState) | composer.f(updateInfo);
                        Object cached = composer.K();
                        // The click action c0_2 is cached in the composer slot and rebuilt only
                        // when showChangelog or info change or the slot still holds the empty
                        // marker K.l_2.a.
                        if (f || cached == K.l_2.a) {
                            cached = new c0_2(updateInfo, mutableState, 7);
                            composer.f0(cached);
                        }
                        composer.p(false);
                        d1_2.k((F2.a_2) cached, null, z, null, null, null, S.b_2.b(-1804927323, new ButtonLabelContent(mainActivity, 1), composer), composer, 805306368, 506);
                        break;
                    }
                }
                break;
            default:
                p_2 composer2 = (p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.B()) {
                    composer2.P();
                } else {
                    // When the Boolean in showChangelog is true the text is the extended body
                    // formatted with the integer in versionState, otherwise the changelog from
                    // info.
                    String string = ((Boolean) mutableState.getValue()).booleanValue() ? mainActivity.getString(R.string.update_body_extended, ((Number) mutableState2.getValue()).intValue()) : this.info.getChangelog();
                    k_2.c(string);
                    m4.b(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                    break;
                }
                break;
        }
        return o_2.a;
    }

    public UpdateDialogBody(MainActivity mainActivity, UpdateInfo updateInfo, b0_2 mutableState, b0_2 mutableState2) {
        super(2);
        this.variant = 1;
        this.activity = mainActivity;
        this.info = updateInfo;
        this.showChangelog = mutableState;
        this.versionState = mutableState2;
    }
}
