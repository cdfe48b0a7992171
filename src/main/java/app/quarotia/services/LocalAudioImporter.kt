/*
 * Maps each file's import failure to an outcome, then folds a tally of those outcomes into one
 * library import result. LocalAudioImporter copies one audio file from the device into the
 * managed music folder and adds it to the library.
 */
package app.quarotia.services

import android.app.Application
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import app.audio.AudioFormatUtils
import app.quarotia.models.Music
import fileutil.FileHasher
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * A null failure means the file imported; duplicates count as skipped, not failed.
 */
internal fun importOutcomeOf(failure: Throwable?): ImportOutcome = when (failure) {
    null -> ImportOutcome.IMPORTED
    is DuplicateMusicException -> ImportOutcome.SKIPPED
    else -> ImportOutcome.FAILED
}

/** Reports an import only when something was imported; all-skipped only when nothing failed. */
internal fun libraryImportResult(tally: ImportTally, importedName: String?): LibraryImportResult = when {
    tally.imported > 0 && importedName != null -> LibraryImportResult.Imported(importedName)
    // Example: imported 0, skipped 3, failed 1 falls through to Failed.
    tally.failed == 0 && tally.skipped > 0 -> LibraryImportResult.AllSkipped(tally.skipped)
    else -> LibraryImportResult.Failed
}

/**
 * Imports audio the user picked, from a file picker or the device's music library, as a local
 * track (no server id).
 */
class LocalAudioImporter(private val application: Application, private val storageManager: StorageManager) {

    /**
     * The format comes from the file name, else from the MIME type; an md5 for which isKnownMd5
     * says true is refused as a duplicate before anything is stored.
     */
    fun importUri(uri: Uri, isKnownMd5: (String) -> Boolean): Music {
        val resolver = application.contentResolver
        var displayName: String? = null
        var title: String? = null
        var artist: String? = null
        var durationMs: Long? = null
        // A music library row also has title, artist and duration; a picked document only its name.
        resolver.query(uri, null, null, null, null)?.use { c ->
            if (c.moveToFirst()) {
                displayName = c.stringAt(OpenableColumns.DISPLAY_NAME)
                title = c.stringAt(MediaStore.Audio.Media.TITLE)
                artist = c.stringAt(MediaStore.Audio.Media.ARTIST)
                durationMs = c.stringAt(MediaStore.Audio.Media.DURATION)?.toLongOrNull()
            }
        }
        val mimeType = resolver.getType(uri)
        val ext = AudioFormatUtils.audioKind(displayName, mimeType)
            ?: throw UnsupportedAudioFormatException(displayName, mimeType)

        val temporary = File.createTempFile("import", ".$ext", application.cacheDir)
        try {
            val input = resolver.openInputStream(uri) ?: throw IOException("無法讀取檔案: $uri")
            input.use { source -> FileOutputStream(temporary).use { FileHasher.copyStream(source, it) } }
            val md5 = FileHasher.md5(temporary) ?: throw IOException("無法計算檔案 MD5: $uri")
            if (isKnownMd5(md5)) {
                throw DuplicateMusicException(md5)
            }
            val size = temporary.length()
            storageManager.saveMusicFile(temporary, md5, ext)
            val music = Music(
                title = title?.takeIf { it.isNotBlank() } ?: displayName?.substringBeforeLast('.') ?: "",
                artist = artist?.takeIf { it.isNotBlank() && it != UNKNOWN_ARTIST },
                duration = durationMs?.takeIf { it > 0 }?.let { it / 1000.0 },
                size = size,
                md5 = md5,
                fileExtension = ext,
            )
            storageManager.addMusic(music)
            return music
        } finally {
            // saveMusicFile moves the file away; whatever is left belongs to a failed import.
            temporary.delete()
        }
    }

    private fun Cursor.stringAt(column: String): String? =
        getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }?.let { getString(it) }
}
