/*
 * Lists the two update channels, PLAY and DIRECT, with an entries object built once at class load.
 */
package app.quarotia.services;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/** The runtime update channels. */
public enum UpdateChannel {
    PLAY,
    DIRECT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
