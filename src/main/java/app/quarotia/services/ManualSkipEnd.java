/*
 * Names the two endings of a manual skip: NONE or FINISH, with cached entries.
 */
package app.quarotia.services;

import util.Icons;

import enums.EnumEntries;

public enum ManualSkipEnd {
    NONE,
    FINISH;

    private static final EnumEntries $ENTRIES = Icons.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
