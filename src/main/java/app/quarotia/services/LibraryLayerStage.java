/*
 * Names the library layer stages in the declared order INTRO, LOADING, LIST, IMPORTING, which
 * ordinal() follows.
 */
package app.quarotia.services;

import util.Icons;

import enums.EnumEntries;

public enum LibraryLayerStage {
    INTRO,
    LOADING,
    LIST,
    IMPORTING;

    private static final EnumEntries $ENTRIES = Icons.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
