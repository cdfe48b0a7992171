/*
 * Lists the two update channels, PLAY and DIRECT, with an entries object built once at class load.
 */
package app.quarotia.services;

import util.Icons;

import enums.EnumEntries;

/** The runtime update channels. */
public enum UpdateChannel {
    PLAY,
    DIRECT;

    private static final EnumEntries $ENTRIES = Icons.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
