/*
 * Builds a table, filled once when the class initializes, that gives each SelectionMode ordinal a
 * case number: TAG is 1, PLAYLIST is 2 and MUSIC is 3.
 */
package app.quarotia.ui5;

import app.quarotia.models.SelectionMode;

// Case numbers for switches over SelectionMode, indexed by ordinal.
public abstract class SelectionModeMap {
    public static final int[] $SwitchMap$app$quarotia$models$SelectionMode;

    static {
        int[] is = new int[SelectionMode.values().length];
        // If a constant is absent at run time, NoSuchFieldError is caught and its slot stays 0,
        // which matches no case, so a switch falls to its default.
        try {
            is[SelectionMode.TAG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SelectionMode.PLAYLIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SelectionMode.MUSIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$quarotia$models$SelectionMode = is;
    }
}
