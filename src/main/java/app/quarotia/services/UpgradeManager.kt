/*
 * Runs one-time data migrations when the app version changes. performUpgradeIfNeeded works out the
 * previous version, assuming 1.9.5 when data files exist without a recorded one, and passes it to
 * the 1.9.7 step. That step rewrites three JSON files under filesDir/Quarotia/Data using plain text
 * replacement. Each file goes through _migrateFile, which reads, transforms and writes through a
 * sibling .tmp file. The class is a process-wide singleton that keeps no state besides the data
 * directory.
 */
package app.quarotia.services

import android.content.Context
import java.io.File
import kotlin.math.max

/**
 * 統一升級管理器
 * 負責檢測版本變化並執行對應的資料遷移
 */
class UpgradeManager private constructor(private val context: Context) {

    companion object {
        private const val TAG = "UpgradeMgr"

        /**
         * Volatile plus the second null check inside synchronized means getInstance creates at
         * most one instance, even when threads race on the first call.
         */
        @Volatile
        private var instance: UpgradeManager? = null

        fun getInstance(context: Context): UpgradeManager {
            return instance ?: synchronized(this) {
                // The application context is stored instead of the caller's context, so a
                // short-lived caller context is never retained by the singleton.
                instance ?: UpgradeManager(context.applicationContext).also { instance = it }
            }
        }
    }

    /**
     * All three migrated JSON files live directly in this folder, and both _hasExistingData and
     * _upgradeToV197 resolve their paths against it.
     */
    private val dataDir: File = File(context.filesDir, "Quarotia/Data")

    /**
     * 執行升級（如果需要）
     * @param oldVersion 舊版本號（null 表示無版本記錄）
     * @param currentVersion 當前版本號
     */
    fun performUpgradeIfNeeded(oldVersion: String?, currentVersion: String) {
        // 偵測 v1.9.5 無版本記錄的情況：有資料但沒版本號
        val effectiveOldVersion = when {
            // A recorded version always wins, even if no data files exist.
            oldVersion != null -> oldVersion
            _hasExistingData() -> {
                Logger.info("[Upgrade] 檢測到舊資料但無版本記錄，假設從 1.9.5 升級")
                "1.9.5"
            }
            else -> null
        }

        // Null only when no version was recorded and none of the three data files exists, so there
        // is nothing to migrate.
        if (effectiveOldVersion == null) {
            Logger.info("[Upgrade] 首次安裝，無需升級")
            return
        }

        Logger.info("[Upgrade] 檢查升級: $effectiveOldVersion → $currentVersion")

        // v1.9.7 升級：JSON 字段名遷移
        _upgradeToV197(effectiveOldVersion, currentVersion)
    }

    /**
     * 檢查是否有舊資料（判斷是否從 v1.9.5 升級）
     */
    private fun _hasExistingData(): Boolean {
        val musicsFile = File(dataDir, "musics.json")
        val playlistsFile = File(dataDir, "playlists.json")
        val schedulesFile = File(dataDir, "schedules.json")

        // Any one of the three files is enough to treat the install as having earlier data.
        return musicsFile.exists() || playlistsFile.exists() || schedulesFile.exists()
    }

    /**
     * 比較版本號
     * @return -1 如果 version1 < version2, 0 如果相等, 1 如果 version1 > version2
     */
    private fun _compareVersions(version1: String, version2: String): Int {
        // Segments that are not plain integers are dropped, so "1.9.7-beta" parses as [1, 9] and
        // compares below "1.9.7".
        val v1Parts = version1.split(".").mapNotNull { it.toIntOrNull() }
        val v2Parts = version2.split(".").mapNotNull { it.toIntOrNull() }

        // Missing trailing segments count as 0, so comparing "1.9" with "1.9.0" walks three
        // positions, finds no difference and returns 0.
        for (i in 0 until max(v1Parts.size, v2Parts.size)) {
            val v1Part = if (i in v1Parts.indices) v1Parts[i] else 0
            val v2Part = if (i in v2Parts.indices) v2Parts[i] else 0

            when {
                v1Part < v2Part -> return -1
                v1Part > v2Part -> return 1
            }
        }

        return 0
    }

