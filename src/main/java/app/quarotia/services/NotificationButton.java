/*
 * Names the three notification buttons, previous, play/pause and next, with entries cached at
 * load.
 */
package app.quarotia.services;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum NotificationButton {
    PREVIOUS,
    PLAY_PAUSE,
    NEXT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
