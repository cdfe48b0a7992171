/*
 * Moves legacy audio files and their .pos companions into a target directory, counting moves,
 * deletions of already-present copies and per-file problem messages in a
 * LegacyMusicMigrationResult. Directory failures return early with a single issue, while per-file
 * failures are recorded and the loop continues.
 */
/*
 * Persists the music, playlist, schedule and play-history lists as JSON under
 * filesDir/Quarotia/Data, and keeps managed audio files under noBackupFilesDir/Quarotia. Each list has
 * its own lock and an in-memory cache that is filled only after a successful read or write. Every
 * metadata read goes through _readJson, which flags files that fail to parse or hit an I/O error.
 * Every write goes through _atomicWriteJson, which refuses to overwrite a flagged file until it
 * reads cleanly again or repairUnreadableMetadata rebuilds it. Nested locks are always taken in
 * the order musics, playlists, schedules, history.
 */
package app.quarotia.services

import android.content.Context
import android.util.AtomicFile
import app.quarotia.models.HistoryItem
import app.quarotia.models.HistoryItemType
import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.models.Schedule
import app.audio.AudioFormatUtils
import app.audio.ManagedAudioCandidate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fileutil.FileHasher
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
/** 內容比對用的緩衝區大小。 */
private const val CONTENT_COMPARE_BUFFER_SIZE = 64 * 1024

/** 檢查 md5 與副檔名能否組成受管音樂檔名。 */
fun isValidManagedMusicName(md5: String, ext: String): Boolean =
    AudioFormatUtils.withExtension(md5, ext) != null

/**
 * 把舊目錄下的音樂檔（以及有同名音檔的 .pos）搬到新目錄。
 * - 目標已存在且是檔案 → 刪除舊檔；目標不是檔案 → 保留舊檔並回報
 * - 目標不存在 → 先直接重新命名；失敗則複製到暫存檔再改名到目標，最後刪除舊檔
 * - 單檔的問題記入結果，不中斷其餘檔案
 */
fun migrateLegacyMusicFiles(legacyDir: File, targetDir: File): LegacyMusicMigrationResult {
    // A missing legacy directory is treated as nothing to migrate, not as an error.
    if (!legacyDir.exists()) return LegacyMusicMigrationResult(0, 0, emptyList())
    if ((!targetDir.exists() && !targetDir.mkdirs()) || !targetDir.isDirectory) {
        return LegacyMusicMigrationResult(0, 0, listOf("無法建立目標目錄: ${targetDir.absolutePath}"))
    }
    val issues = mutableListOf<String>()
    val files = legacyDir.listFiles()
        ?: return LegacyMusicMigrationResult(0, 0, listOf("無法讀取舊目錄: ${legacyDir.absolutePath}"))
    // Audio names from both directories are collected before any move, so a .pos whose audio
    // already sits in the target still qualifies.
    val targetSnapshot = targetDir.listFiles()?.asSequence() ?: emptySequence()
    val audioBaseNames = (files.asSequence() + targetSnapshot)
        .filter { it.isFile && it.extension.lowercase() in AudioFormatUtils.supportedExtensions }
        .map { it.nameWithoutExtension }
        .toSet()
    val candidates = files.filter {
        it.isFile && (it.extension.lowercase() in AudioFormatUtils.supportedExtensions || it.extension.lowercase() == "pos")
    }
    var migrated = 0
    var removed = 0
    for (file in candidates) {
        val ext = file.extension.lowercase()
        // .pos 只在舊目錄或目標目錄有同名音檔時才搬移。
        if (ext == "pos" && file.nameWithoutExtension !in audioBaseNames) continue
        val target = File(targetDir, file.name)
        // An existing target file means the legacy copy is redundant; it is deleted and counted as
        // removed, not migrated.
        if (target.exists()) {
            if (!target.isFile) {
                issues += "目標不是檔案，保留舊檔案: ${file.name}"
                continue
            }
            if (file.delete()) removed++ else issues += "無法清理已遷移檔案: ${file.name}"
            continue
        }
        // The copy goes to a .migration name in the target directory, so a partial copy never
        // appears under the final name.
        val temporary = File(targetDir, "${file.name}.migration")
        try {
            if (file.renameTo(target)) {
                migrated++
                continue
            }
            // A leftover temp file from an earlier run must go first, since copyTo with overwrite
            // false would throw on it.
            if (temporary.exists() && !temporary.delete()) {
                throw IllegalStateException("無法清理遷移暫存檔")
            }
            file.copyTo(temporary, overwrite = false)
            if (!temporary.renameTo(target)) {
                temporary.delete()
                throw IllegalStateException("無法將遷移暫存檔移到目標位置")
            }
            if (!file.delete()) {
                issues += "已複製但無法清理舊檔案: ${file.name}"
            }
            migrated++
        } catch (e: Exception) {
            // On any failure the temp file is removed when possible and the legacy file stays
            // where it was.
            if (temporary.exists() && !temporary.delete()) {
                issues += "無法清理遷移暫存檔: ${temporary.name}"
            }
            issues += "${file.name}: ${e.message ?: e::class.java.simpleName}"
        }
    }
    return LegacyMusicMigrationResult(migrated, removed, issues)
}

/**
 * 儲存管理器 - JSON 檔案持久化
 */
class StorageManager(private val context: Context) {

    /**
     * Process-wide singleton holder; all callers share one instance, so they share its caches,
     * locks and flag sets.
     */
    companion object {
        private const val TAG = "StorageMgr"

        /**
         * Volatile so that a thread skipping the synchronized block on the fast path still sees a
         * fully published instance.
         */
        @Volatile
        private var instance: StorageManager? = null

        /**
         * Double-checked locking: the first null check avoids the monitor once the instance
         * exists, and the second check inside synchronized stops two racing callers from each
         * building one.
         */
        fun getInstance(context: Context): StorageManager {
            return instance ?: synchronized(this) {
                // Stores the application context rather than the caller's context, because the
                // instance outlives any single screen.
                instance ?: StorageManager(context.applicationContext).also { instance = it }
            }
        }
    }

