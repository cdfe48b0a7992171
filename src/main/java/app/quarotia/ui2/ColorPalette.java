/*
 * Lists twenty color names and turns a name into a long color value through app.graphics.M_2.d.
 * colorNames gives the choices in a fixed order and colorFor resolves one of them. Each entry in
 * the list has its own case in the switch, so a name added to the list but not to the switch
 * silently gets the fallback value.
 */
package app.quarotia.ui2;

import java.util.List;

public abstract class ColorPalette {
    /**
     * Built once when the class loads; callers see names in this order, which need not match the
     * case order below, since lookup does not depend on position.
     */
    public static final List<String> colorNames = t2.n_2.g0(new String[]{"Green", "Blue", "Purple", "Orange", "Pink", "Red", "Teal", "Indigo", "Cyan", "Mint", "Yellow", "Brown", "Gray", "Lime", "Magenta", "Navy", "Olive", "Coral", "Lavender", "Turquoise"});

    // Unknown names fall back to green.
    public static final long colorFor(String name) {
        G2.k_2.f("name", name);
        // Matching uses String.equals and is case-sensitive: "Blue" has its own case, while "blue"
        // or " Blue" drop to default; a null name would make this switch throw
        // NullPointerException if reached.
        switch (name) {
            case "Indigo":
                return app.graphics.M_2.d(4282339765L);
            case "Orange":
                return app.graphics.M_2.d(4294940672L);
            case "Purple":
                return app.graphics.M_2.d(4288423856L);
            case "Magenta":
                return app.graphics.M_2.d(4294902015L);
            case "Yellow":
                return app.graphics.M_2.d(4294961979L);
            case "Lavender":
                return app.graphics.M_2.d(4293322490L);
            case "Red":
                return app.graphics.M_2.d(4294198070L);
            case "Blue":
                return app.graphics.M_2.d(4280391411L);
            case "Cyan":
                return app.graphics.M_2.d(4278238420L);
            case "Gray":
                return app.graphics.M_2.d(4288585374L);
            case "Lime":
                return app.graphics.M_2.d(4290772736L);
            case "Mint":
                return app.graphics.M_2.d(4288216984L);
            case "Navy":
                return app.graphics.M_2.d(4278190208L);
            case "Pink":
                return app.graphics.M_2.d(4293467747L);
            case "Teal":
                return app.graphics.M_2.d(4278228616L);
            case "Brown":
                return app.graphics.M_2.d(4286141768L);
            case "Coral":
                return app.graphics.M_2.d(4294934352L);
            case "Green":
                return app.graphics.M_2.d(4283215696L);
            case "Olive":
                return app.graphics.M_2.d(4286611456L);
            case "Turquoise":
                return app.graphics.M_2.d(4282441936L);
            // Same literal as the Green case, so changing only Green's value would split the
            // fallback from Green.
            default:
                return app.graphics.M_2.d(4283215696L);
        }
    }
}
