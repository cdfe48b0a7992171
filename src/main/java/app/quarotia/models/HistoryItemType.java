/*
 * Names the two history item kinds, whose lowercase constant names are also what name() returns.
 */
package app.quarotia.models;

import util.Icons;

import enums.EnumEntries;

public enum HistoryItemType {
    music,
    playlist;

    private static final EnumEntries $ENTRIES = Icons.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
