/*
 * Builds small WAV payloads and serves them under the MediaStore authority in Robolectric.
 * MediaRow describes one library entry, and FakeMediaStore answers from a row list kept in its
 * companion object. install replaces that list, registers the provider and maps each item's
 * content uri to a stream of its bytes. A test calls install before code that queries or opens
 * library audio.
 */
package app.quarotia.library

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import app.quarotia.appContext
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A short mono 8 kHz WAV whose samples follow [seed], so each seed gives other bytes. */
fun wavBytes(seed: Int, samples: Int = 800): ByteArray {
    // Sample i is i times seed modulo 256, so seed 3 gives 0, 3, 6 and so on; equal seeds give
    // equal bytes, and small distinct seeds different ones.
    val data = ByteArray(samples) { ((it * seed) % 256).toByte() }
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()); putInt(36 + data.size); put("WAVE".toByteArray())
        put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(8000); putInt(8000)
        // With one byte per sample and one channel, the block align is 1 and the byte rate written
        // above equals the sample rate, 8000.
        putShort(1); putShort(8)
        put("data".toByteArray()); putInt(data.size)
    }
    return ByteArrayOutputStream().apply { write(header.array()); write(data) }.toByteArray()
}

/** One audio row of the device's music library. */
data class MediaRow(val id: Long, val displayName: String, val mimeType: String, val bytes: ByteArray,
                    val title: String? = displayName.substringBeforeLast('.'), val artist: String? = null,
                    val durationMs: Long = 100)

/**
 * Stands in for the MediaStore provider under Robolectric's content resolver: rows for
 * EXTERNAL_CONTENT_URI and its item uris; the bytes of each item are registered as its stream.
 */
class FakeMediaStore : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
                       sortOrder: String?): Cursor {
        // Every query returns these six columns whatever projection, selection or sort order is
        // asked for.
        val columns = arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.MIME_TYPE)
        val cursor = MatrixCursor(columns)
        // Rows are added in list order; sortOrder is never applied, so any sorting a caller sees
        // comes from the caller.
        rowsFor(uri).forEach { cursor.addRow(arrayOf(it.id, it.title, it.artist, it.durationMs, it.displayName, it.mimeType)) }
        return cursor
    }

    /**
     * A type only when the uri matches exactly one row; the collection uri with several rows, or
     * an unknown id, gives null.
     */
    override fun getType(uri: Uri): String? = rowsFor(uri).singleOrNull()?.mimeType

    /**
     * The collection uri lists every row; any other uri matches the row whose id appended to the
     * collection uri equals it, and an unknown id gives an empty list.
     */
    private fun rowsFor(uri: Uri): List<MediaRow> =
        if (uri == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) rows
        else rows.filter { ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it.id) == uri }

    /**
     * Inserts return null, and deletes and updates report zero rows changed.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        /**
         * Being in the companion object, the list is shared by every provider instance and
         * outlives a test, so install clears it first.
         */
        val rows = mutableListOf<MediaRow>()

        fun install(vararg media: MediaRow) {
            rows.clear()
            rows.addAll(media)
            Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
            media.forEach {
                // Each item uri gets a stream over its own bytes, so opening a row yields exactly
                // that row's content.
                shadowOf(appContext().contentResolver).registerInputStream(
                    ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, it.id), ByteArrayInputStream(it.bytes))
            }
        }
    }
}
