/*
 * Accepts a file only when its extension, lowercased with the root locale, is listed in
 * AudioFileNames.extensions.
 */
package app.quarotia.ui5

import app.quarotia.AudioFileNames
import java.io.File
import java.io.FileFilter
import java.util.Locale

class AudioFileFilter : FileFilter {
    override fun accept(pathname: File): Boolean =
        AudioFileNames.extensions.contains(pathname.extension.lowercase(Locale.ROOT))
}