    /**
     * A null cache means "not loaded yet"; load methods then read the file again. A read that
     * fails leaves it null, so a later call retries the read instead of returning an empty list
     * from the cache.
     */
    private var historyCache: List<HistoryItem>? = null
    private var musicsCache: List<Music>? = null
    private var playlistsCache: List<Playlist>? = null
    private var schedulesCache: List<Schedule>? = null

    /**
     * A single Gson instance is used for both serialising and parsing every metadata list.
     */
    private val gson = Gson()
    /**
     * Old audio location inside cacheDir; it is read only as the source of the one-time migration
     * in init.
     */
    private val legacyMusicDir: File
    private val quarotiaMusicDir: File
    /**
     * Root of the app's private files; quarotiaDataDir below is built from it.
     */
    private val dataDir: File      // context.filesDir
    private val quarotiaDataDir: File // filesDir/Quarotia/Data

    // 解析失敗的 metadata 檔名；在成功讀取或重建前拒絕覆寫
    private val unreadableMetadataFiles: ConcurrentHashMap.KeySetView<String, Boolean> =
        ConcurrentHashMap.newKeySet()

    // 發生 I/O 錯誤而無法讀取的 metadata 檔名；在成功讀取前拒絕覆寫
    private val writeProtectedMetadataFiles: ConcurrentHashMap.KeySetView<String, Boolean> =
        ConcurrentHashMap.newKeySet()

    /**
     * One lock per JSON file. Each guards that file together with its cache, so a
     * read-modify-write on one list does not block the others.
     */
    private val musicsLock = ReentrantLock()
    private val playlistsLock = ReentrantLock()
    private val schedulesLock = ReentrantLock()
    private val historyLock = ReentrantLock()
    /**
     * An extra buffer of one lets tryEmit succeed without suspending. If a signal is still waiting
     * for a slow collector, a further tryEmit returns false and that signal is dropped.
     */
    private val _historyChangedEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** 播放歷史變更事件：播放歷史成功寫入後發射 */
    val historyChangedEvent: SharedFlow<Unit> = _historyChangedEvent

    /**
     * Private preferences that only record which version string the upgrade step last ran for.
     */
    private val prefs = context.getSharedPreferences("quarotia_storage", Context.MODE_PRIVATE)
    private val KEY_LAST_VERSION = "last_version"

    /**
     * Runs once per process through getInstance: it creates directories, moves legacy audio, then
     * runs upgrades, all before any load or save can happen.
     */
    init {
        legacyMusicDir = File(context.cacheDir, "Quarotia")
        // 音樂檔案存於排除備份的區域
        quarotiaMusicDir = File(context.noBackupFilesDir, "Quarotia").also { it.mkdirs() }
        dataDir = context.filesDir
        // mkdirs with the "Quarotia/Data" path also creates the intermediate Quarotia directory under
        // filesDir.
        quarotiaDataDir = File(dataDir, "Quarotia/Data").also { it.mkdirs() }

        // 確保同時存在持久音樂目錄與資料目錄
        quarotiaMusicDir.mkdirs()
        // mkdirs returns false, but does nothing, when the directory already exists, so repeating
        // it here is harmless.
        quarotiaDataDir.mkdirs()

        // 遷移舊版音樂相關檔案至持久目錄
        val migration = migrateLegacyMusicFiles(legacyMusicDir, quarotiaMusicDir)
        // Only a nonzero count is logged. Failures are logged one by one below and do not stop
        // construction.
        if (migration.migratedCount > 0) {
            Logger.success("已遷移 ${migration.migratedCount} 個音樂相關檔案到持久目錄")
        }
        migration.failures.forEach { failure ->
            Logger.error("舊音樂檔案遷移失敗: $failure")
        }

        // A null here means no version was ever stored, which the upgrade manager receives as is.
        val lastVersion = prefs.getString(KEY_LAST_VERSION, null)
        // The stored value is updated only after this call returns, so an exception thrown here
        // leaves the old value and propagates out of the constructor.
        UpgradeManager.getInstance(context).performUpgradeIfNeeded(lastVersion, "3.1.2")
        // Skips the preference write when the stored value is already current.
        if (lastVersion != "3.1.2") {
            prefs.edit().putString(KEY_LAST_VERSION, "3.1.2").apply()
        }
    }

    // ==================== 播放歷史 ====================

    private val maxHistoryItems = 10      // 保留最近播放筆數

    /**
     * 寫入新歷史記錄，最多保留 maxHistoryItems 筆。
     */
    fun addHistoryItem(type: HistoryItemType, itemId: String): Boolean {
        // Passes historyLock with a read, a transform and a write to readModifyWrite. loadHistory
        // and saveHistory take historyLock themselves; because it is a ReentrantLock, they can do
        // so while it is already held.
        return historyLock.readModifyWrite(
            { loadHistory() },
            { history -> saveHistory(history) },
            { history -> appendHistoryItem(history, HistoryItem(type = type, itemId = itemId), maxHistoryItems) }
        )
    }

    /**
     * 儲存歷史記錄
     */
    fun saveHistory(history: List<HistoryItem>): Boolean {
        // Unlike savePlaylists and saveSchedules, failures here are caught and reported as false
        // rather than thrown. That includes the refusal to overwrite a flagged history.json.
        return historyLock.withLock {
            try {
                _atomicWriteJson(File(quarotiaDataDir, "history.json"), history)
                // The cache and the change event are updated only after the atomic write has
                // committed, so listeners never see data that failed to reach disk.
                historyCache = history
                _historyChangedEvent.tryEmit(Unit)
                true
            } catch (e: Exception) {
                Logger.error("儲存播放歷史失敗: ${e.message}")
                false
            }
        }
    }

