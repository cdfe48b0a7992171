/*
 * Draws a play/pause icon in one of two sizes, chosen by classId. $isPlaying picks both the icon
 * and its "Pause" or "Play" description, which goes through StringHelpers.localizedString. The
 * tint comes from $minimal, and in the small variant from $isPlaying as well. Each invoke receives
 * the object to draw with and an int of flags. When the flags test and B() both indicate no
 * change, only P() is called and nothing is drawn.
 */
package app.quarotia.ui2;

import app.quarotia.util.StringHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PlayPauseButtonContent extends Lambda implements Function2 {
    // 0 draws the large button icon, any other value the small one.
    public final int classId;
    public final boolean $isPlaying;
    public final boolean $minimal;

    public PlayPauseButtonContent(boolean z, int i, boolean z2) {
        super(2);
        this.classId = i;
        this.$isPlaying = z;
        this.$minimal = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int labelKey;
        int i;
        j0.f_2 iconVector;
        String label;
        long tint;
        switch (this.classId) {
            case 0:
                K.p_2 composer = (K.p_2) obj;
                // Skips recomposition when nothing changed.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.B()) {
                    boolean z = this.$isPlaying;
                    if (z) {
                        iconVector = K1.v_2.F();
                    } else {
                        iconVector = a.a_2.w();
                    }
                    j0.f_2 icon = iconVector;
                    if (z) {
                        i = -1600215807;
                        label = "Pause";
                    } else {
                        i = -1600215791;
                        label = "Play";
                    }
                    String description = StringHelpers.localizedString(composer, i, label, composer, false);
                    // With $minimal the q colour is used as is; otherwise q goes through d0.v_2.b
                    // with 0.2f. Each branch calls W with its own key and closes with p(false), so
                    // the calls stay paired whichever branch runs.
                    if (this.$minimal) {
                        composer.W(-1600215731);
                        tint = ((H.f0_2) composer.k(H.h0_2.a)).q;
                        composer.p(false);
                    } else {
                        composer.W(-1600215634);
                        tint = d0.v_2.b(0.2f, ((H.f0_2) composer.k(H.h0_2.a)).q);
                        composer.p(false);
                    }
                    // The large variant passes 80 as the icon size, against 48 in the small one.
                    H.F0_2.a(icon, description, androidx.compose.foundation.layout.c_2.k(W.m_2.a, 80), tint, composer, 384, 0);
                } else {
                    composer.P();
                }
                return Unit.INSTANCE;
            default:
                K.p_2 composer2 = (K.p_2) obj;
                // This is the same flags test as the large variant's, traced: flags 6 give 6 & 11
                // = 2, so B() decides whether to skip; flags 3 give 3, so the body always runs.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer2.B()) {
                    boolean z2 = this.$isPlaying;
                    if (z2) {
                        iconVector = K1.v_2.F();
                    } else {
                        iconVector = a.a_2.w();
                    }
                    j0.f_2 icon2 = iconVector;
                    if (z2) {
                        labelKey = -478157519;
                        label = "Pause";
                    } else {
                        labelKey = -478157503;
                        label = "Play";
                    }
                    String description2 = StringHelpers.localizedString(composer2, labelKey, label, composer2, false);
                    // While playing, the small variant ignores $minimal and always uses the fixed
                    // colour from app.graphics.M_2.d. Only the paused state consults $minimal,
                    // taking field a, or q with 0.38f.
                    if (z2) {
                        composer2.W(-478157392);
                        composer2.p(false);
                        tint = app.graphics.M_2.d(4283215696L);
                    } else if (this.$minimal) {
                        composer2.W(-478157308);
                        tint = ((H.f0_2) composer2.k(H.h0_2.a)).a;
                        composer2.p(false);
                    } else {
                        composer2.W(-478157232);
                        tint = d0.v_2.b(0.38f, ((H.f0_2) composer2.k(H.h0_2.a)).q);
                        composer2.p(false);
                    }
                    H.F0_2.a(icon2, description2, androidx.compose.foundation.layout.c_2.k(W.m_2.a, 48), tint, composer2, 384, 0);
                } else {
                    composer2.P();
                }
                return Unit.INSTANCE;
        }
    }
}
