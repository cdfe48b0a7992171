/*
 * Predicate used by migrateLegacyMusicFiles through its shared INSTANCE. It returns true only for
 * a regular file whose D2.k_2.e0 string, once lowercased, is in
 * AudioFormatUtils.supportedExtensions, and false for directories and everything else.
 */
package app.quarotia.services;

import D2.k_2;

import F2.Function1;

import G2.Intrinsics;
import G2.Lambda;

import app.audio.AudioFormatUtils;

import java.io.File;
import java.util.Locale;
import java.util.Set;

final class StorageManagerKt$migrateLegacyMusicFiles$audioBaseNames$1 extends Lambda implements Function1 {
    public static final StorageManagerKt$migrateLegacyMusicFiles$audioBaseNames$1 INSTANCE = new StorageManagerKt$migrateLegacyMusicFiles$audioBaseNames$1();

    public final Boolean invoke(File file) {
        if (file.isFile()) {
            Set set = AudioFormatUtils.supportedExtensions;
            // Locale.ROOT keeps the lowercasing independent of the device locale, so the set
            // lookup gives the same answer on every device.
            String lowerCase = k_2.e0(file).toLowerCase(Locale.ROOT);
            Intrinsics.e("toLowerCase(...)", lowerCase);
            if (set.contains(lowerCase)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((File) obj);
    }

    public StorageManagerKt$migrateLegacyMusicFiles$audioBaseNames$1() {
        super(1);
    }
}
