/*
 * Holds the four collections of an export (music, playlists, schedules and history), with
 * value-based equals, hashCode and toString over all four in that order.
 */
package app.quarotia.ui2;

import app.quarotia.models.HistoryItem;
import app.quarotia.models.Music;
import app.quarotia.models.Playlist;
import app.quarotia.models.Schedule;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class QuarotiaExportData {
    public final List<HistoryItem> history;
    public final ArrayList<Music> musics;
    public final List<Playlist> playlists;
    public final List<Schedule> schedules;

    public QuarotiaExportData(ArrayList<Music> arrayList, List<Playlist> list, List<Schedule> list2, List<HistoryItem> list3) {
        this.musics = arrayList;
        this.playlists = list;
        this.schedules = list2;
        this.history = list3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuarotiaExportData)) {
            return false;
        }
        QuarotiaExportData quarotiaExportData = (QuarotiaExportData) obj;
        // musics is compared with its own equals, so it must be non-null. The other three go
        // through Intrinsics.areEqual, which treats two nulls as equal.
        return this.musics.equals(quarotiaExportData.musics) && Intrinsics.areEqual(this.playlists, quarotiaExportData.playlists) && Intrinsics.areEqual(this.schedules, quarotiaExportData.schedules) && Intrinsics.areEqual(this.history, quarotiaExportData.history);
    }

    @Override
    public final int hashCode() {
        // Each field folds in with a factor of 31, and a null list adds 0. For example, an empty
        // musics list (hash 1) with three null lists gives 1 × 31 × 31 × 31 = 29791.
        int hashCode = this.musics.hashCode() * 31;
        List list = this.playlists;
        int hashCode2 = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
        List list2 = this.schedules;
        int hashCode3 = (hashCode2 + (list2 == null ? 0 : list2.hashCode())) * 31;
        List list3 = this.history;
        return hashCode3 + (list3 != null ? list3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "QuarotiaExportData(musics=" + this.musics + ", playlists=" + this.playlists + ", schedules=" + this.schedules + ", history=" + this.history + ")";
    }
}
