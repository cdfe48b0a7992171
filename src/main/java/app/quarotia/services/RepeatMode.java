/*
 * Names the player repeat modes OFF, ONE and ALL; this is a separate type from the models package
 * RepeatMode.
 */
package app.quarotia.services;

import util.Icons;

import enums.EnumEntries;

public enum RepeatMode {
    OFF,
    ONE,
    ALL;

    private static final EnumEntries $ENTRIES = Icons.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