    /**
     * 讀取歷史記錄
     */
    fun loadHistory(): List<HistoryItem> {
        historyLock.withLock {
            // A cached list is returned as is; later file changes made outside this class are not
            // seen until the process restarts.
            historyCache?.let { return it }
            val file = File(quarotiaDataDir, "history.json")
            // A missing or unreadable file yields an empty list. The flag check below tells these
            // two cases apart.
            val history = _readJson<List<HistoryItem>>(file, object : TypeToken<List<HistoryItem>>() {}.type)
                ?: emptyList()
            // 僅在讀取成功時快取，避免把無法讀取的檔案快取成空清單
            if (_metadataReadSucceeded(file.name)) {
                historyCache = history
            }
            return history
        }
    }

    // ==================== 歌曲 ====================

    /**
     * 儲存單曲；同一個 MD5 只能保留一筆音樂記錄。
     */
    fun addMusic(music: Music): Boolean {
        musicsLock.withLock {
            // Reads the file directly instead of the cache, so the duplicate check sees what is on
            // disk. A missing file starts an empty list.
            val musics = _readJson<List<Music>>(
                File(quarotiaDataDir, "musics.json"),
                object : TypeToken<List<Music>>() {}.type
            )?.toMutableList() ?: mutableListOf()

            // If musics.json could not be read, the list here is empty and the check passes.
            // _atomicWriteJson then refuses the write with an IOException, so the file is never
            // replaced by a list holding only the new song.
            if (hasDuplicateMusicMd5(musics, music)) {
                val md5 = normalizedMusicMd5(music.md5) ?: ""
                Logger.warning("拒絕新增重複 MD5 的音樂記錄: $md5", TAG)
                // Duplicate MD5 is reported by throwing, not by returning false; the method either
                // returns true or throws.
                throw DuplicateMusicException(md5)
            }

            musics.add(music)
            _atomicWriteJson(File(quarotiaDataDir, "musics.json"), musics)
            musicsCache = musics
        }
        return true
    }

    /**
     * 更新歌曲
     */
    fun updateMusic(musicId: String, updater: (Music) -> Music): Boolean {
        musicsLock.withLock {
            // A missing or unreadable musics.json returns false before the updater runs.
            val loaded = _readJson<List<Music>>(
                File(quarotiaDataDir, "musics.json"),
                object : TypeToken<List<Music>>() {}.type
            ) ?: return false
            val musics = loaded.toMutableList()
            val index = musics.indexOfFirst { it.id == musicId }

            if (index < 0) {
                Logger.warning("updateMusic: 找不到音樂 $musicId")
                return false
            }

            val updatedMusic = updater(musics[index])
            // The song being updated is left out of the duplicate check, so keeping its own MD5
            // unchanged is allowed.
            val otherMusics = musics.filterIndexed { i, _ -> i != index }
            if (hasDuplicateMusicMd5(otherMusics, updatedMusic)) {
                val md5 = normalizedMusicMd5(updatedMusic.md5) ?: ""
                Logger.warning("拒絕把音樂更新為重複 MD5: $md5", TAG)
                throw DuplicateMusicException(md5)
            }
            musics[index] = updatedMusic
            // The file is written before the cache is replaced. If the write throws, both the file
            // and the cache keep the old list.
            _atomicWriteJson(File(quarotiaDataDir, "musics.json"), musics)
            musicsCache = musics
            return true
        }
    }

    /**
     * 刪除歌曲
     */
    fun deleteMusic(musicId: String): Music? {
        musicsLock.withLock {
            // Returns null both when the file cannot be read and when the id is absent; callers
            // cannot tell these cases apart.
            val loaded = _readJson<List<Music>>(
                File(quarotiaDataDir, "musics.json"),
                object : TypeToken<List<Music>>() {}.type
            ) ?: return null
            val musics = loaded.toMutableList()
            val index = musics.indexOfFirst { it.id == musicId }

            if (index < 0) {
                Logger.warning("deleteMusic: 找不到音樂 $musicId")
                return null
            }

            // Only the metadata entry is removed. The audio file itself is left for
            // deleteMusicFile or for orphan cleanup.
            val removed = musics.removeAt(index)
            _atomicWriteJson(File(quarotiaDataDir, "musics.json"), musics)
            musicsCache = musics
            return removed
        }
    }

    /**
     * 更新歌曲順序
     */
    fun updateMusicOrder(orderedIds: List<String>): Boolean {
        musicsLock.withLock {
            val musics = _readJson<List<Music>>(
                File(quarotiaDataDir, "musics.json"),
                object : TypeToken<List<Music>>() {}.type
            ) ?: return false

            // Example: stored [a,b,c] with orderedIds [c,x,a] gives reordered [c,a], because the
            // unknown x is dropped. remaining is [b], so the result is [c,a,b].
            val musicMap = musics.associateBy { it.id }
            val reordered = orderedIds.mapNotNull { musicMap[it] }
            // 加入未在排序清單中的歌曲
            val remaining = musics.filter { it.id !in orderedIds.toSet() }

            // Songs not named in orderedIds keep their relative order and are placed after the
            // ordered ones, so no song is lost.
            val updated = reordered + remaining
            _atomicWriteJson(File(quarotiaDataDir, "musics.json"), updated)
            musicsCache = updated
        }
        return true
    }

    // ==================== 音樂檔案 ====================

