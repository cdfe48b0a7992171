/*
 * Names the log levels; SUCCESS comes after ERROR, so ordinal order does not rank severity.
 */
package app.quarotia.services;

import util.Icons;

import enums.EnumEntries;

public enum LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    SUCCESS;

    private static final EnumEntries $ENTRIES = Icons.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
