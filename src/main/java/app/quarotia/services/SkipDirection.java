/*
 * Names the two skip directions, NEXT and PREVIOUS, with entries built once at load.
 */
package app.quarotia.services;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SkipDirection {
    NEXT,
    PREVIOUS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
