package app.quarotia.ui2;

import app.quarotia.models.SelectionMode;

// Maps SelectionMode ordinals to switch case labels.
public abstract class SelectionModeMappings {
    public static final int[] $SwitchMap$app$quarotia$models$SelectionMode;

    static {
        // The array is sized to the enum at run time. A constant missing at run time is skipped by
        // its catch and keeps 0, so it lands in the default branch.
        int[] mapping = new int[SelectionMode.values().length];
        try {
            mapping[SelectionMode.TAG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SelectionMode.PLAYLIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SelectionMode.MUSIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$quarotia$models$SelectionMode = mapping;
    }
}
