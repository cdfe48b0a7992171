/*
 * Names the two EndFinish values, PLAYLIST and SINGLE, with entries built once at load.
 */
package app.quarotia.services;

import util.Icons;

import enums.EnumEntries;

public enum EndFinish {
    PLAYLIST,
    SINGLE;

    private static final EnumEntries $ENTRIES = Icons.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
