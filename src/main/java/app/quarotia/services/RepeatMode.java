/*
 * Names the player repeat modes OFF, ONE and ALL; this is a separate type from the models package
 * RepeatMode.
 */
package app.quarotia.services;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RepeatMode {
    OFF,
    ONE,
    ALL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
