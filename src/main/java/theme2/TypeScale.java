/*
 * Builds fifteen N_2 values once at class load and passes them, in order, to a single i5 held in
 * styles.
 */
package theme2;

import C3.G;
import F0.N_2;
import I.i5;
import K0.k_2;

public abstract class TypeScale {
    public static final i5 styles;

    static {
        // Only two k_2 weights are used: the first for textStyle to textStyle6 and textStyle10 to
        // textStyle12, the second for textStyle7 to textStyle9 and textStyle13 to textStyle15.
        k_2 fontWeight = k_2.h;
        k_2 fontWeight2 = k_2.i;

        // Every row shares the first, fifth and last arguments. The fourth uses G.D for fractional
        // values and G.E(0) otherwise. The sixth always exceeds the second, e.g. 64 against 57
        // here.
        N_2 textStyle = new N_2(0L, G.E(57), fontWeight, G.D(-0.25d), 0, G.E(64), 16645977);
        N_2 textStyle2 = new N_2(0L, G.E(45), fontWeight, G.E(0), 0, G.E(52), 16645977);
        N_2 textStyle3 = new N_2(0L, G.E(36), fontWeight, G.E(0), 0, G.E(44), 16645977);
        N_2 textStyle4 = new N_2(0L, G.E(32), fontWeight, G.E(0), 0, G.E(40), 16645977);
        N_2 textStyle5 = new N_2(0L, G.E(28), fontWeight, G.E(0), 0, G.E(36), 16645977);
        N_2 textStyle6 = new N_2(0L, G.E(24), fontWeight, G.E(0), 0, G.E(32), 16645977);
        N_2 textStyle7 = new N_2(0L, G.E(22), fontWeight2, G.E(0), 0, G.E(28), 16645977);
        N_2 textStyle8 = new N_2(0L, G.E(16), fontWeight2, G.D(0.15d), 0, G.E(24), 16645977);
        N_2 textStyle9 = new N_2(0L, G.E(14), fontWeight2, G.D(0.1d), 0, G.E(20), 16645977);
        N_2 textStyle10 = new N_2(0L, G.E(16), fontWeight, G.D(0.5d), 0, G.E(24), 16645977);
        N_2 textStyle11 = new N_2(0L, G.E(14), fontWeight, G.D(0.25d), 0, G.E(20), 16645977);
        N_2 textStyle12 = new N_2(0L, G.E(12), fontWeight, G.D(0.4d), 0, G.E(16), 16645977);
        // Same arguments as textStyle9, built as a separate instance.
        N_2 textStyle13 = new N_2(0L, G.E(14), fontWeight2, G.D(0.1d), 0, G.E(20), 16645977);
        N_2 textStyle14 = new N_2(0L, G.E(12), fontWeight2, G.D(0.5d), 0, G.E(16), 16645977);
        N_2 textStyle15 = new N_2(0L, G.E(11), fontWeight2, G.D(0.5d), 0, G.E(16), 16645977);

        // i5 takes the styles positionally, so reordering these arguments changes which parameter
        // each style lands in.
        styles = new i5(textStyle, textStyle2, textStyle3, textStyle4, textStyle5, textStyle6, textStyle7, textStyle8, textStyle9, textStyle10, textStyle11, textStyle12, textStyle13, textStyle14, textStyle15);
    }
}
