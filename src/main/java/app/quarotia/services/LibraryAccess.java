/*
 * Names the three library access states, with UNKNOWN alongside GRANTED and DENIED.
 */
package app.quarotia.services;

import util.Icons;

import enums.EnumEntries;

public enum LibraryAccess {
    UNKNOWN,
    GRANTED,
    DENIED;

    private static final EnumEntries $ENTRIES = Icons.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
