/*
 * Accepts a file when the string D2.k_2.e0 returns for it, lower-cased, is in
 * AudioFormatUtils.supportedExtensions; a null file throws NullPointerException from checkNotNull.
 */
package app.quarotia.ui2;

import app.audio.AudioFormatUtils;
import java.io.File;
import java.io.FileFilter;
import java.util.Locale;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class MediaFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        Set set = AudioFormatUtils.supportedExtensions;
        Intrinsics.checkNotNull(file);
        // Locale.ROOT gives the same lower-casing in every device language; in a Turkish locale
        // "I" would otherwise become a dotless i.
        String lowerCase = D2.k_2.e0(file).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue("toLowerCase(...)", lowerCase);
        return set.contains(lowerCase);
    }
}