    /**
     * 儲存音樂檔案
     * 使用 MD5 作為檔名
     */
    @Throws(IOException::class)
    fun saveMusicFile(source: File, md5: String, ext: String = "mp3"): String {
        // Invalid name parts are rejected here, before any file is touched.
        val storedFileName = AudioFormatUtils.withExtension(md5, ext)
            ?: throw IllegalArgumentException("無效的音樂檔名")
        val dest = File(quarotiaMusicDir, storedFileName)

        // 禁止無條件覆寫：既有檔案內容符合此 MD5 時保留原檔、刪除來源，並回傳既有路徑。
        if (dest.exists()) {
            // A null hash counts as a mismatch, because the nullable String equals returns false
            // against a non-null md5. The comparison ignores case.
            if (FileHasher.md5(dest).equals(md5, ignoreCase = true)) {
                source.delete()
                return dest.absolutePath
            }

            // 既存位元不是此 MD5 的內容時不可信任；改用暫存檔取代。
            Logger.warning("既有音樂檔案驗證失敗，將以已驗證暫存檔取代: ${dest.name}")
            // The existing file is removed before the new copy exists. If a later step fails,
            // there is no file under this name.
            if (!dest.delete()) throw IOException("無法移除損壞的既有音樂檔案")
        }

        // 無法直接搬移時先複製到同一目錄的暫存檔，最後才 rename 成最終檔名；失敗時清除暫存檔。
        val temporary = File(quarotiaMusicDir, ".${dest.name}.importing")
        try {
            // A plain rename is tried first. It fails, for example, when source is on a different
            // filesystem; then the copy path below runs.
            if (!source.renameTo(dest)) {
                // Removes a leftover from an earlier attempt that failed.
                temporary.delete()
                FileInputStream(source).use { input ->
                    FileOutputStream(temporary).use { output ->
                        FileHasher.copyStream(input, output)
                        // Forces the copied bytes to storage before the rename makes them visible
                        // under the final name.
                        output.fd.sync()
                    }
                }
                if (!temporary.renameTo(dest)) throw IOException("無法將暫存音樂移入管理目錄")
                // Failing to delete the source after a successful copy is only logged, because the
                // managed copy is already in place.
                if (!source.delete()) {
                    Logger.warning("已複製音樂，但無法刪除暫存檔: ${source.name}")
                }
            }
        } catch (e: Exception) {
            // Any failure in the move or the copy removes the partial temporary file and rethrows
            // to the caller.
            temporary.delete()
            throw e
        }

        Logger.info("檔案已儲存: ${dest.name}")
        return dest.absolutePath
    }

    /**
     * 讀取音樂檔案路徑
     */
    fun getMusicPath(md5: String, ext: String = "mp3"): String? {
        // Returns null both for an invalid name and for a file that is not present.
        val storedFileName = AudioFormatUtils.withExtension(md5, ext) ?: return null
        val file = File(quarotiaMusicDir, storedFileName)
        return if (file.exists()) file.absolutePath else null
    }

    /**
     * 刪除音樂檔案及其附屬檔
     */
    fun deleteMusicFile(md5: String, ext: String = "mp3"): Boolean {
        val storedFileName = AudioFormatUtils.withExtension(md5, ext) ?: return false
        // If no companion name can be built, the method returns false without deleting even the
        // audio file.
        val positionFileName = AudioFormatUtils.withPosSuffix(md5) ?: return false
        val file = File(quarotiaMusicDir, storedFileName)
        val positionFile = File(quarotiaMusicDir, positionFileName)
        // The result reflects only the audio file; the companion file below is deleted on a
        // best-effort basis.
        val deleted = if (file.exists()) file.delete() else false

        if (positionFile.exists()) {
            positionFile.delete()
        }
        return deleted
    }

    /**
     * 清理孤立的音樂檔案
     * 移除 MD5 不在 validMd5s 中的音訊與播放位置檔
     */
    fun cleanupOrphanedFiles(validMd5s: Set<String>): Int {
        // The valid set and each file's base name are both normalised before comparison. With an
        // empty validMd5s, every supported audio file and .pos file counts as an orphan.
        val normalizedValidMd5s = validMd5s.mapNotNull(::normalizedMusicMd5).toSet()
        var deletedCount = 0
        // A null from listFiles, for example when the directory is missing, deletes nothing and
        // returns 0.
        quarotiaMusicDir.listFiles()?.forEach { file ->
            val fileName = file.name
            val ext = file.extension.lowercase()
            // 僅處理受支援音訊與播放位置檔
            if (ext in AudioFormatUtils.supportedExtensions || ext == "pos") {
                // Example: "ABC123.mp3" becomes "abc123", which is then looked up in the
                // normalised set. Files with other extensions are never touched.
                val md5 = fileName.substringBeforeLast('.').lowercase()
                if (md5 !in normalizedValidMd5s) {
                    // Only deletions that succeed are counted. Files that fail to delete are
                    // skipped silently.
                    if (file.delete()) {
                        deletedCount++
                    }
                }
            }
        }
        return deletedCount
    }

    /**
     * 取得音樂檔案目錄
     */
    fun getMusicDir(): File = quarotiaMusicDir

    /**
     * 合併匯入的歌曲
     * 返回成功匯入數與匯入 ID 對應到保留 ID 的對照。
     */
    fun mergeMusics(importedMusics: List<Music>): MusicMergeResult {
        musicsLock.withLock {
            val musicsFile = File(quarotiaDataDir, "musics.json")
            // A missing file counts as an empty catalogue. If the file is unreadable, the list is
            // also empty, and the write below is refused.
            val existingMusics = _readJson<List<Music>>(
                musicsFile,
                object : TypeToken<List<Music>>() {}.type
            )?.toMutableList() ?: mutableListOf()
            // The merge needs at most one existing entry per MD5; otherwise existingIdsByMd5 would
            // pick an arbitrary survivor. It refuses to run until loadMusics has persisted its
            // deduplication.
            if (deduplicateMusicsByMd5(existingMusics).musics.size != existingMusics.size) {
                throw IOException("現有音樂資料尚未完成 MD5 去重")
            }
            val existingIds = LinkedHashSet<String>()
            existingMusics.forEach { existingIds.add(it.id) }
            val existingIdsByMd5 = LinkedHashMap<String, String>()
            existingMusics.forEach { music ->
                normalizedMusicMd5(music.md5)?.let { existingIdsByMd5.putIfAbsent(it, music.id) }
            }
            val idMapping = LinkedHashMap<String, String>()
            var importedCount = 0

            // Matching order is id first, then MD5. Example: existing {id a, md5 X}; imports
            // {a,…}→a, {b, md5 X}→a, {c, md5 Y}→c, and c is appended with importedCount 1.
            for (music in importedMusics) {
                if (music.id in existingIds) {
                    idMapping[music.id] = music.id
                    continue
                }
                val normalizedMd5 = normalizedMusicMd5(music.md5)
                val survivorId = normalizedMd5?.let { existingIdsByMd5[it] }
                if (survivorId != null) {
                    idMapping[music.id] = survivorId
                    continue
                }
                existingMusics.add(music)
                existingIds.add(music.id)
                if (normalizedMd5 != null) {
                    // The new MD5 is recorded straight away, so a later import in the same batch
                    // with the same MD5 maps to this song instead of being appended again.
                    existingIdsByMd5[normalizedMd5] = music.id
                }
                idMapping[music.id] = music.id
                importedCount++
            }

            // When every import maps to an existing song, nothing is written, even if musics.json
            // is currently flagged.
            if (importedCount > 0) {
                _atomicWriteJson(musicsFile, existingMusics)
                musicsCache = existingMusics
            }

            return MusicMergeResult(importedCount, idMapping)
        }
    }

