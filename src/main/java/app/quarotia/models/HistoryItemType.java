/*
 * Names the two history item kinds, whose lowercase constant names are also what name() returns.
 */
package app.quarotia.models;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum HistoryItemType {
    music,
    playlist;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
