/*
 * Names the three outcomes of an import: imported, skipped or failed, with cached entries.
 */
package app.quarotia.services;

import util.Icons;

import enums.EnumEntries;

public enum ImportOutcome {
    IMPORTED,
    SKIPPED,
    FAILED;

    private static final EnumEntries $ENTRIES = Icons.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