    // ==================== 播放清單 ====================

    /**
     * 儲存播放清單
     */
    fun savePlaylists(playlists: List<Playlist>) {
        playlistsLock.withLock {
            // A failed write, or a refusal because playlists.json is flagged, throws out of here
            // and leaves the cache unchanged.
            _atomicWriteJson(File(quarotiaDataDir, "playlists.json"), playlists)
            playlistsCache = playlists
        }
    }

    /**
     * 讀取播放清單
     */
    fun loadPlaylists(): List<Playlist> {
        playlistsLock.withLock {
            playlistsCache?.let { return it }
            val file = File(quarotiaDataDir, "playlists.json")
            val playlists = _readJson<List<Playlist>>(file, object : TypeToken<List<Playlist>>() {}.type)
                ?: emptyList()
            // Caches only a clean read, as loadHistory does, so an unreadable file is not stored
            // in the cache as an empty list.
            if (_metadataReadSucceeded(file.name)) {
                playlistsCache = playlists
            }
            return playlists
        }
    }

    // ==================== 排程 ====================

    /**
     * 儲存排程列表
     */
    fun saveSchedules(schedules: List<Schedule>) {
        schedulesLock.withLock {
            // Same contract as savePlaylists: it throws on refusal or I/O failure, and the cache
            // changes only after a committed write.
            _atomicWriteJson(File(quarotiaDataDir, "schedules.json"), schedules)
            schedulesCache = schedules
        }
    }

    /**
     * 讀取排程列表
     */
    fun loadSchedules(): List<Schedule> {
        schedulesLock.withLock {
            schedulesCache?.let { return it }
            val file = File(quarotiaDataDir, "schedules.json")
            val schedules = _readJson<List<Schedule>>(file, object : TypeToken<List<Schedule>>() {}.type)
                ?: emptyList()
            // Same contract as loadPlaylists: a failed read is returned as an empty list but is
            // not cached.
            if (_metadataReadSucceeded(file.name)) {
                schedulesCache = schedules
            }
            return schedules
        }
    }

    // ==================== 歌曲快取 ====================

    /**
     * 快取的歌曲列表；讀取時依 MD5 去重並清理孤立檔案
     */
    fun loadMusics(): List<Music> {
        musicsLock.withLock {
            // Deduplication and orphan cleanup run only on the first load after the cache is
            // empty, not on every call.
            musicsCache?.let { return it }
            val file = File(quarotiaDataDir, "musics.json")
            // Checked before reading because a missing file also yields an empty list. Without
            // this check, the cleanup below would treat every audio file as an orphan.
            val hadExistingFile = file.exists()
            var musics = _readJson<List<Music>>(file, object : TypeToken<List<Music>>() {}.type)
                ?: emptyList()
            val verifiedMusics = deduplicateMusicsByMd5(musics)
            val readSucceeded = _metadataReadSucceeded(file.name)
            // Deduplication is persisted only from a clean read, because a flagged file would be
            // refused anyway.
            if (verifiedMusics.musics.size != musics.size && readSucceeded) {
                Logger.warning("偵測到重複 MD5 的音樂記錄，已保留每個 MD5 的第一筆", TAG)
                try {
                    // References in playlists, schedules and history are remapped before
                    // musics.json is rewritten. This call takes the other three locks while
                    // musicsLock is held, keeping the global lock order.
                    _remapDeduplicatedMusicReferences(verifiedMusics.duplicateIdToSurvivorId)
                    _atomicWriteJson(file, verifiedMusics.musics)
                    // The deduplicated list replaces the one in memory only if both steps succeed.
                    // If either fails, the original list with duplicates is cached and returned,
                    // although remaps that already ran stay saved.
                    musics = verifiedMusics.musics
                } catch (error: Exception) {
                    Logger.error("持久化 MD5 去重結果失敗", TAG, error)
                }
            }
            if (readSucceeded) {
                musicsCache = musics
            }

            // 僅在 musics.json 已存在且讀取成功時清理孤立檔案
            if (hadExistingFile && readSucceeded) {
                // Null MD5s are dropped. An existing file that holds an empty list makes every
                // managed audio file and .pos file an orphan.
                val validMd5s = musics.mapNotNull { it.md5 }.toSet()
                val deletedCount = cleanupOrphanedFiles(validMd5s)
                if (deletedCount > 0) {
                    Logger.info("已清理 $deletedCount 個孤立音樂檔案")
                }
            }

            return musics
        }
    }

    // ==================== Metadata 修復 ====================

