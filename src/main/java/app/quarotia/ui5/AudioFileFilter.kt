/*
 * Accepts a file only when its extension, lowercased with the root locale, is listed in
 * AudioFormatUtils.supportedExtensions.
 */
package app.quarotia.ui5

import app.audio.AudioFormatUtils
import java.io.File
import java.io.FileFilter
import java.util.Locale

class AudioFileFilter : FileFilter {
    override fun accept(pathname: File): Boolean =
        AudioFormatUtils.supportedExtensions.contains(pathname.extension.lowercase(Locale.ROOT))
}
