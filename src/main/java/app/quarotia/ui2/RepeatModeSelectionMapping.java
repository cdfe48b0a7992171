/*
 * Holds two lookup tables indexed by enum ordinal that turn SelectionMode and RepeatMode values
 * into small consecutive labels. Both are filled once in the static initializer when the class is
 * first used, and this class writes to them nowhere else.
 */
package app.quarotia.ui2;

import app.quarotia.models.RepeatMode;
import app.quarotia.models.SelectionMode;

public abstract class RepeatModeSelectionMapping {
    public static final int[] $SwitchMap$app$quarotia$models$SelectionMode;
    public static final int[] $SwitchMap$app$quarotia$models$RepeatMode;

    // Maps each enum ordinal to its switch label.
    static {
        // Sized to the number of constants. Any slot not assigned below keeps 0, so an unlisted
        // constant looks up as 0.
        int[] selectionMapping = new int[SelectionMode.values().length];
        // If a listed constant is absent from the enum at run time, the NoSuchFieldError is caught
        // and its slot stays 0 rather than failing class initialization.
        try {
            selectionMapping[SelectionMode.TAG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            selectionMapping[SelectionMode.PLAYLIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            selectionMapping[SelectionMode.MUSIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$quarotia$models$SelectionMode = selectionMapping;
        // Labels 1 to 4 go to DAILY, WEEKDAYS, WEEKENDS and CUSTOM. For example, CUSTOM always
        // looks up as 4, whatever its ordinal is.
        int[] repeatMapping = new int[RepeatMode.values().length];
        try {
            repeatMapping[RepeatMode.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            repeatMapping[RepeatMode.WEEKDAYS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            repeatMapping[RepeatMode.WEEKENDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            repeatMapping[RepeatMode.CUSTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$quarotia$models$RepeatMode = repeatMapping;
    }
}