    /**
     * 升級到 v1.9.7
     * 1. musics.json → camelCase 字段名
     * 2. playlists.json → camelCase 字段名
     * 3. schedules.json → PascalCase enum 值 + camelCase 字段名
     */
    private fun _upgradeToV197(oldVersion: String, newVersion: String) {
        // 僅在從 1.9.7 之前的版本升到 1.9.7 或之後時執行
        if (_compareVersions(oldVersion, "1.9.7") < 0 && _compareVersions(newVersion, "1.9.7") >= 0) {
            // Example: old 1.9.5 and new 1.10.0 reach here, because 5 < 7 and the segments compare
            // numerically, making 10 > 9.
            Logger.info("[Upgrade] 執行 v1.9.7 升級：JSON 字段名遷移")

            // Each replace matches the quoted token exactly and runs in order over the whole file
            // text.
            try {
                val musicsFile = File(dataDir, "musics.json")
                // A file that is absent, blank or already converted is left untouched, so running
                // this step again changes nothing.
                _migrateFile(musicsFile) { json ->
                    json
                        .replace("\"server_id\"", "\"serverId\"")
                        .replace("\"local_path\"", "\"localPath\"")
                        .replace("\"file_extension\"", "\"fileExtension\"")
                        .replace("\"created_at\"", "\"createdAt\"")
                }

                val playlistsFile = File(dataDir, "playlists.json")
                _migrateFile(playlistsFile) { json ->
                    json
                        .replace("\"music_ids\"", "\"musicIds\"")
                        .replace("\"color_name\"", "\"colorName\"")
                        .replace("\"last_played_index\"", "\"lastPlayedIndex\"")
                        .replace("\"created_at\"", "\"createdAt\"")
                        .replace("\"updated_at\"", "\"updatedAt\"")
                }

                val schedulesFile = File(dataDir, "schedules.json")
                _migrateFile(schedulesFile) { json ->
                    json
                        .replace("\"selection_mode\"", "\"selectionMode\"")
                        .replace("\"playlist_id\"", "\"playlistId\"")
                        .replace("\"music_id\"", "\"musicId\"")
                        .replace("\"selected_music_ids\"", "\"selectedMusicIds\"")
                        .replace("\"scheduled_time\"", "\"scheduledTime\"")
                        .replace("\"is_enabled\"", "\"isEnabled\"")
                        .replace("\"repeat_mode\"", "\"repeatMode\"")
                        .replace("\"selected_weekdays\"", "\"selectedWeekdays\"")
                        .replace("\"created_at\"", "\"createdAt\"")
                        .replace("\"last_played_at\"", "\"lastPlayedAt\"")
                        // enum 值遷移：小寫 → PascalCase
                        .replace("\"weekdays\"", "\"Weekdays\"")
                        .replace("\"weekends\"", "\"Weekends\"")
                        .replace("\"playlist\"", "\"Playlist\"")
                        .replace("\"daily\"", "\"Daily\"")
                        .replace("\"custom\"", "\"Custom\"")
                        .replace("\"music\"", "\"Music\"")
                        .replace("\"tag\"", "\"Tag\"")
                }

                // Reached only if every file was migrated or skipped, because an exception from
                // _migrateFile skips the remaining files.
                Logger.success("[Upgrade] v1.9.7 升級完成")
            } catch (e: Exception) {
                // The exception stops here, so performUpgradeIfNeeded returns normally and any
                // files already rewritten stay rewritten.
                Logger.error("[Upgrade] v1.9.7 升級失敗", "UpgradeMgr", e)
                // 升級失敗僅記錄錯誤
            }
        }
    }

    /**
     * 遷移單個檔案
     * @param file 要遷移的檔案
     * @param transform 字符串轉換函數
     */
    private fun _migrateFile(file: File, transform: (String) -> String) {
        // A missing file is treated as a normal case, not an error.
        if (!file.exists()) {
            Logger.info("[Upgrade] 檔案不存在，跳過: ${file.name}")
            return
        }

        try {
            val originalContent = file.readText()

            if (originalContent.isBlank()) {
                Logger.info("[Upgrade] 檔案為空，跳過: ${file.name}")
                return
            }

            // 進行字符串替換
            val transformedContent = transform(originalContent)

            // When the transform changes nothing, the file is not written at all.
            if (transformedContent == originalContent) {
                Logger.info("[Upgrade] 檔案無需遷移: ${file.name}")
                return
            }

            // 先寫入暫存檔
            val tempFile = File(file.parentFile, "${file.name}.tmp")
            // The original file is not modified until the full transformed text has been written
            // to the .tmp file beside it.
            tempFile.writeText(transformedContent)

            // 以暫存檔取代原檔案，改名失敗時改用複製
            if (!tempFile.renameTo(file)) {
                // Fallback when the rename fails: copy the temp file over the original, then
                // delete the temp file.
                tempFile.copyTo(file, overwrite = true)
                tempFile.delete()
            }

            Logger.success("[Upgrade] 檔案遷移完成: ${file.name}")
        } catch (e: Exception) {
            Logger.error("[Upgrade] 檔案遷移失敗: ${file.name}", TAG, e)
            // Rethrown after logging so that _upgradeToV197 abandons the remaining files.
            throw e
        }
    }
}
