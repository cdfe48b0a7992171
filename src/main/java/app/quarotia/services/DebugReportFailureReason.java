/*
 * Names the three reasons a debug report can fail: network, server or invalid response.
 */
package app.quarotia.services;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum DebugReportFailureReason {
    NETWORK,
    SERVER,
    INVALID_RESPONSE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
