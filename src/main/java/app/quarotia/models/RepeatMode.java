/*
 * Lists the repeat choices; Gson reads and writes each one by its annotation string rather than
 * its constant name, so JSON "Daily" maps to DAILY and renaming a constant leaves the JSON form
 * unchanged.
 */
package app.quarotia.models;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import com.google.gson.annotations.SerializedName;

public enum RepeatMode {
    @SerializedName("Daily") DAILY,
    @SerializedName("Weekdays") WEEKDAYS,
    @SerializedName("Weekends") WEEKENDS,
    @SerializedName("Custom") CUSTOM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
