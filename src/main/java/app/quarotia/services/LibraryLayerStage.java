/*
 * Names the library layer stages in the declared order INTRO, LOADING, LIST, IMPORTING, which
 * ordinal() follows.
 */
package app.quarotia.services;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LibraryLayerStage {
    INTRO,
    LOADING,
    LIST,
    IMPORTING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
