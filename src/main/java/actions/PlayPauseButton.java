/*
 * Draws one play/pause icon at size 48 whose glyph, description and tint follow isPlaying,
 * isPending and enabled. variant 0 and every other value run the same logic. They differ only in
 * group keys and in the theme field used for the disabled tint: q for 0 and s otherwise.
 */
package actions;

import H.F0_2;
import H.f0_2;
import H.h0_2;

import K1.v_2;

import app.graphics.M_2;

import C.TextUtils;

public final class PlayPauseButton extends G2.l_2 implements F2.e_2 {
    /**
     * Only 0 is singled out; any other value takes the default branch.
     */
    public final int variant;
    public final boolean isPlaying;
    public final boolean isPending;
    public final boolean enabled;

    public PlayPauseButton(int variant, boolean isPlaying, boolean isPending, boolean enabled) {
        super(2);
        this.variant = variant;
        this.isPlaying = isPlaying;
        this.isPending = isPending;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                K.p_2 composer = (K.p_2) obj;
                // When the masked flags equal 2 and composer.B() returns true, only composer.P()
                // runs and no icon is drawn.
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.B()) {
                    composer.P();
                } else {
                    boolean isPending = this.isPending;
                    boolean isPlaying = this.isPlaying;
                    // The play glyph appears only when neither playing nor pending; a pending
                    // state shows v_2.F(), the same glyph as playing.
                    j0.f_2 icon = !isPlaying && !isPending ? LocaleHelper.playIcon() : v_2.F();
                    int groupKey;
                    String label;
                    // The label follows the icon rule, so pending reads "Pause"; each label
                    // carries its own group key into TextUtils.stringResource.
                    if (!isPlaying && !isPending) {
                        groupKey = -1501900352;
                        label = "Play";
                    } else {
                        groupKey = -1501900368;
                        label = "Pause";
                    }
                    String description = TextUtils.stringResource(composer, groupKey, label, composer, false);
                    long tint;
                    // Tint priority is playing, then pending, then enabled, so enabled has no
                    // effect while playing or pending; the two fixed colors come from M_2.d on
                    // literal values.
                    if (isPlaying) {
                        composer.W(-1501900262);
                        composer.p(false);
                        tint = M_2.d(4283215696L);
                    } else if (isPending) {
                        composer.W(-1501900204);
                        composer.p(false);
                        tint = M_2.d(4294940672L);
                    } else if (enabled) {
                        composer.W(-1501900116);
                        // Here the color is read from h0_2.a between composer.W and
                        // composer.p(false), while the fixed-color branches close their group at
                        // once.
                        tint = ((f0_2) composer.k(h0_2.a)).a;
                        composer.p(false);
                    } else {
                        composer.W(-1501900036);
                        // The disabled tint passes 0.38F and theme field q to d0.v_2.b.
                        tint = d0.v_2.b(0.38F, ((f0_2) composer.k(h0_2.a)).q);
                        composer.p(false);
                    }
                    // The icon always gets a size 48 modifier, whatever the state.
                    F0_2.a(icon, description, androidx.compose.foundation.layout.c_2.k(W.m_2.a, 48), tint, composer,
                            384, 0);
                }
                return s2.o_2.a;
            }
            // This branch mirrors case 0 with different group keys, so a change to the state rules
            // must be made in both branches.
            default: {
                K.p_2 composer2 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer2.B()) {
                    composer2.P();
                } else {
                    boolean isPending2 = this.isPending;
                    boolean isPlaying2 = this.isPlaying;
                    j0.f_2 icon2 = !isPlaying2 && !isPending2 ? LocaleHelper.playIcon() : v_2.F();
                    int groupKey2;
                    String label2;
                    if (!isPlaying2 && !isPending2) {
                        groupKey2 = 1438708617;
                        label2 = "Play";
                    } else {
                        groupKey2 = 1438708601;
                        label2 = "Pause";
                    }
                    String description2 = TextUtils.stringResource(composer2, groupKey2, label2, composer2, false);
                    long tint2;
                    if (isPlaying2) {
                        composer2.W(1438708691);
                        composer2.p(false);
                        tint2 = M_2.d(4283215696L);
                    } else if (isPending2) {
                        composer2.W(1438708762);
                        composer2.p(false);
                        tint2 = M_2.d(4294940672L);
                    } else if (enabled) {
                        composer2.W(1438708865);
                        tint2 = ((f0_2) composer2.k(h0_2.a)).a;
                        composer2.p(false);
                    } else {
                        composer2.W(1438708964);
                        // Unlike case 0, the disabled tint here uses theme field s.
                        tint2 = d0.v_2.b(0.38F, ((f0_2) composer2.k(h0_2.a)).s);
                        composer2.p(false);
                    }
                    F0_2.a(icon2, description2, androidx.compose.foundation.layout.c_2.k(W.m_2.a, 48), tint2,
                            composer2, 384, 0);
                }
                return s2.o_2.a;
            }
        }
    }
}
