/*
 * Hashes every audio file in the library's music directory and matches each hash against the md5
 * of stored music records. It returns one DownloadedFile per file, sorted by size. Records are
 * loaded into a map first, so each file costs one lookup. Files with no match keep a null
 * linkedSong and are counted for a warning log.
 */
package app.quarotia.ui5

import app.quarotia.models.Music
import app.quarotia.services.Logger
import fileutil.FileHasher
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MusicFileScanCoroutine(
private val scanner: LibraryViewModel
) {

    // 掃描音樂資料夾中的音訊檔案，並以 md5 對應資料庫中的音樂記錄
    fun scan(
    ): List<DownloadedFile> {

        val songs: List<Music> = scanner.songRepository.getAllMusic() // 從資料庫的所有歌曲
        // associateBy keeps the last record for a repeated md5, so a duplicate hash links to
        // whichever record appears later in the list.
        val songsByMd5: Map<String?, Music> = songs.associateBy { it.md5 }
        val dir: File = scanner.musicDir

        if (dir.exists().not()) {
            Logger.info("Quarotia 音樂目錄不存在: ${dir.absolutePath}")
            return emptyList()
        }

        // listFiles returns null when the path cannot be listed as a directory, and that case is
        // treated as no files.
        val files: Array<File> = dir.listFiles(AudioFileFilter()) ?: emptyArray()

        Logger.info("📁 FileManager: 找到 ${files.size} 個音訊檔案")
        Logger.info("📁 FileManager: 載入了 ${songs.size} 條音樂記錄")

        var orphanCount = 0
        val simplified: List<DownloadedFile> = files.map { file -> // File loop

            val md5: String = FileHasher.md5(file) ?: ""
            val music: Music? = songsByMd5[md5]

            if (music == null) {
                orphanCount++
            }

            DownloadedFile(
                filename = file.name,
                path = file.absolutePath,
                md5 = md5,
                size = file.length(),
                modifiedDate = file.lastModified(),
                associatedMusic = music,
                sizeText = LibraryViewModel.formatSize(file.length()),
                modifiedDateText = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(file.lastModified()))
            )
        } // File loop
            .sortedBy { it.size }

        val totalSize: Long = simplified.sumOf { it.size }
        Logger.info("📁 FileManager: 載入了 ${simplified.size} 個檔案，總大小: ${LibraryViewModel.formatSize(totalSize)}")

        if (orphanCount > 0) {
            Logger.warning("⚠️ FileManager: 有 $orphanCount 個檔案沒有關聯的音樂記錄")
        }

        return simplified
    }
}
