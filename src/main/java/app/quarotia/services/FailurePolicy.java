/*
 * Names the two failure policies, DIRECT_REQUEST and KEEP_RUN, with entries built once at load.
 */
package app.quarotia.services;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum FailurePolicy {
    DIRECT_REQUEST,
    KEEP_RUN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
