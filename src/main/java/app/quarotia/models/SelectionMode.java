/*
 * Lists the selection modes; Gson maps the JSON strings "Tag", "Playlist" and "Music" to these
 * constants, and a string matching none of them reads as null.
 */
package app.quarotia.models;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import com.google.gson.annotations.SerializedName;

public enum SelectionMode {
    @SerializedName("Tag") TAG,
    @SerializedName("Playlist") PLAYLIST,
    @SerializedName("Music") MUSIC;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
