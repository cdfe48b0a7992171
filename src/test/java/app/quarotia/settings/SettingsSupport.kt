package app.quarotia.settings

import android.content.Context
import app.quarotia.models.Music
import fileutil.FileHasher
import java.io.File

/** A downloaded track: [size] bytes made from [seed] under the music folder, named by their md5. */
fun downloadedMusic(context: Context, seed: Int, size: Int, title: String): Music {
    val bytes = ByteArray(size) { (it * seed + seed).toByte() }
    val dir = File(context.noBackupFilesDir, "Quarotia").apply { mkdirs() }
    val tmp = File(dir, "tmp").apply { writeBytes(bytes) }
    val md5 = FileHasher.md5(tmp)!!
    tmp.renameTo(File(dir, "$md5.mp3"))
    return Music(title = title, md5 = md5, fileExtension = "mp3")
}
