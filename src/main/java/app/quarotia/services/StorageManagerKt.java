/*
 * Moves music files from a legacy directory into a target directory and reports the outcome as a
 * LegacyMusicMigrationResult. migrateLegacyMusicFiles checks both directories, then gathers base
 * names of audio files found in either one, so that pos files migrate only alongside a track. It
 * then moves or copies each candidate from the legacy directory, or deletes it when the target
 * already holds that name. No failure of a single file stops the run; each one becomes a message
 * in the returned list.
 */
package app.quarotia.services;

import F2.Function1;

import G2.Intrinsics;
import G2.Lambda;

import N2.f_2;
import N2.h_2;
import N2.j_2;
import N2.o_2;
import N2.r_2;

import app.audio.AudioFormatUtils;

import app.quarotia.ui3.d_2;

import t2.l_2;
import t2.u_2;
import t2.w_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public final class StorageManagerKt {
    private static final int CONTENT_COMPARE_BUFFER_SIZE = 65536;

    /**
     * Returns true exactly when AudioFormatUtils.withExtension gives a non-null value for this md5
     * and ext pair.
     */
    public static final boolean isValidManagedMusicName(String str, String str2) {
        Intrinsics.f("md5", str);
        Intrinsics.f("ext", str2);
        return AudioFormatUtils.withExtension(str, str2) != null;
    }

    public static final LegacyMusicMigrationResult migrateLegacyMusicFiles(File file, File file2) {
        Intrinsics.f("legacyDir", file);
        Intrinsics.f("targetDir", file2);
        // A missing legacy directory ends the run at once with zero counts and adds no message of
        // its own.
        if (!file.exists()) {
            return new LegacyMusicMigrationResult(0, 0, u_2.d);
        }
        // The target has to end up as a directory. If mkdirs fails, or the path exists as
        // something else, the run stops before any file is touched.
        if (!file2.exists() && !file2.mkdirs() || !file2.isDirectory()) {
            return new LegacyMusicMigrationResult(0, 0, d_2.S("無法建立目標目錄: " + file2.getAbsolutePath()));
        }
        ArrayList arrayList = new ArrayList();
        File[] listFiles = file.listFiles();
        // File.listFiles returns null on an I/O error or when the path is not a directory, so that
        // case is reported rather than treated as an empty folder.
        if (listFiles == null) {
            return new LegacyMusicMigrationResult(0, 0, d_2.S("無法讀取舊目錄: " + file.getAbsolutePath()));
        }
        j_2 asSequence = l_2.H(listFiles);
        File[] listFiles2 = file2.listFiles();
        // The target listing is included so that an audio file already migrated earlier still lets
        // its pos file follow. A null target listing contributes N2.d_2.a instead.
        j_2 sequenceOf = l_2.H(new j_2[]{asSequence, listFiles2 != null ? l_2.H(listFiles2) : N2.d_2.a});
        // Flatten the legacy and target listings into a single sequence of files
        h_2 flattened;
        if (sequenceOf instanceof r_2) {
            r_2 mapped = (r_2) sequenceOf;
            flattened = new h_2(mapped.a, (Function1) mapped.b, 0);
        } else {
            flattened = new h_2(sequenceOf, o_2.e, 0);
        }
        StorageManagerKt$migrateLegacyMusicFiles$audioBaseNames$1 isAudioFile = StorageManagerKt$migrateLegacyMusicFiles$audioBaseNames$1.INSTANCE;
        Intrinsics.f("predicate", isAudioFile);
        r_2 mappedSequence = N2.l_2.Y(new f_2(flattened, true, isAudioFile), StorageManagerKt$migrateLegacyMusicFiles$audioBaseNames$2.INSTANCE);
        // Base names of all audio files in either directory; used to keep only .pos files that belong to a track
        Iterator it = mappedSequence.a.iterator();
        // Empty input gives w_2.d, a single name gives i2.c_2.S(first), and more names go into a
        // LinkedHashSet, where a name found in both directories is kept once.
        Set audioBaseNames;
        if (!it.hasNext()) {
            audioBaseNames = w_2.d;
        } else {
            Lambda transform = mappedSequence.b;
            Object first = ((Function1) transform).invoke(it.next());
            if (!it.hasNext()) {
                audioBaseNames = i2.c_2.S(first);
            } else {
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                linkedHashSet.add(first);
                while (it.hasNext()) {
                    linkedHashSet.add(((Function1) transform).invoke(it.next()));
                }
                audioBaseNames = linkedHashSet;
            }
        }
        ArrayList arrayList2 = new ArrayList();
        // Candidates come only from the legacy listing. A file qualifies if it is a regular file
        // whose lowercased D2.k_2.e0 string is a supported audio extension or equals pos; anything
        // else stays where it is.
        for (File file3 : listFiles) {
            if (file3.isFile()) {
                Set<String> set = AudioFormatUtils.supportedExtensions;
                String extension = D2.k_2.e0(file3);
                Locale locale = Locale.ROOT;
                String lowerCase = extension.toLowerCase(locale);
                Intrinsics.e("toLowerCase(...)", lowerCase);
                if (!set.contains(lowerCase)) {
                    String lowerCase2 = D2.k_2.e0(file3).toLowerCase(locale);
                    Intrinsics.e("toLowerCase(...)", lowerCase2);
                    if (!lowerCase2.equals("pos")) {
                        continue;
                    }
                }
                arrayList2.add(file3);
            }
        }
        Iterator it2 = arrayList2.iterator();
        int i = 0;
        int i2 = 0;
        while (it2.hasNext()) {
            File file4 = (File) it2.next();
            Intrinsics.checkNotNull(file4);
            String lowerCase3 = D2.k_2.e0(file4).toLowerCase(Locale.ROOT);
            Intrinsics.e("toLowerCase(...)", lowerCase3);
            // A pos file is skipped, and counted nowhere, unless its D2.k_2.f0 string matches some
            // audio base name. For example, if f0 gives song for song.pos, the file moves only
            // when some audio file also maps to song.
            if (lowerCase3.equals("pos") && !audioBaseNames.contains(D2.k_2.f0(file4))) {
                continue;
            } else {
                File file5 = new File(file2, file4.getName());
                // When the target name already exists as a file, the legacy copy is only deleted
                // and counted in the second counter. When it exists as something other than a
                // file, the legacy file is kept and a message is recorded.
                if (file5.exists()) {
                    if (!file5.isFile()) {
                        arrayList.add("目標不是檔案，保留舊檔案: " + file4.getName());
                    } else if (file4.delete()) {
                        i2++;
                    } else {
                        arrayList.add("無法清理已遷移檔案: " + file4.getName());
                    }
                } else {
                    // If renameTo fails, the file is copied to a temporary name built by C.j_2.g
                    // from the name and .migration, then renamed into place. The final name
                    // therefore appears only after the copy is complete.
                    File file6 = new File(file2, C.j_2.g(file4.getName(), ".migration"));
                    try {
                        if (!file4.renameTo(file5)) {
                            // A temporary file left over from an earlier run has to go before
                            // D2.k_2.d0 writes it. If it cannot be deleted, this file is aborted.
                            if (file6.exists() && !file6.delete()) {
                                throw new IllegalStateException("無法清理遷移暫存檔");
                            }
                            D2.k_2.d0(file4, file6, false);
                            if (!file6.renameTo(file5)) {
                                file6.delete();
                                throw new IllegalStateException("無法將遷移暫存檔移到目標位置");
                            }
                            // The copy is already in place, so the file still counts as migrated
                            // even if the original cannot be deleted; that case only adds a
                            // message.
                            if (!file4.delete()) {
                                arrayList.add("已複製但無法清理舊檔案: " + file4.getName());
                            }
                        }
                        // Reached after either a direct rename or a completed copy-and-rename, so
                        // each file moved counts once.
                        i++;
                    } catch (Exception e) {
                        if (file6.exists() && !file6.delete()) {
                            arrayList.add("無法清理遷移暫存檔: " + file6.getName());
                        }
                        String name = file4.getName();
                        String message = e.getMessage();
                        if (message == null) {
                            message = e.getClass().getSimpleName();
                        }
                        arrayList.add(name + ": " + message);
                    }
                }
            }
        }
        // The first count is files moved or copied, the second is legacy files deleted because the
        // target already existed. Messages keep the order in which they occurred.
        return new LegacyMusicMigrationResult(i, i2, arrayList);
    }
}
