/*
 * Builds a table indexed by RepeatMode ordinal: ONE maps to 1, ALL to 2, and every other constant
 * keeps 0.
 */
package app.quarotia.ui2;

import app.quarotia.services.RepeatMode;

// Maps RepeatMode ordinals to switch case labels.
public abstract class RepeatModeMappings {
    public static final int[] $SwitchMap$app$quarotia$services$RepeatMode;

    static {
        int[] mapping = new int[RepeatMode.values().length];
        try {
            // A NoSuchFieldError leaves that slot at 0 instead of failing class initialisation.
            mapping[RepeatMode.ONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RepeatMode.ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$quarotia$services$RepeatMode = mapping;
    }
}
