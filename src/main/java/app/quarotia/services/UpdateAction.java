/*
 * Names the update actions: showing a direct install, starting the Play flow, opening the Play
 * store, completing a Play update or forcing a check.
 */
package app.quarotia.services;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum UpdateAction {
    SHOW_DIRECT_INSTALL,
    START_PLAY_FLOW,
    OPEN_PLAY_STORE,
    COMPLETE_PLAY_UPDATE,
    FORCE_CHECK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
