/*
 * Hashes managed audio files and the update's APK, and copies streams for the storage and download
 * paths. md5 gives the lower-case hex digest of a file, or null when the file can't be read.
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
        digest(file, "MD5")
    } catch (e: IOException) {
        null
    }

    /** The lower-case hex [algorithm] digest of [file]; throws when the file can't be read. */
    fun digest(file: File, algorithm: String): String {
        val digest = MessageDigest.getInstance(algorithm)
        file.inputStream().use { input ->
            val buffer = ByteArray(BUFFER_SIZE)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    fun copyStream(input: InputStream, output: OutputStream): Long = input.copyTo(output, BUFFER_SIZE)
}
