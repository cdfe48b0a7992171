/*
 * Music holds a song's metadata and finds its audio file and saved playback position under a
 * "Quarotia" folder inside a storage root that the caller passes in. The file names come from md5
 * through AudioFormatUtils. When a name can't be built, the lookups report no file or position 0,
 * and saving is skipped. A position is written only when the audio file exists, so a song that was
 * never downloaded reads back 0.
 */
package app.quarotia.models

import app.quarotia.services.Logger
import app.audio.AudioFormatUtils
import java.io.File
import java.util.UUID

data class Music(
    val id: String = UUID.randomUUID().toString(),
    var serverId: String? = null,  // 後端的 song_id
    var title: String = "",
    var url: String = "",          // 遠端下載連結
    @Deprecated("保留向下兼容")
    var localPath: String? = null, // 已棄用，保留向下兼容
    var duration: Double? = null,  // 音樂長度(秒)
    var size: Long? = null,        // 檔案大小(bytes)
    var artist: String? = null,
    var category: String? = null,  // 音樂分類
    var tags: List<String> = emptyList(),  // 音樂標籤
    var md5: String? = null,       // 檔案 MD5
    var fileExtension: String? = null,  // 檔案副檔名（從後端傳來）
    var createdAt: Long = System.currentTimeMillis()
) {
    companion object {
        private const val TAG = "Music"

        /**
         * 從 SearchResult 轉換為 Music
         */
        fun fromSearchResult(result: SearchResult): Music {
            // A fresh id and createdAt are generated here. artist and localPath are not copied, so
            // they stay null.
            return Music(
                serverId = result.id,
                title = result.title,
                url = result.remoteUrl,
                duration = result.duration,
                size = result.fileSize,
                category = result.category,
                tags = result.tags,
                md5 = result.md5,
                fileExtension = result.fileExtension
            )
        }
    }

    /**
     * 取得本地音檔路徑
     * 格式: md5.extension (例如: abc123def456.m4a)
     */
    fun getFilePath(storageRoot: File): String? {
        // Returns null both when no file name can be built and when the file is missing, so
        // callers can't tell the two cases apart.
        val filename = AudioFormatUtils.withExtension(md5, fileExtension) ?: return null
        val file = File(storageRoot, "Quarotia/$filename")
        return if (file.exists()) file.absolutePath else null
    }

    /**
     * 讀取上次播放位置（毫秒）
     * 位置檔格式: md5.pos
     */
    fun getLastPosition(storageRoot: File): Long {
        val posFilename = AudioFormatUtils.withPosSuffix(md5) ?: return 0L
        val posFile = File(storageRoot, "Quarotia/$posFilename")
        return try {
            if (posFile.exists()) {
                val content = posFile.readText()
                // Unparsable text, a missing file or any read exception all give 0, so playback
                // starts from the beginning.
                content.toLongOrNull() ?: 0L
            } else {
                0L
            }
        } catch (e: Exception) {
            Logger.error("讀取播放位置失敗: ${posFile.name}", TAG, e)
            0L
        }
    }

    /**
     * 儲存播放位置（毫秒）
     */
    fun savePosition(storageRoot: File, position: Long) {
        val posFilename = AudioFormatUtils.withPosSuffix(md5) ?: return

        // 僅儲存已下載歌曲的播放位置
        if (!isDownloaded(storageRoot)) return

        val posFile = File(storageRoot, "Quarotia/$posFilename")
        try {
            posFile.parentFile?.mkdirs()
            // The position is stored as plain decimal text, the format getLastPosition parses
            // back.
            posFile.writeText(position.toString())
        } catch (e: Exception) {
            Logger.error("儲存播放位置失敗: $posFilename", TAG, e)
        }
    }

    /**
     * 檢查檔案是否已下載
     */
    fun isDownloaded(storageRoot: File): Boolean {
        val filename = AudioFormatUtils.withExtension(md5, fileExtension) ?: return false
        return File(storageRoot, "Quarotia/$filename").exists()
    }

    /**
     * 檢查是否為本地檔案（無 serverId）
     */
    fun isLocalFile(): Boolean = serverId.isNullOrEmpty()
}
