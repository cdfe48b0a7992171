package app.quarotia.settings

import android.content.Context
import android.os.Looper
import app.quarotia.models.Music
import app.quarotia.resetSingletons
import app.quarotia.services.ScheduleAlarmManager
import app.quarotia.services.ScheduleManager
import app.quarotia.services.StorageManager
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.PlaylistViewModel2
import app.quarotia.viewmodels.ScheduleStore
import app.quarotia.viewmodels.ScheduleViewModel
import fileutil.FileHasher
import java.io.File
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Forgets the storage and the view models of the previous test (or of the library before). */
fun resetLibrarySingletons() = resetSingletons(
    StorageManager::class.java, ScheduleAlarmManager::class.java, ScheduleManager::class.java,
    ScheduleViewModel::class.java, ScheduleStore::class.java, MusicViewModel::class.java,
    PlaylistViewModel2::class.java,
)

/** A downloaded track: [size] bytes made from [seed] under the music folder, named by their md5. */
fun downloadedMusic(context: Context, seed: Int, size: Int, title: String): Music {
    val bytes = ByteArray(size) { (it * seed + seed).toByte() }
    val dir = File(context.noBackupFilesDir, "Quarotia").apply { mkdirs() }
    val tmp = File(dir, "tmp").apply { writeBytes(bytes) }
    val md5 = FileHasher.md5(tmp)!!
    tmp.renameTo(File(dir, "$md5.mp3"))
    return Music(title = title, md5 = md5, fileExtension = "mp3")
}

/** Runs the main looper until [done] holds: the view models' coroutines resume there. */
fun idleUntil(done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out waiting on the main looper")
}
