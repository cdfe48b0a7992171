package app.quarotia.services;

import util.Icons;

import enums.EnumEntries;

public enum PlaybackEndAction {
    FINISH_SINGLE,
    REPLAY_CURRENT,
    PLAY_NEXT;

    private static final EnumEntries $ENTRIES = Icons.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