    /**
     * 備份並重建無法解析的 metadata：musics.json 依磁碟上的音訊檔重建，其餘重建為空清單。
     * 成功時回傳已重建的檔名。
     */
    fun repairUnreadableMetadata(): Result<Set<String>> = runCatching {
        // Holds all four locks, in the shared order, so no other load or save can run between
        // recovery and rebuild.
        musicsLock.withLock {
            playlistsLock.withLock {
                schedulesLock.withLock {
                    historyLock.withLock {
                        // A sorted snapshot fixes the order in which files are processed. Files
                        // only in writeProtectedMetadataFiles are not included and stay blocked
                        // until a clean read.
                        val unreadable = unreadableMetadataFiles.toCollection(TreeSet<String>())
                        if (unreadable.isEmpty()) {
                            emptySet<String>()
                        } else {
                            val recoveredMusics =
                                if (unreadable.contains("musics.json")) _recoverMusicsFromDisk() else emptyList()
                            val rebuilt = sortedSetOf<String>()
                            try {
                                for (fileName in unreadable) {
                                    val file = File(quarotiaDataDir, fileName)
                                    if (file.isFile) {
                                        // Keeps the broken bytes beside the original. A backup
                                        // from an earlier repair is overwritten.
                                        file.copyTo(File(quarotiaDataDir, "$fileName.corrupt.bak"), overwrite = true)
                                    }
                                    // musics.json gets the recovered list; the other files become
                                    // an empty JSON array.
                                    val json = if (fileName == "musics.json") gson.toJson(recoveredMusics) else "[]"
                                    // Writes through AtomicFile directly because _atomicWriteJson
                                    // would refuse this file while it is still flagged.
                                    val atomicFile = AtomicFile(file)
                                    val stream = atomicFile.startWrite()
                                    try {
                                        stream.write(json.toByteArray(Charsets.UTF_8))
                                        stream.fd.sync()
                                        atomicFile.finishWrite(stream)
                                    } catch (e: Exception) {
                                        atomicFile.failWrite(stream)
                                        throw IOException("重建 $fileName 失敗", e)
                                    }
                                    // Flags are cleared only after finishWrite commits. A failure
                                    // here aborts the loop, and files rebuilt before it stay
                                    // rebuilt.
                                    unreadableMetadataFiles.remove(fileName)
                                    writeProtectedMetadataFiles.remove(fileName)
                                    // The caches are set to match what was just written, so the
                                    // next load does not read the file again.
                                    when (fileName) {
                                        "history.json" -> historyCache = emptyList()
                                        "playlists.json" -> playlistsCache = emptyList()
                                        "schedules.json" -> schedulesCache = emptyList()
                                        "musics.json" -> {
                                            musicsCache = recoveredMusics
                                            Logger.info("已從磁碟重建 ${recoveredMusics.size} 首音樂記錄")
                                        }
                                    }
                                    rebuilt.add(fileName)
                                }
                            } finally {
                                // Runs in finally, so files rebuilt before a failure are still
                                // logged. The exception still propagates to runCatching.
                                if (rebuilt.isNotEmpty()) {
                                    Logger.success("已備份並重建損壞的 metadata: ${rebuilt.joinToString()}")
                                }
                            }
                            rebuilt
                        }
                    }
                }
            }
        }
    }

    /**
     * 重新讀取各 metadata 檔後，回傳無法解析的檔名
     */
    fun unreadableMetadataFileNames(): Set<String> {
        musicsLock.withLock {
            // The results are discarded; each read exists only to refresh the flag sets for its
            // file.
            _readJson<List<Music>>(File(quarotiaDataDir, "musics.json"), object : TypeToken<List<Music>>() {}.type)
        }
        playlistsLock.withLock {
            _readJson<List<Playlist>>(
                File(quarotiaDataDir, "playlists.json"),
                object : TypeToken<List<Playlist>>() {}.type
            )
        }
        schedulesLock.withLock {
            _readJson<List<Schedule>>(
                File(quarotiaDataDir, "schedules.json"),
                object : TypeToken<List<Schedule>>() {}.type
            )
        }
        historyLock.withLock {
            _readJson<List<HistoryItem>>(
                File(quarotiaDataDir, "history.json"),
                object : TypeToken<List<HistoryItem>>() {}.type
            )
        }
        // Only parse failures are reported. Files blocked by I/O errors stay in
        // writeProtectedMetadataFiles and are not listed.
        return unreadableMetadataFiles.toCollection(TreeSet<String>())
    }

    // ==================== 底層方法 ====================

    private fun <T> _atomicWriteJson(file: File, data: T) {
        // This guard is what stops an empty list, built from a failed read, from replacing a file
        // that still holds data.
        if (unreadableMetadataFiles.contains(file.name) || writeProtectedMetadataFiles.contains(file.name)) {
            Logger.error("拒絕覆寫無法讀取的 metadata: ${file.name}", TAG)
            throw IOException("拒絕覆寫無法讀取的 ${file.name}")
        }
        // AtomicFile commits with a rename, so readers see either the old content or the new
        // content, never a partial write.
        val atomicFile = AtomicFile(file)
        val stream = atomicFile.startWrite()
        try {
            stream.write(gson.toJson(data).toByteArray(Charsets.UTF_8))
            stream.fd.sync()
            atomicFile.finishWrite(stream)
        } catch (e: Exception) {
            // failWrite discards the partial output and leaves the previous file in place. The
            // error is rethrown as IOException, whatever its original type.
            atomicFile.failWrite(stream)
            Logger.error("寫入 ${file.name} 失敗", TAG, e)
            throw IOException("寫入 ${file.name} 失敗", e)
        }
    }

