/*
 * Fills a table once at class initialization that maps RepeatMode ordinals to case numbers, ONE to
 * 1 and ALL to 2. Any other constant keeps slot 0 and so matches no case.
 */
package app.quarotia.ui5;

import app.quarotia.services.RepeatMode;

// Case numbers for switches over RepeatMode, indexed by ordinal.
public abstract class RepeatModeMap {
    public static final int[] $SwitchMap$app$quarotia$services$RepeatMode;

    static {
        int[] is = new int[RepeatMode.values().length];
        try {
            is[RepeatMode.ONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RepeatMode.ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$quarotia$services$RepeatMode = is;
    }
}
