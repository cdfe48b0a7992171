/*
 * Writes one of three appearance modes, chosen by variant, into a state holder and saves it
 * through AppearanceSettings.saveAppearanceMode for the stored Context. Each branch uses the same
 * string for the state and the saved value.
 */
package app.quarotia.ui2;

import android.content.Context;
import app.audio.AppearanceSettings;

// Stores and persists the chosen appearance: variant 0 light, 1 dark, otherwise auto.
public final class ThemeSelector extends G2.l_2 implements F2.a_2 {
    public final int variant;

    public final Context value;

    public final K.b0_2 query;

    public ThemeSelector(Context ctx, K.b0_2 it, int arity) {
        super(0);
        this.variant = arity;
        this.value = ctx;
        this.query = it;
    }

    /**
     * The state is set before the save, so if saveAppearanceMode throws, the in-memory value has
     * already changed.
     */
    @Override
    public final Object invoke() {
        s2.o_2 unit = s2.o_2.a;
        Context context = this.value;
        K.b0_2 themeState = this.query;
        switch (this.variant) {
            case 0:
                {
                    themeState.setValue("light");
                    S2.S_2 appearanceMode = AppearanceSettings.appearanceMode;
                    AppearanceSettings.saveAppearanceMode(context, "light");
                    return unit;
                }
            case 1:
                {
                    themeState.setValue("dark");
                    S2.S_2 appearanceMode = AppearanceSettings.appearanceMode;
                    AppearanceSettings.saveAppearanceMode(context, "dark");
                    return unit;
                }
            // Any variant other than 0 or 1, such as 2 or -1, lands here.
            default:
                {
                    themeState.setValue("auto");
                    S2.S_2 appearanceMode = AppearanceSettings.appearanceMode;
                    AppearanceSettings.saveAppearanceMode(context, "auto");
                    return unit;
                }
        }
    }
}
