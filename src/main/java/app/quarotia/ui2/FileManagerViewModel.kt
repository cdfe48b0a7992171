/*
 * Scans the storage manager's music directory for audio files and pairs each one with a music
 * record through a key computed from the file. The result is published through state flows as a
 * file list, a readable total size and a pretty-printed JSON export of music records, playlists,
 * schedules and history. loadFiles does the scan on the IO dispatcher, then writes the flows and
 * calls saveStateJson back on viewModelScope's dispatcher. deleteMusic removes one audio file and
 * its .pos sidecar.
 */
package app.quarotia.ui2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.quarotia.services.Logger
import app.quarotia.services.StorageManager
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.PlaylistViewModel
import app.quarotia.viewmodels.ScheduleViewModel
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileManagerViewModel(application: Application) : AndroidViewModel(application) {
    
    private val musicRepository = MusicViewModel.musicCache.getInstance(application)
    private val playlistRepository = PlaylistViewModel.factory.getInstance(application)
    private val historyRepository = ScheduleViewModel.factory.getInstance(application)
    private val storageManager = StorageManager.getInstance(application)
    
    // 直接使用音樂目錄
    private val musicDir = storageManager.musicDir
    
    // 檔案列表
    private val _fileList = MutableStateFlow<List<DownloadedFile>>(emptyList())
    /**
     * Only loadFiles writes this list, newest first. After deleteMusic it stays stale until
     * loadFiles runs again.
     */
    val fileList = _fileList
    
    // 總大小
    private val _totalSize = MutableStateFlow("0 B")
    val totalSize = _totalSize
    
    // 狀態訊息（用於存儲 JSON）
    private val _statusMessage = MutableStateFlow("")
    val statusMessage = _statusMessage
    
    // 錯誤訊息
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage = _errorMessage
    
    /**
     * 刪除音樂檔案
     */
    fun deleteMusic(file: DownloadedFile): Boolean {
        // The return value of delete() is ignored and success is judged by the file no longer
        // existing, so a path that was already gone counts as deleted.
        val musicFile = File(file.path)
        musicFile.delete()
        var isDeleted = !musicFile.exists()
        
        // On failure the .pos file is left in place, so it still matches the audio that remains.
        if (!isDeleted) {
            Logger.error("刪除音訊失敗，保留播放位置與下載狀態: ${file.filename}", "FileMgr")
            return false
        }
        
        // 刪除關聯的播放位置檔案
        val posFile = File(musicDir, "${file.md5}.pos")
        if (posFile.exists()) {
            // A failure here is only logged, and the method still returns true because the audio
            // itself is gone.
            if (!posFile.delete()) {
                Logger.warning("無法刪除播放位置檔案: ${posFile.name}", "FileMgr")
            }
        }
        
        return true
    }
    
    /**
     * 產生匯出 JSON 並存入狀態訊息
     */
    private fun saveStateJson() {
        // Any exception from the repositories or Gson is caught here and replaced with fixed
        // fallback text, so it never reaches loadFiles.
        try {
            val exportData = QuarotiaExportData(
                musics = musicRepository.getMusicForPlaylist(),
                playlists = playlistRepository.playlistsSource.value,
                schedules = historyRepository.schedulesSource.value,
                history = storageManager.loadHistory()
            )
            val gson = GsonBuilder().setPrettyPrinting().create()
            val jsonString = gson.toJson(exportData)
            _statusMessage.value = jsonString
        } catch (e: Exception) {
            Logger.error("加載 JSON 失敗", "FileMgr", e)
            _statusMessage.value = "Failed to load JSON"
        }
    }
    
    /**
     * 加載檔案列表
     */
    fun loadFiles() {
        // The work runs in viewModelScope, so it is cancelled with the ViewModel. If the IO block
        // throws, all flows keep their previous values.
        viewModelScope.launch {
            try {
                val files = withContext(Dispatchers.IO) {
                    // 載入所有音樂記錄
                    val allTracks = musicRepository.getMusicForPlaylist()
                    val tracksMap = allTracks.associateBy { it.md5 }
                    
                    val directory = musicDir
                    if (!directory.exists()) {
                        Logger.info("Quarotia 音樂目錄不存在: ${directory.absolutePath}")
                        // A missing directory yields an empty list, which still clears fileList,
                        // sets the size to "0 B" and rebuilds the JSON.
                        return@withContext emptyList()
                    }
                    
                    // 取得所有音訊檔案
                    val musicFiles = directory.listFiles { _, filename ->
                        val ext = filename.substringAfterLast(".", "").lowercase()
                        // The text after the last dot is lower-cased first, so "Song.MP3" matches,
                        // while a name with no dot gives an empty extension and is skipped. A null
                        // result from listFiles becomes an empty array.
                        val extensions = listOf(
                            "mp3", "m4a", "aac", "ogg", "opus", "wav", "flac",
                            "mp4", "mp2", "mkv", "webm"
                        )
                        extensions.any { it == ext }
                    } ?: emptyArray()
                    
                    Logger.info("📁 FileManager: 找到 ${musicFiles.size} 個音訊檔案")
                    Logger.info("📁 FileManager: 載入了 ${allTracks.size} 條音樂記錄")
                    
                    // 檢查有多少檔案沒有音樂記錄
                    var unrecordedCount = 0
                    
                    val downloadedFiles = musicFiles.map { file ->
                        val actualMd5 = D2.k_2.f0(file)
                        // Files are matched by computed key, not by filename. If two records share
                        // a key, associateBy keeps the last one. A file with no record gets a null
                        // track and is counted as unrecorded.
                        val track = tracksMap[actualMd5]
                        
                        if (track == null) {
                            unrecordedCount++
                        }
                        
                        DownloadedFile(
                            filename = file.name,
                            path = file.absolutePath,
                            md5 = actualMd5,
                            size = file.length(),
                            lastModified = file.lastModified(),
                            track = track, // null 表示沒有對應記錄
                            formattedSize = formatSize(file.length()),
                            formattedDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(
                                Date(file.lastModified())
                            )
                        )
                    }.sortedByDescending { it.lastModified } // 最新的在前
                    
                    // This sum is used only for logging. The published total is computed again
                    // after switching back from IO.
                    val totalSize = downloadedFiles.sumOf { it.size }
                    Logger.info("📁 FileManager: 載入了 ${downloadedFiles.size} 個檔案，總大小: ${formatSize(totalSize)}")
                    if (unrecordedCount > 0) {
                        Logger.warning("⚠️ FileManager: 有 ${unrecordedCount} 個檔案沒有關聯的音樂記錄")
                    }
                    
                    downloadedFiles
                }
                
                _fileList.value = files
                
                // 計算總大小
                val totalSizeBytes = files.sumOf { it.size }
                _totalSize.value = formatSize(totalSizeBytes)
                
                // 存儲 JSON 狀態
                saveStateJson()
                
                Logger.info("檔案管理器：找到 ${files.size} 個檔案，總大小：${_totalSize.value}")
                
            } catch (e: Exception) {
                Logger.error("加載檔案列表失敗", "FileMgr", e)
            }
        }
    }
    
    /**
     * 格式化檔案大小
     */
    private fun formatSize(sizeInBytes: Long): String {
        return when {
            // Integer division truncates, so 1536 bytes give "1 KB" and 5,000,000 bytes give "4
            // MB". Negative sizes fall into this bytes branch.
            sizeInBytes < 1024 -> "$sizeInBytes B"
            sizeInBytes < 1024 * 1024 -> "${sizeInBytes / 1024} KB"
            sizeInBytes < 1024 * 1024 * 1024 -> "${sizeInBytes / (1024 * 1024)} MB"
            else -> "${sizeInBytes / (1024 * 1024 * 1024)} GB"
        }
    }
}
