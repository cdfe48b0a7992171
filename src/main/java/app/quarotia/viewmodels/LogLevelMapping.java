/*
 * Maps LogLevel ordinals to switch case numbers: ERROR to 1, SUCCESS to 2, and every other level
 * to 0.
 */
package app.quarotia.viewmodels;

import app.quarotia.services.LogLevel;

/**
 * Switch indices for LogLevel constants.
 */
public abstract class LogLevelMapping {
    public static final int[] $SwitchMap$app$quarotia$services$LogLevel;

    static {
        int[] mapping = new int[LogLevel.values().length];
        // A constant missing at run time is skipped, leaving its slot at 0.
        try {
            mapping[LogLevel.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LogLevel.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$quarotia$services$LogLevel = mapping;
    }
}
