/*
 * Names the two submit failures, NOT_REPLACED and REPLACED, with entries built once at load.
 */
package app.quarotia.services;

import util.Icons;

import enums.EnumEntries;

public enum SubmitFailure {
    NOT_REPLACED,
    REPLACED;

    private static final EnumEntries $ENTRIES = Icons.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
