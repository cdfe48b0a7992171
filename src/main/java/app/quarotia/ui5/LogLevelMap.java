/*
 * Fills a table once at class initialization that maps LogLevel ordinals to case numbers: DEBUG is
 * 1, INFO is 2, WARNING is 3, ERROR is 4 and SUCCESS is 5.
 */
package app.quarotia.ui5;

import app.quarotia.services.LogLevel;

// Case numbers for switches over LogLevel, indexed by ordinal.
public abstract class LogLevelMap {
    public static final int[] $SwitchMap$app$quarotia$services$LogLevel;

    static {
        int[] is = new int[LogLevel.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is swallowed. Its slot
        // stays 0, and a switch reading it takes the default branch.
        try {
            is[LogLevel.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LogLevel.INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LogLevel.WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[LogLevel.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[LogLevel.SUCCESS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$quarotia$services$LogLevel = is;
    }
}
