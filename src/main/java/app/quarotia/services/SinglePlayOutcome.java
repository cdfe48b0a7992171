/*
 * Lists how a single play request can end, and each outcome carries whether it is recorded in the
 * play history.
 */
package app.quarotia.services;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SinglePlayOutcome {
    STARTED(true),
    SERVICE_NOT_READY(false),
    SUBMIT_FAILED(false);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /** Whether this outcome is recorded in the play history. */
    private final boolean writesHistory;

    SinglePlayOutcome(boolean writesHistory) {
        this.writesHistory = writesHistory;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Only STARTED is constructed with true; SERVICE_NOT_READY and SUBMIT_FAILED both return
     * false.
     */
    public final boolean getWritesHistory() {
        return writesHistory;
    }
}
