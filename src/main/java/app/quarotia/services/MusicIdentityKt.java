/*
 * Finds repeated music by a normalized MD5 value: trimmed, lower-cased, and empty treated as
 * absent. The two checks below both compare through that same normalization.
 */
package app.quarotia.services;

import G2.Intrinsics;

import O2.StringUtils;

import app.quarotia.models.Music;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class MusicIdentityKt {
    /**
     * Keeps the first track seen for each normalized MD5, in input order, and maps each later
     * duplicate's id to the kept track's id. Tracks with no usable MD5 are always kept. Example: A
     * " ABC ", B "abc", C null gives kept [A, C] and the map B.id to A.id.
     */
    public static final MusicMd5Deduplication deduplicateMusicsByMd5(List<Music> musics) {
        Intrinsics.f("musics", musics);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        ArrayList arrayList = new ArrayList();
        for (Music music : musics) {
            String strNormalizedMusicMd5 = normalizedMusicMd5(music.getMd5());
            if (strNormalizedMusicMd5 != null) {
                Music music2 = (Music) linkedHashMap.get(strNormalizedMusicMd5);
                if (music2 != null) {
                    // The duplicate is left out of the kept list; a repeated id overwrites its
                    // earlier mapping.
                    linkedHashMap2.put(music.getId(), music2.getId());
                    continue;
                }
                linkedHashMap.put(strNormalizedMusicMd5, music);
            }
            arrayList.add(music);
        }
        return new MusicMd5Deduplication(arrayList, linkedHashMap2);
    }

    public static final boolean hasDuplicateMusicMd5(Iterable<Music> iterable, Music music) {
        Intrinsics.f("existing", iterable);
        Intrinsics.f("incoming", music);
        String strNormalizedMusicMd5 = normalizedMusicMd5(music.getMd5());
        if (strNormalizedMusicMd5 == null) {
            return false;
        }
        // An empty collection returns at once without iterating.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return false;
        }
        for (Music music2 : iterable) {
            // Existing tracks without a usable MD5 normalize to null and never match, because the
            // incoming value here is non-null.
            if (Intrinsics.a(normalizedMusicMd5(music2.getMd5()), strNormalizedMusicMd5)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Trims, then lower-cases with Locale.ROOT so the result does not depend on the device locale;
     * " 9E1A " gives "9e1a", while null, empty or blank input gives null.
     */
    public static final String normalizedMusicMd5(String str) {
        if (str != null) {
            String string = StringUtils.trim(str).toString();
            if (string != null) {
                String lowerCase = string.toLowerCase(Locale.ROOT);
                Intrinsics.e("toLowerCase(...)", lowerCase);
                if (lowerCase.length() > 0) {
                    return lowerCase;
                }
            }
        }
        return null;
    }
}
