/*
 * Maps each File to the string D2.k_2.f0 returns for it. migrateLegacyMusicFiles applies it to the
 * audio files of both directories to build its audioBaseNames set.
 */
package app.quarotia.services;

import D2.k_2;

import F2.Function1;

import G2.Intrinsics;
import G2.Lambda;

import java.io.File;

final class StorageManagerKt$migrateLegacyMusicFiles$audioBaseNames$2 extends Lambda implements Function1 {
    public static final StorageManagerKt$migrateLegacyMusicFiles$audioBaseNames$2 INSTANCE = new StorageManagerKt$migrateLegacyMusicFiles$audioBaseNames$2();

    @Override
    public Object invoke(Object obj) {
        return invoke((File) obj);
    }

    public final String invoke(File file) {
        Intrinsics.checkNotNull(file);
        return k_2.f0(file);
    }

    public StorageManagerKt$migrateLegacyMusicFiles$audioBaseNames$2() {
        super(1);
    }
}
