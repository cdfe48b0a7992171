/*
 * Classifies audio files by extension or MIME type and builds file names for managed audio files,
 * whose base names must be exactly 32 hex digits. The extension set, the MIME map and the name
 * pattern are shared by all three methods, and each method returns null rather than throwing when
 * its input fails a check.
 */
package app.audio;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class AudioFormatUtils {
    public static final Set<String> supportedExtensions = SetsKt.setOf(new String[]{"mp3", "m4a", "aac", "wav", "aiff", "aif", "caf", "flac", "m4b", "opus", "ogg"});

    public static final String[] supportedMimeTypes = {"audio/mpeg", "audio/mp4", "audio/x-m4a", "audio/aac", "audio/wav", "audio/x-wav", "audio/aiff", "audio/x-aiff", "audio/x-caf", "audio/flac", "audio/x-flac", "audio/ogg", "audio/opus"};

    // Managed names are 32 hex digits.
    public static final Regex managedNamePattern = new Regex("^[0-9a-fA-F]{32}$");

    public static final Map<String, String> mimeTypeExtensions = MapsKt.mapOf(new Pair("audio/mpeg", "mp3"), new Pair("audio/mp3", "mp3"), new Pair("audio/mp4", "m4a"), new Pair("audio/x-m4a", "m4a"), new Pair("audio/aac", "aac"), new Pair("audio/wav", "wav"), new Pair("audio/x-wav", "wav"), new Pair("audio/aiff", "aiff"), new Pair("audio/x-aiff", "aiff"), new Pair("audio/x-caf", "caf"), new Pair("audio/flac", "flac"), new Pair("audio/x-flac", "flac"), new Pair("audio/ogg", "ogg"), new Pair("audio/opus", "opus"));

    // Joins a managed name and a supported extension (mp3 when none is given); null if either is invalid.
    public static final String withExtension(String name, String ext) {
        // A null name, a name that is not 32 hex digits, or an unsupported extension each yield
        // null.
        if (name != null) {
            Regex pattern = managedNamePattern;
            String validName = !pattern.matches(name) ? null : name;
            if (validName == null) {
                return null;
            }
            // Defaulting to mp3 happens before validation, so a null ext always succeeds; e.g. a
            // valid name with ext "MP3" or null gives name + ".mp3", while "txt" gives null.
            if (ext == null) {
                ext = "mp3";
            }
            // Locale.ROOT keeps lowercasing independent of the device locale, so extension checks
            // behave the same everywhere.
            Locale locale = Locale.ROOT;
            String lowerCase = ext.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            String extension = supportedExtensions.contains(lowerCase) ? ext.toLowerCase(locale) : null;
            if (extension == null) {
                return null;
            }
            return validName + "." + extension;
        }
        return null;
    }

    /**
     * Same name rule as withExtension, but with no extension check: a valid name becomes name +
     * ".pos", and any other name becomes null.
     */
    public static final String withPosSuffix(String name) {
        if (name != null && managedNamePattern.matches(name)) {
            return name.concat(".pos");
        }
        return null;
    }

    /**
     * The audio extension of a file from its display name, else from its MIME type; null when
     * neither names a supported format.
     */
    public static final String audioKind(String displayName, String mimeType) {
        // The text after the last dot is used, so "Song.Live.FLAC" gives "flac"; a name without a
        // dot, or with an unsupported extension, falls through to the MIME type.
        if (displayName != null && displayName.lastIndexOf('.') >= 0) {
            String ext = displayName.substring(displayName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            if (supportedExtensions.contains(ext)) {
                return ext;
            }
        }
        // MIME lookup is case-insensitive through lowercasing, e.g. "audio/MPEG" gives "mp3"; an
        // unknown type or a null type gives null.
        return mimeType == null ? null : mimeTypeExtensions.get(mimeType.toLowerCase(Locale.ROOT));
    }
}
