/*
 * Names the three outcomes of an import: imported, skipped or failed, with cached entries.
 */
package app.quarotia.services;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ImportOutcome {
    IMPORTED,
    SKIPPED,
    FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