    private fun <T> _readJson(file: File, type: Type): T? {
        // A missing file is not an error: both flags are cleared, and callers treat it as an empty
        // list.
        if (!file.exists()) {
            unreadableMetadataFiles.remove(file.name)
            writeProtectedMetadataFiles.remove(file.name)
            return null
        }
        // 讀取發生 I/O 錯誤時標記為寫入保護，避免之後覆寫原檔。
        val text: String = try {
            file.readText()
        } catch (e: Exception) {
            // An I/O failure only marks the file write-protected; it does not add it to the
            // unreadable set. A previous unreadable flag is left as it was.
            writeProtectedMetadataFiles.add(file.name)
            Logger.error("讀取 ${file.name} 時發生 I/O 錯誤", TAG, e)
            return null
        }
        return try {
            // Blank text is treated as corruption and not as an empty list, so the file is flagged
            // unreadable.
            if (text.isBlank()) {
                error("${file.name} 內容為空")
            }
            // A body of JSON null decodes to null, which is also treated as corruption.
            val decoded: T = gson.fromJson<T>(text, type)
                ?: error("${file.name} 內容不是有效清單")
            // Only a successful decode clears both flags, which lets the file be written again.
            unreadableMetadataFiles.remove(file.name)
            writeProtectedMetadataFiles.remove(file.name)
            decoded
        } catch (e: Exception) {
            Logger.error("讀取 ${file.name} 失敗", TAG, e)
            // Parse failures go only into the unreadable set, which is the set
            // repairUnreadableMetadata rebuilds.
            unreadableMetadataFiles.add(file.name)
            null
        }
    }

    private fun _metadataReadSucceeded(fileName: String): Boolean {
        // True only when the most recent read of this file raised neither kind of flag.
        return !unreadableMetadataFiles.contains(fileName) && !writeProtectedMetadataFiles.contains(fileName)
    }

    /** 將音訊檔改名為「md5.副檔名」，並先遷移其播放位置檔。 */
    @Throws(IOException::class)
    private fun _canonicalizeManagedAudio(file: File, md5: String, ext: String): File {
        // The position file is moved first, while the audio still has its old base name for
        // matching. Example: "song.MP3" with md5 abc and ext mp3 moves "song.pos" to "abc.pos",
        // then renames the audio to "abc.mp3".
        _migrateLegacyPositionFile(file.name, md5)
        val canonicalName = "$md5.$ext"
        if (file.name == canonicalName) {
            return file
        }
        val target = File(quarotiaMusicDir, canonicalName)
        // An existing target is never overwritten; recovery stops instead.
        if (target.exists()) {
            throw IOException("規範化音訊檔名失敗，目標已被其他內容佔用: ${file.name} -> $canonicalName")
        }
        if (!file.renameTo(target)) {
            throw IOException("規範化音訊檔名失敗: ${file.name} -> $canonicalName")
        }
        return target
    }

    /** 以舊音訊檔名對應的 .pos 檔（不分大小寫）改名為「md5.pos」；規範檔已存在時保留規範檔。 */
    @Throws(IOException::class)
    private fun _migrateLegacyPositionFile(audioFileName: String, md5: String) {
        // Built from the audio file's base name. When the audio already has its canonical name,
        // this equals the canonical name, gets filtered out below, and nothing happens.
        val legacyPositionName = audioFileName.substringBeforeLast('.') + ".pos"
        val canonicalFile = File(quarotiaMusicDir, "$md5.pos")
        val files = quarotiaMusicDir.listFiles()
            ?: throw IOException("無法讀取音訊目錄，中止復原: ${quarotiaMusicDir.absolutePath}")
        val legacyFiles = files
            .filter { it.isFile && it.name.equals(legacyPositionName, ignoreCase = true) }
            .filter { it.name != canonicalFile.name }
        if (legacyFiles.isNotEmpty()) {
            // Two entries that match only when case is ignored, such as "song.pos" and "SONG.POS",
            // make the choice ambiguous, so recovery is aborted.
            if (legacyFiles.size > 1) {
                throw IOException("播放位置檔名歧義，中止復原: " + legacyFiles.joinToString { it.name })
            }
            val legacyFile = legacyFiles.single()
            // On conflict the canonical position is kept and the legacy file is left where it is.
            if (canonicalFile.exists()) {
                Logger.warning("播放位置衝突，保留規範檔: ${canonicalFile.name}")
                return
            }
            if (!legacyFile.renameTo(canonicalFile)) {
                throw IOException("規範化播放位置檔名失敗: ${legacyFile.name} -> ${canonicalFile.name}")
            }
        }
    }

    /** 逐塊比對兩個檔案的位元組內容。 */
    private fun _hasIdenticalContent(first: File, second: File): Boolean {
        return try {
            // A length mismatch answers without opening either file.
            if (first.length() != second.length()) {
                return false
            }
            val buffer = ByteArray(CONTENT_COMPARE_BUFFER_SIZE)
            val otherBuffer = ByteArray(CONTENT_COMPARE_BUFFER_SIZE)
            FileInputStream(first).use { input ->
                FileInputStream(second).use { otherInput ->
                    var identical = true
                    while (identical) {
                        val read = _readChunk(input, buffer)
                        // Both chunks fill completely until the end of the file. Since the lengths
                        // already matched, different counts only happen if a file changes during
                        // the comparison.
                        if (read != _readChunk(otherInput, otherBuffer)) {
                            identical = false
                            continue
                        }
                        // A zero count on both streams means both reached the end with every byte
                        // equal.
                        if (read == 0) {
                            break
                        }
                        for (i in 0 until read) {
                            if (buffer[i] != otherBuffer[i]) {
                                identical = false
                                break
                            }
                        }
                    }
                    identical
                }
            }
        } catch (e: Exception) {
            Logger.error("比對音訊內容失敗: ${first.name} / ${second.name}", TAG, e)
            false
        }
    }

    /** 盡量填滿緩衝區，回傳實際讀到的位元組數（到檔尾時可能較少）。 */
    @Throws(IOException::class)
    private fun _readChunk(input: InputStream, buffer: ByteArray): Int {
        var total = 0
        while (total < buffer.size) {
            // A single read may return fewer bytes than requested, so the loop continues until the
            // buffer is full or the stream ends.
            val read = input.read(buffer, total, buffer.size - total)
            // A negative value marks the end of the stream. The total gathered so far is returned,
            // and it is 0 only at the end.
            if (read < 0) {
                break
            }
            total += read
        }
        return total
    }

