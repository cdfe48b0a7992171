package app.audio;

import collections.Maps;
import collections.Sets;
import runtime.Checks;
import text.RegexMatcher;
import tuples.ValuePair;

import java.util.Locale;
import java.util.Set;

public abstract class AudioFormatUtils {
    /**
     * All entries are lowercase. Lookups lower the extension first.
     */
    public static final Set supportedExtensions = Sets.setOf(new String[]{"mp3", "m4a", "aac", "wav", "aiff", "aif", "caf", "flac", "m4b", "opus", "ogg"});

    public static final String[] supportedMimeTypes = {"audio/mpeg", "audio/mp4", "audio/x-m4a", "audio/aac", "audio/wav", "audio/x-wav", "audio/aiff", "audio/x-aiff", "audio/x-caf", "audio/flac", "audio/x-flac", "audio/ogg", "audio/opus"};

    // Managed names are 32 hex digits.
    public static final RegexMatcher managedNamePattern = new RegexMatcher("^[0-9a-fA-F]{32}$");

    /**
     * Several MIME aliases map to one extension. For example, audio/wav and audio/x-wav both give
     * "wav".
     */
    public static final Object mimeTypeExtensions = Maps.mapOf(new ValuePair("audio/mpeg", "mp3"), new ValuePair("audio/mp3", "mp3"), new ValuePair("audio/mp4", "m4a"), new ValuePair("audio/x-m4a", "m4a"), new ValuePair("audio/aac", "aac"), new ValuePair("audio/wav", "wav"), new ValuePair("audio/x-wav", "wav"), new ValuePair("audio/aiff", "aiff"), new ValuePair("audio/x-aiff", "aiff"), new ValuePair("audio/x-caf", "caf"), new ValuePair("audio/flac", "flac"), new ValuePair("audio/x-flac", "flac"), new ValuePair("audio/ogg", "ogg"), new ValuePair("audio/opus", "opus"));

    // Joins a managed name and a supported extension (mp3 when none is given); null if either is invalid.
    public static final String withExtension(String name, String ext) {
        if (name != null) {
            RegexMatcher pattern = managedNamePattern;
            // The name must be exactly 32 hex digits in either case. It is returned with its case
            // unchanged.
            String validName = !pattern.matches(name) ? null : name;
            if (validName == null) {
                return null;
            }
            // An empty extension does not fall back. It lowers to "" and is rejected below.
            if (ext == null) {
                ext = "mp3";
            }
            // ROOT keeps the lowering independent of the device locale. For example, "MP3" becomes
            // "mp3" and "FLAC" becomes "flac".
            Locale locale = Locale.ROOT;
            String lowerCase = ext.toLowerCase(locale);
            Checks.checkExpressionNotNull("toLowerCase(...)", lowerCase);
            String extension = supportedExtensions.contains(lowerCase) ? ext.toLowerCase(locale) : null;
            if (extension == null) {
                return null;
            }
            return validName + "." + extension;
        }
        return null;
    }

    /**
     * Only valid managed names get ".pos" appended. Anything else gives null.
     */
    public static final String withPosSuffix(String name) {
        if (name != null && managedNamePattern.matches(name)) {
            return name.concat(".pos");
        }
        return null;
    }
}
