/*
 * Names the two skip directions, NEXT and PREVIOUS, with entries built once at load.
 */
package app.quarotia.services;

import util.Icons;

import enums.EnumEntries;

public enum SkipDirection {
    NEXT,
    PREVIOUS;

    private static final EnumEntries $ENTRIES = Icons.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