    /**
     * 依音樂目錄中受支援的音訊檔重建音樂記錄：同一 MD5 只保留一個檔案（優先保留已規範命名者），
     * 其餘內容相同的檔案刪除後，將保留的檔案改為規範檔名。
     */
    private fun _recoverMusicsFromDisk(): List<Music> {
        // Failing to list the directory aborts the whole repair, because an empty result would
        // rebuild musics.json with no songs.
        val files = quarotiaMusicDir.listFiles()
            ?: throw IOException("無法讀取音訊目錄，中止復原: ${quarotiaMusicDir.absolutePath}")
        // The title prefix comes from a string resource.
        val titlePrefix = context.getString(2131755404)
        val filesByName = files.filter { it.isFile }.associateBy { it.name }
        // Sorting by name fixes the fallback survivor in each MD5 group: when no file has the
        // canonical name, the alphabetically first file is kept.
        val candidates = filesByName.keys.sorted().mapNotNull { name ->
            val ext = name.substringAfterLast('.', "").lowercase()
            if (ext in AudioFormatUtils.supportedExtensions) ManagedAudioCandidate(name, ext) else null
        }
        val hashedFiles = candidates.map { candidate ->
            val file = filesByName.getValue(candidate.sourceName)
            // A file that cannot be hashed aborts recovery instead of being skipped, so no song is
            // silently dropped.
            val md5 = FileHasher.md5(file)
                ?: throw IOException("無法計算音訊 MD5，中止復原: " + candidate.sourceName)
            Triple(file, md5, candidate.ext)
        }
        val recovered = ArrayList<Music>()
        // Groups by content hash only. Copies with different extensions fall into one group, and
        // the survivor's extension is kept.
        for ((md5, group) in hashedFiles.groupBy { it.second }) {
            val survivorIndex = group.indexOfFirst { (file, _, ext) -> file.name == "$md5.$ext" }
                .takeIf { it >= 0 } ?: 0
            val (survivor, _, survivorExt) = group[survivorIndex]
            group.forEachIndexed { index, (duplicate, _, _) ->
                if (index != survivorIndex) {
                    // The byte comparison guards against two different contents sharing an MD5
                    // before a copy is deleted.
                    if (!_hasIdenticalContent(duplicate, survivor)) {
                        throw IOException("MD5 相同但內容不同，中止復原: ${duplicate.name} / ${survivor.name}")
                    }
                    // Moves the duplicate's position file to md5.pos before the duplicate is
                    // deleted. If a canonical position file already exists, it is kept.
                    _migrateLegacyPositionFile(duplicate.name, md5)
                    // Files deleted earlier in the loop are not restored if a later step throws.
                    if (!duplicate.delete()) {
                        throw IOException("刪除重複音訊檔失敗: ${duplicate.name}")
                    }
                    Logger.warning("已刪除內容重複的音訊檔: ${duplicate.name}")
                }
            }
            val canonicalFile = _canonicalizeManagedAudio(survivor, md5, survivorExt)
            // Example: md5 "0123456789abcdef…" gives the title prefix followed by "01234567".
            val title = "$titlePrefix ${md5.take(8)}"
            recovered.add(
                Music(
                    title = title,
                    size = canonicalFile.length(),
                    md5 = md5,
                    fileExtension = survivorExt
                )
            )
        }
        // Sorted by title, which in practice means by MD5 prefix, since all titles share one
        // prefix.
        return recovered.sortedBy { it.title }
    }

    /** 將播放清單、排程與播放歷史中被去重的音樂 ID 換成保留的 ID。 */
    @Throws(IOException::class)
    private fun _remapDeduplicatedMusicReferences(duplicateIdToSurvivorId: Map<String, String>) {
        // An empty map means nothing was deduplicated, so the other files are neither read nor
        // written.
        if (duplicateIdToSurvivorId.isEmpty()) {
            return
        }
        // May return the cache. If that read failed, the flag check below aborts before anything
        // is written.
        val playlists = loadPlaylists()
        if (!_metadataReadSucceeded("playlists.json")) {
            throw IOException("無法讀取 playlists.json，中止 MD5 去重")
        }
        // Example: with map {b→a}, the playlist [b,c] becomes [a,c]. IDs not in the map are kept
        // as they are.
        val remappedPlaylists = playlists.map { playlist ->
            playlist.copy(musicIds = playlist.musicIds.map { duplicateIdToSurvivorId[it] ?: it })
        }
        // Data-class equality avoids a write when no playlist refers to a removed ID.
        if (remappedPlaylists != playlists) {
            savePlaylists(remappedPlaylists)
        }

        val schedules = loadSchedules()
        if (!_metadataReadSucceeded("schedules.json")) {
            throw IOException("無法讀取 schedules.json，中止 MD5 去重")
        }
        val remappedSchedules = schedules.map { schedule ->
            schedule.copy(
                musicId = schedule.musicId?.let { duplicateIdToSurvivorId[it] ?: it },
                selectedMusicIds = schedule.selectedMusicIds.map { duplicateIdToSurvivorId[it] ?: it }
            )
        }
        if (remappedSchedules != schedules) {
            saveSchedules(remappedSchedules)
        }

        // Holds historyLock over the load, the remap and the save, so no history entry added in
        // between is lost. The nested lock calls re-enter because the lock is reentrant.
        historyLock.withLock {
            val history = loadHistory()
            if (!_metadataReadSucceeded("history.json")) {
                throw IOException("無法讀取 history.json，中止 MD5 去重")
            }
            val remappedHistory = history.map { item ->
                if (item.type == HistoryItemType.music) {
                    item.copy(itemId = duplicateIdToSurvivorId[item.itemId] ?: item.itemId)
                } else {
                    item
                }
            }
            // saveHistory reports failure as false, so it is turned into an IOException here. That
            // makes loadMusics skip rewriting musics.json.
            if (remappedHistory != history && !saveHistory(remappedHistory)) {
                throw IOException("重映射播放歷史音樂引用失敗")
            }
        }
    }
}
