/*
 * Builds the default viewing-condition parameters of a color appearance model once, when the class
 * loads, from ColorUtils' white point, 3x3 matrix and adapting luminance, and exposes them as
 * immutable fields of DEFAULT. The static block runs in order: white point to channel responses,
 * adaptation degree and per-channel multipliers, luminance adaptation, induction factors,
 * compressed white responses, then the achromatic white response. The constructor only stores what
 * it is given.
 */
package app.color;

public final class ViewingConditions {
    public final float z;        // Współczynnik nieliniowości odpowiedzi (Base non-linearity)
    public final float fl;       // Współczynnik adaptacji jasności (Luminance level adaptation factor)
    public final float n;        // Współczynnik indukcji (n factor)
    public final float nbb;      // Współczynnik indukcji jasności (Brightness induction factor)
    public final float ncb;      // Równoważnik nbb
    public final float c;        // Parametr wpływu otoczenia (Surround impact)
    public final float nc;       // Kolejny parametr wpływu otoczenia
    public final float aw;       // Odpowiedź achromatyczna bieli (Achromatic response to white)
    public final float flRoot;
    /**
     * Per-channel adaptation multipliers, three entries in DEFAULT; the array reference is kept as
     * passed, so later writes to it show through this instance.
     */
    public final float[] rgbD;

    public static final ViewingConditions DEFAULT;

    static {
        float[] whitePoint = ColorUtils.whitePoint;
        // Luminancja adaptacji: 200 / PI procent luminancji tła
        float lAdapt = (float) (ColorUtils.adaptingLuminance() * 63.66197723675813 / 100.0);
        float[][] matrix = ColorUtils.matrix;
        float white_r = whitePoint[0];
        float white_g = whitePoint[1];
        float white_b = whitePoint[2];

        float rgbARow0 = matrix[0][0] * white_r + matrix[0][1] * white_g + matrix[0][2] * white_b;
        float rgbARow1 = matrix[1][0] * white_r + matrix[1][1] * white_g + matrix[1][2] * white_b;
        float rgbARow2 = matrix[2][0] * white_r + matrix[2][1] * white_g + matrix[2][2] * white_b;

        // The surround is fixed at 1.0 here, so the comparison always selects 0.69.
        float c = 1.0F >= 0.9 ? 0.69F : 0.655F;

        // Stopień adaptacji, obcięty do przedziału 0 - 1
        float D = (1.0F - (float) Math.exp((-lAdapt - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        if (D > 1.0) {
            D = 1.0F;
        } else if (D < 0.0) {
            D = 0.0F;
        }

        // Each multiplier blends full adaptation (100 over the white's channel) with none (1) by
        // D; for example D = 1 and a white channel of 95 gives about 1.053, while D = 0 gives
        // exactly 1.
        float[] rgbD = new float[] {
                (D * (100.0F / rgbARow0) + 1 - D),
                (D * (100.0F / rgbARow1) + 1 - D),
                (D * (100.0F / rgbARow2) + 1 - D)
        };

        // Współczynnik adaptacji jasności
        float k = 1.0F / (5.0F * lAdapt + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float fl = (k4 * lAdapt + 0.1F * k4F * k4F * (float) Math.cbrt(lAdapt * 5.0));

        // n is background over white luminance; for n = 0.2, z is 1.48 + 0.447 = 1.927 and nbb is
        // 0.725 / 0.725, about 1.0.
        float n = ColorUtils.adaptingLuminance() / whitePoint[1];
        float z_ = 1.48F + (float) Math.sqrt(n);
        float nbb = 0.725F / (float) Math.pow(n, 0.2);

        // Adapted white channels are raised to 0.42 and then squashed by 400x/(x+27.13), which is
        // 0 at 0 and approaches 400 for large x.
        float[] rgbAFactors = new float[] {
                (float) Math.pow(rgbD[0] * fl * rgbARow0 / 100.0, 0.42),
                (float) Math.pow(rgbD[1] * fl * rgbARow1 / 100.0, 0.42),
                (float) Math.pow(rgbD[2] * fl * rgbARow2 / 100.0, 0.42)
        };

        float[] rgbAs = new float[] {
                (rgbAFactors[0] * 400.0F / (rgbAFactors[0] + 27.13F)),
                (rgbAFactors[1] * 400.0F / (rgbAFactors[1] + 27.13F)),
                (rgbAFactors[2] * 400.0F / (rgbAFactors[2] + 27.13F))
        };

        float aw = nbb * (2 * rgbAs[0] + rgbAs[1] + 0.05F * rgbAs[2]);

        // ncb reuses nbb, nc is 1.0 and flRoot is the fourth root of fl.
        DEFAULT = new ViewingConditions(
                n, aw, nbb, nbb, c, 1.0F, rgbD, fl, (float) Math.pow(fl, 0.25), z_
        );
    }

    /**
     * Stores each argument unchanged with no range checks; argument order differs from field
     * order, with n_ first and z_ last.
     */
    public ViewingConditions(
            float n_,
            float aw_,
            float nbb_,
            float ncb_,
            float c_,
            float nc_,
            float[] rgbD_,
            float fl_,
            float flRoot_,
            float z_
    ) {
        n = n_;
        aw = aw_;
        nbb = nbb_;
        ncb = ncb_;
        c = c_;
        nc = nc_;
        rgbD = rgbD_;
        fl = fl_;
        flRoot = flRoot_;
        z = z_;
    }
}
