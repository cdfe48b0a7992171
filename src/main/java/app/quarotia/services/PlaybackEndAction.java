package app.quarotia.services;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PlaybackEndAction {
    FINISH_SINGLE,
    REPLAY_CURRENT,
    PLAY_NEXT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
