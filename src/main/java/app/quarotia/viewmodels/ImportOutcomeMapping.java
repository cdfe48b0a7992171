/*
 * Builds a lookup from each ImportOutcome ordinal to a dense case number for switch statements
 * over that enum: SKIPPED is 1, FAILED is 2 and IMPORTED is 3.
 */
package app.quarotia.viewmodels;

import app.quarotia.services.ImportOutcome;

/**
 * Switch indices for ImportOutcome constants.
 */
public abstract class ImportOutcomeMapping {
    public static final int[] $SwitchMap$app$quarotia$services$ImportOutcome;

    static {
        int[] mapping = new int[ImportOutcome.values().length];
        // Each write is guarded, so a constant missing at run time leaves its slot at 0 instead of
        // failing class initialization.
        try {
            mapping[ImportOutcome.SKIPPED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImportOutcome.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ImportOutcome.IMPORTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$quarotia$services$ImportOutcome = mapping;
    }
}
