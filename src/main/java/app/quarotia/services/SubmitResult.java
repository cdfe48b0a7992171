/*
 * Names the three submit results, STARTED, NOT_STARTED and HALTED, with entries cached at load.
 */
package app.quarotia.services;

import util.Icons;

import enums.EnumEntries;

public enum SubmitResult {
    STARTED, NOT_STARTED, HALTED;

    private static final EnumEntries $ENTRIES = Icons.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
