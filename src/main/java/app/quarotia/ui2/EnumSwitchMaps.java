/*
 * Builds two lookup tables once, in the static initializer, that turn an enum constant's ordinal
 * into a fixed case number so a switch can branch on those numbers. Look a constant up with its
 * ordinal(); a slot left at 0 means the constant was not mapped.
 */
package app.quarotia.ui2;

import app.quarotia.models.RepeatMode;
import app.quarotia.models.SelectionMode;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$quarotia$models$SelectionMode;
    public static final int[] $SwitchMap$app$quarotia$models$RepeatMode;

    static {
        // Sized from values() so every ordinal is a valid index; MUSIC, PLAYLIST and TAG map to 1,
        // 2 and 3.
        int[] selectionModes = new int[SelectionMode.values().length];
        // Each assignment has its own try, so a constant that cannot be resolved leaves only its
        // own slot at 0.
        try {
            selectionModes[SelectionMode.MUSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            selectionModes[SelectionMode.PLAYLIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            selectionModes[SelectionMode.TAG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$quarotia$models$SelectionMode = selectionModes;
        // RepeatMode uses the same scheme: DAILY 1, WEEKDAYS 2, WEEKENDS 3, CUSTOM 4.
        int[] repeatModes = new int[RepeatMode.values().length];
        try {
            repeatModes[RepeatMode.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            repeatModes[RepeatMode.WEEKDAYS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            repeatModes[RepeatMode.WEEKENDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            repeatModes[RepeatMode.CUSTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$quarotia$models$RepeatMode = repeatModes;
    }
}
