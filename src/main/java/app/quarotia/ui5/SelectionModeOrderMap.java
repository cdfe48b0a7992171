/*
 * Maps SelectionMode ordinals to case numbers in the order MUSIC 1, PLAYLIST 2 and TAG 3, the
 * reverse of SelectionModeMap. Each switch must therefore read the table its cases were numbered
 * for.
 */
package app.quarotia.ui5;

import app.quarotia.models.SelectionMode;

// Case numbers for switches over SelectionMode, indexed by ordinal.
public abstract class SelectionModeOrderMap {
    public static final int[] $SwitchMap$app$quarotia$models$SelectionMode;

    static {
        int[] is = new int[SelectionMode.values().length];
        try {
            is[SelectionMode.MUSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SelectionMode.PLAYLIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SelectionMode.TAG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$quarotia$models$SelectionMode = is;
    }
}
