/*
 * Names the three submit results, STARTED, NOT_STARTED and HALTED, with entries cached at load.
 */
package app.quarotia.services;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SubmitResult {
    STARTED, NOT_STARTED, HALTED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
