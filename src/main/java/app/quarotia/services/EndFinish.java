/*
 * Names the two EndFinish values, PLAYLIST and SINGLE, with entries built once at load.
 */
package app.quarotia.services;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum EndFinish {
    PLAYLIST,
    SINGLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
