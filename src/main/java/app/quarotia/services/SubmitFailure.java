/*
 * Names the two submit failures, NOT_REPLACED and REPLACED, with entries built once at load.
 */
package app.quarotia.services;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SubmitFailure {
    NOT_REPLACED,
    REPLACED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
