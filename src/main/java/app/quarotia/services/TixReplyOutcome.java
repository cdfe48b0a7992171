/*
 * Names the four outcomes of a reply: dropped, posted, not allowed or post failed.
 */
package app.quarotia.services;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TixReplyOutcome {
    DROPPED,
    POSTED,
    NOT_ALLOWED,
    POST_FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
