/*
 * Builds a single lookup table once, in the static initializer, from SelectionMode ordinal to
 * label: 1 for TAG, 2 for PLAYLIST and 3 for MUSIC. These match the SelectionMode table in
 * RepeatModeSelectionMapping.
 */
package app.quarotia.ui2;

import app.quarotia.models.SelectionMode;

public abstract class SelectionModeMapping {
    public static final int[] $SwitchMap$app$quarotia$models$SelectionMode;

    // Maps each SelectionMode ordinal to its switch label.
    static {
        // Slots for unlisted constants, or for listed ones missing at run time, stay 0.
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
