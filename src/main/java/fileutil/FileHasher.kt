/*
 * Hashes managed audio files and copies streams for the storage and download paths. md5 gives the
 * lower-case hex digest of a file, or null when the file can't be read.
 */
package fileutil

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest

object FileHasher {
    private const val BUFFER_SIZE = 64 * 1024

    fun md5(file: File): String? = try {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(BUFFER_SIZE)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        digest.digest().joinToString("") { "%02x".format(it) }
    } catch (e: IOException) {
        null
    }

    fun copyStream(input: InputStream, output: OutputStream): Long = input.copyTo(output, BUFFER_SIZE)
}
