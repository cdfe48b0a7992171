/*
 * Downloads one music record's audio file, checks it and hands it to storage, while publishing
 * per-track progress, error text and completion events as flows. downloadWithRefresh runs the
 * pipeline in order: it rejects a second run for the same id, optionally refreshes metadata
 * through a search, validates the MD5 and extension, and reuses a local file whose hash already
 * matches. Otherwise it streams the audio to a cache temp file through downloadFileToTemp, rejects
 * small server status bodies, verifies the MD5, persists metadata and only then saves the file.
 * activeDownloads is the shared state: an id's presence marks a running download, and
 * cancelDownload removing it stops the streaming loop at its next chunk.
 * downloadWithRefreshAndCallbacks wraps the pipeline, runs callbacks on Main and always emits the
 * id on downloadFinished.
 */
package app.quarotia.services

import android.content.Context
import app.quarotia.models.Music
import app.quarotia.models.SearchRequest
import app.audio.AudioFormatUtils
import fileutil.FileHasher
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * 下載管理服務 🦦
 * 
 * 負責管理所有下載相關的邏輯，包括：
 * - 檔案下載（從 HTTP 下載到本地）
 * - MD5 校驗（本地已有 MD5 匹配的檔案時跳過下載）
 * - 自動更新音樂元數據（從服務器獲取最新資訊）
 * - 防止同一音樂重複下載
 * - 進度追蹤與錯誤處理
 * 
 * 核心特性：
 * - Singleton 模式：全局唯一實例
 * - MD5 驗證：下載完成後自動校驗檔案完整性
 * - 進度監控：即時上報下載進度（0-1 之間的小數）
 * 
 * 技術亮點：
 * - 使用 OkHttp 進行 HTTP 下載
 * - 下載到臨時檔案，驗證後再交由 StorageManager 儲存
 * - 使用 StateFlow 實現響應式進度更新
 */
class DownloadManager(
    private val context: Context,
    private val apiService: ApiService,
    private val storageManager: StorageManager,
    private val client: OkHttpClient,
    private val maxDownloadBytes: Long = MAX_AUDIO_DOWNLOAD_BYTES,
) {
    /**
     * Wires the shared ApiService and StorageManager instances and a new OkHttpClient;
     * maxDownloadBytes keeps its 200 MiB default.
     */
    constructor(context: Context) : this(
        context,
        ApiService.getInstance(),
        StorageManager.getInstance(context),
        OkHttpClient()
    )

    /**
     * 結構化下載錯誤（UI 以 `is` 判別）
     */
    sealed class DownloadError(message: String) : Exception(message) {
        /** 服務器還在處理中 */
        object ServerStillProcessing : DownloadError("Server is still processing")
        /** 服務器處理失敗 */
        object ServerProcessingFailed : DownloadError("Server processing failed")
        /** MD5 驗證失敗 */
        class MD5Mismatch(expected: String, actual: String)
            : DownloadError("MD5 mismatch: expected $expected, got $actual")
        /** 缺少服務器 ID */
        object MissingServerId : DownloadError("Missing server ID")
        /** 缺少 MD5 校驗碼 */
        object EmptyMD5 : DownloadError("Missing MD5")
        /** 無法取得音樂資訊 */
        class CannotFetchInfo(message: String) : DownloadError(message)
        /** 缺少服務器資訊 */
        object MissingServerInfo : DownloadError("Missing server information")
        /** 下載失敗 */
        class DownloadFailed(message: String) : DownloadError(message)
        /** 下載超過大小上限 */
        object FileTooLarge : DownloadError("Download exceeds the size limit")
        /** 音檔格式不在白名單 */
        object UnsupportedAudioFormat : DownloadError("Unsupported audio format")
        /** 已存在相同 MD5 的音樂 */
        object DuplicateMusic : DownloadError("Music with the same MD5 already exists")
    }

    // === 單例 ===

    companion object {
        private const val TAG = "DlMgr"

        /**
         * 單次下載大小上限（位元組）：宣告大小超過即拒絕、串流讀取超過即中止。
         */
        const val MAX_AUDIO_DOWNLOAD_BYTES = 200L * 1024 * 1024

        /** 完成事件緩衝容量 */
        private const val FINISHED_EVENT_BUFFER = 64

        /** 下載串流緩衝區大小（位元組數） */
        private const val DOWNLOAD_BUFFER_BYTES = 8192

        /**
         * 服務器狀態回應主體大小上限（位元組）：小於此大小的下載結果才嘗試解析為狀態 JSON。
         */
        private const val SERVER_STATUS_BODY_MAX_BYTES = 1024L

        /** MD5 格式（32 位 hex），不匹配視為無校驗碼 */
        private val MD5_HEX = Regex("^[0-9a-fA-F]{32}$")

        /**
         * Volatile so a thread on the unlocked fast path sees an instance fully published by
         * another thread.
         */
        @Volatile
        private var instance: DownloadManager? = null

        /**
         * 取得 DownloadManager 單例實例（執行緒安全）
         */
        fun getInstance(context: Context): DownloadManager {
            // Double-checked locking: the second null check inside synchronized stops two racing
            // callers from each building an instance.
            return instance ?: synchronized(this) {
                // The singleton keeps the application context rather than the caller's, since it
                // outlives any single screen.
                instance ?: DownloadManager(context.applicationContext).also { instance = it }
            }
        }
    }

    // === 狀態管理 ===

    /**
     * 下載進度字典
     * - Key: 音樂 ID
     * - Value: 下載進度 (0.0-1.0)
     */
    private val _downloadProgress = MutableStateFlow<Map<String, Float>>(emptyMap())
    /**
     * A track is absent rather than stored as 0 when it has no progress, because updateProgress
     * removes entries at zero or below.
     */
    val downloadProgress: StateFlow<Map<String, Float>> = _downloadProgress

    /**
     * 下載錯誤字典
     */
    private val _downloadErrors = MutableStateFlow<Map<String, String>>(emptyMap())
    val downloadErrors: StateFlow<Map<String, String>> = _downloadErrors

    /**
     * 正在下載的音樂 ID 集合（用於防止重複下載與取消）
     */
    private val activeDownloads = ConcurrentHashMap<String, Boolean>()

    /**
     * 進行中下載集合（供呼叫端使用）
     */
    val inFlight = InFlightSet()

    /**
     * 下載完成事件（攜帶音樂 ID），每次 downloadWithRefreshAndCallbacks 結束時發出。
     */
    private val _downloadFinished = MutableSharedFlow<String>(extraBufferCapacity = FINISHED_EVENT_BUFFER)
    /**
     * tryEmit never suspends; the 64-slot buffer lets events queue for slow collectors, and once
     * it is full further events are dropped.
     */
    val downloadFinished: SharedFlow<String> = _downloadFinished.asSharedFlow()

    // === 下載流程 ===

    /**
     * 小檔案嘗試解析為伺服器狀態 JSON（整檔讀入）：status 為 downloading/failed 時回傳對應錯誤，
     * 大小達 [SERVER_STATUS_BODY_MAX_BYTES] 或無法解析時回傳 null。
     */
    private fun serverStatusError(file: File): DownloadError? {
        // The size check comes before readText so a real audio file is never read whole into
        // memory; a 1023-byte file is parsed, a 1024-byte one is not.
        if (file.length() >= SERVER_STATUS_BODY_MAX_BYTES) return null
        return try {
            // optString yields an empty string when "status" is missing, which falls to the else
            // branch and returns null.
            when (JSONObject(file.readText()).optString("status")) {
                "downloading" -> DownloadError.ServerStillProcessing
                "failed" -> DownloadError.ServerProcessingFailed
                else -> null
            }
        } catch (e: Exception) {
            // Any parse failure, including binary audio data, means the file is treated as audio.
            null // 非 JSON 即非狀態檔
        }
    }

    /**
     * 下載檔案（支援 MD5 校驗）
     * 
     * 完整流程：
     * 1. 防止重複啟動（檢查 activeDownloads）
     * 2. 更新音樂資訊（從服務器獲取最新元數據）
     * 3. 檢查本地檔案是否已存在且 MD5 匹配（避免重複下載）
     * 4. 下載檔案到臨時位置
     * 5. 驗證 MD5 校驗碼
     * 6. 持久化音樂資訊並交由 StorageManager 儲存檔案
     * 
     * @param music 音樂對象
     * @param skipRefresh 是否跳過自動更新
     * @return 下載成功時返回更新後的音樂對象，失敗時返回錯誤
     */
    suspend fun downloadWithRefresh(
        music: Music,
        skipRefresh: Boolean = false
    ): Result<Music> = withContext(Dispatchers.IO) {
        /** 下載失敗時清理狀態並返回錯誤結果 */
        fun fail(error: Exception): Result<Music> {
            // Removing the id lets a later request for the same track start instead of being
            // rejected as a duplicate.
            activeDownloads.remove(music.id)
            updateProgress(music.id, 0f)
            return Result.failure(error)
        }

        Logger.info("開始下載音樂: ${music.title} (ID: ${music.id}, skipRefresh: $skipRefresh)")

        // 1. 防重複：同一音樂已在下載中即拒絕
        // Marks the track as active before any slow work; the same entry doubles as the
        // cancellation flag that downloadFileToTemp polls.
        if (activeDownloads.putIfAbsent(music.id, true) != null) {
            Logger.warning("下載層收到重複請求（閘門外呼叫）: ${music.id}", TAG)
            // Returns directly instead of through fail so the running download keeps its
            // activeDownloads entry and progress.
            return@withContext Result.failure(Exception("Music is already downloading"))
        }

        // Declared outside try so the finally block can delete the temp file on every exit path.
        var tempFile: File? = null
        try {
            updateProgress(music.id, 0f)

            // 本機匯入紀錄（無 serverId）以曲庫來源下載時：不更新、不綁定
            val existingMusic = storageManager.loadMusics().firstOrNull { it.id == music.id }
            // True only when the stored record has no serverId but the incoming one does; for
            // example stored null and incoming "abc" skips the refresh, yet the download URL is
            // still built from "abc".
            val skipServerSync = existingMusic != null &&
                existingMusic.serverId.isNullOrEmpty() && !music.serverId.isNullOrEmpty()
            if (skipServerSync) {
                Logger.info("本機匯入紀錄以曲庫來源下載一次（不更新、不綁定）: ${music.title} (serverId: ${music.serverId})")
            }

            // 2. 條件 refresh
            val currentMusic = if (skipRefresh || skipServerSync || music.serverId.isNullOrEmpty()) {
                music  // 跳過 refresh，使用原始音樂對象
            } else {
                Logger.info("更新音樂中繼資料: ${music.serverId}")
                // The query "id:<serverId>" is sent as a search, and only the first result is
                // used.
                val searchResult = apiService.searchMusic(SearchRequest("id:${music.serverId}"))
                if (searchResult.isFailure) {
                    val reason = searchResult.exceptionOrNull()?.message ?: "Unknown error"
                    return@withContext fail(DownloadError.CannotFetchInfo(reason))
                }
                val refreshed = searchResult.getOrNull()?.results?.firstOrNull()
                    ?: return@withContext fail(DownloadError.CannotFetchInfo("Cannot get music information"))

                Logger.info("音樂狀態: ${refreshed.status}")
                // Only "downloading" and "failed" abort; any other status, including null,
                // continues with the refreshed data.
                when (refreshed.status) {
                    "downloading" -> return@withContext fail(DownloadError.ServerStillProcessing)
                    "failed" -> return@withContext fail(DownloadError.ServerProcessingFailed)
                }

                // The merged object from DownloadMetadata.applyRefresh becomes currentMusic,
                // supplying the MD5, extension and serverId used below.
                val refreshedMusic = DownloadMetadata.applyRefresh(music, refreshed)
                Logger.info("中繼資料已更新，MD5: ${refreshed.md5}")
                refreshedMusic
            }

            // 3. MD5 前置校驗（空或格式錯誤皆視為缺少 MD5）
            val expectedMD5 = currentMusic.md5
            // The expected hash must be exactly 32 hex characters; null, empty or a 31-character
            // value all fail as EmptyMD5.
            if (expectedMD5 == null || !MD5_HEX.matches(expectedMD5)) {
                Logger.error("無法下載：預期 MD5 為空或格式錯誤: ${music.title}")
                return@withContext fail(DownloadError.EmptyMD5)
            }
            // A missing extension defaults to "mp3" for the allowlist check, the existing-file
            // path and the saved file name.
            val audioExt = currentMusic.fileExtension ?: "mp3"
            // 副檔名須在音檔白名單內
            if (AudioFormatUtils.withExtension(expectedMD5, audioExt) == null) {
                // AudioFormatUtils.withExtension returning null is treated as the extension being outside
                // the audio allowlist.
                Logger.error("無法下載：副檔名不在白名單: ${music.title} (${audioExt})")
                return@withContext fail(DownloadError.UnsupportedAudioFormat)
            }

            // 3a. 檔案存在檢查（路徑由 StorageManager 提供）
            val expectedPath = storageManager.getMusicPath(expectedMD5, audioExt)
            // A null path means there is no local candidate, so the code goes straight to
            // downloading.
            if (expectedPath != null) {
                val existingFile = File(expectedPath)
                // md5 may return null, for example for an unreadable file; null never equals the
                // expected hash, so that file is deleted and downloaded again.
                val actualMD5 = FileHasher.md5(existingFile)

                // Comparison ignores case, so an upper-case server hash matches a lower-case
                // computed one.
                if (actualMD5?.equals(expectedMD5, ignoreCase = true) == true) {
                    // Metadata is persisted even when the download is skipped; a missing stored
                    // record fails the whole call.
                    if (!persistMusicMetadata(music.id, currentMusic)) {
                        return@withContext fail(IllegalStateException("找不到音樂記錄，無法儲存下載結果: ${music.id}"))
                    }
                    Logger.success("檔案已存在且 MD5 匹配，跳過下載 (格式: $audioExt)")
                    updateProgress(music.id, 1f)
                    activeDownloads.remove(music.id)
                    return@withContext Result.success(currentMusic)
                }
                // MD5 不匹配，刪除舊檔案
                Logger.warning("檔案 MD5 不匹配，重新下載")
                // The mismatched file is removed before a fresh copy is fetched.
                existingFile.delete()
            }

            // 4. 選擇下載 URL（serverId 存在→服務器下載網址，否則用音樂自帶 URL）
            val downloadUrl = if (currentMusic.serverId.orEmpty().isNotEmpty()) {
                // The non-null assertion follows from the isNotEmpty check just above.
                apiService.getMusicDownloadUrl(currentMusic.serverId!!)
            } else {
                // Without a serverId the record's own URL is fetched.
                currentMusic.url
            }

            Logger.info("開始下載檔案: $downloadUrl")

            // 5. 下載到臨時位置
            val downloadResult = downloadFileToTemp(downloadUrl, music.id)
            // tempFile is assigned here so finally can clean it up; errors from downloadFileToTemp
            // such as FileTooLarge or an HTTP status pass through unchanged, and non-Exception
            // throwables become a generic failure.
            tempFile = downloadResult.getOrNull()
                ?: return@withContext fail((downloadResult.exceptionOrNull() as? Exception) ?: Exception("Download failed"))

            // 5.1 伺服器還在處理或失敗時，主體是狀態檔而不是音檔
            serverStatusError(tempFile)?.let { err -> return@withContext fail(err) }

            // 6. 驗證 MD5
            val actualMD5 = FileHasher.md5(tempFile)
                ?: return@withContext fail(Exception("無法計算 MD5"))

            // The status-body check just before this means a small JSON reply reports
            // ServerStillProcessing or ServerProcessingFailed instead of a confusing MD5Mismatch.
            if (!actualMD5.equals(expectedMD5, ignoreCase = true)) {
                Logger.error("MD5 驗證失敗: 期望 $expectedMD5, 實際 $actualMD5")
                return@withContext fail(DownloadError.MD5Mismatch(expectedMD5, actualMD5))
            }

            // 7. 先持久化音樂資訊，再保存檔案
            if (!persistMusicMetadata(music.id, currentMusic)) {
                // Metadata is written before the file is saved, so a missing record leaves no
                // saved file behind.
                return@withContext fail(IllegalStateException("找不到音樂記錄，無法儲存下載結果: ${music.id}"))
            }

            // The temp file is handed to StorageManager; if it still exists afterwards, finally
            // deletes it.
            val savePath = storageManager.saveMusicFile(tempFile, expectedMD5, audioExt)

            Logger.success("檔案已儲存: $savePath (格式: $audioExt)")
            Logger.info("已更新音樂資訊: MD5=$expectedMD5")

            // 8. 更新狀態和進度
            updateProgress(music.id, 1f)
            // The active flag is cleared only after progress reaches 1, once all steps have
            // succeeded.
            activeDownloads.remove(music.id)

            Result.success(currentMusic)
        } catch (e: Exception) {
            Logger.error("下載失敗: ${e.message}", TAG, e)
            // A DuplicateMusicException thrown by the storage calls is mapped to DuplicateMusic;
            // every other exception is passed through as is.
            fail(if (e is DuplicateMusicException) DownloadError.DuplicateMusic else e)
        } finally {
            // 任何路徑都清除殘留的臨時檔案
            tempFile?.takeIf { it.exists() }?.delete()
        }
    }

    /**
     * 下載並在主執行緒執行回調
     *
     * @param music 音樂對象
     * @param skipRefresh 是否跳過自動更新（傳遞給 downloadWithRefresh）
     * @param onSuccess 下載成功後的回調
     * @param onFailure 下載失敗後的回調（可選）
     * @return 下載成功時返回更新後的音樂對象，失敗時返回錯誤
     */
    suspend fun downloadWithRefreshAndCallbacks(
        music: Music,
        skipRefresh: Boolean = false,
        onSuccess: () -> Unit,
        onFailure: ((Exception) -> Unit)? = null
    ): Result<Music> {
        // downloadWithRefresh catches Exception internally, so failures normally arrive here as a
        // failed Result rather than a throw.
        val result = downloadWithRefresh(music, skipRefresh)
        try {
            // A callback may throw; finally still emits the id, and the exception then propagates
            // to the caller.
            _handleResult(music, result, onSuccess, onFailure)
        } finally {
            // 無論回調是否拋出，都發出完成事件
            _downloadFinished.tryEmit(music.id)
        }
        // The same Result is returned whatever the callbacks did.
        return result
    }

    /**
     * 處理下載結果
     * 
     * @param music 音樂對象
     * @param result 下載結果
     * @param onSuccess 成功回調
     * @param onFailure 失敗回調
     */
    private suspend fun _handleResult(
        music: Music,
        result: Result<Music>,
        onSuccess: () -> Unit,
        onFailure: ((Exception) -> Unit)?
    ) {
        // Both branches clear the progress entry before the callback runs, so getProgress reads 0
        // after completion even on success.
        if (result.isSuccess) {
            Logger.info("下載完成: ${music.title}")
            withContext(Dispatchers.Main) {
                updateProgress(music.id, 0f)
            }
            // 在主線程執行回調
            withContext(Dispatchers.Main) {
                onSuccess()
            }
        } else {
            // A non-Exception throwable is replaced by a generic "Unknown error" so onFailure
            // always receives an Exception.
            val error = result.exceptionOrNull() as? Exception ?: Exception("Unknown error")
            Logger.error("下載失敗: ${music.title} - ${error.message}")
            withContext(Dispatchers.Main) {
                updateProgress(music.id, 0f)
            }
            // 在主線程執行回調
            withContext(Dispatchers.Main) {
                // With no onFailure callback nothing runs beyond the log line.
                onFailure?.invoke(error)
            }
        }
    }

    // === Helper Methods ===

    /**
     * 下載檔案到臨時位置
     * 
     * 使用 OkHttp 進行下載，並定期上報進度
     * 
     * @param url 下載 URL
     * @param musicId 音樂 ID（用於進度追蹤）
     * @return 成功時返回臨時檔案路徑
     */
    private suspend fun downloadFileToTemp(
        url: String,
        musicId: String
    ): Result<File> = withContext(Dispatchers.IO) {
        // Kept outside the use block so the catch can delete a partially written file.
        var tempFile: File? = null
        try {
            val request = Request.Builder()
                .url(ServerHosts.resolve(url))
                .build()
            
            // execute() blocks, which is why this runs on Dispatchers.IO; use closes the response
            // on every exit, including the early returns.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // Any non-2xx status fails before a temp file is created.
                    return@withContext Result.failure(
                        Exception("HTTP ${response.code}: ${response.message}")
                    )
                }
                
                val body = response.body ?: return@withContext Result.failure(
                    Exception("Response body is empty")
                )
                
                // 宣告大小先擋（同時作為進度分母），無宣告則下方串流累計兜底
                val declaredLength = body.contentLength()
                // For example, a declared 209,715,201 bytes exceeds 200 × 1024 × 1024 =
                // 209,715,200 and fails without writing anything.
                if (declaredLength > maxDownloadBytes) {
                    Logger.error(
                        "下載宣告大小 $declaredLength bytes 超過上限 $maxDownloadBytes bytes，已中止",
                        TAG
                    )
                    return@withContext Result.failure(DownloadError.FileTooLarge)
                }

                // 創建臨時檔案
                tempFile = File(context.cacheDir, "download_${musicId}_${System.currentTimeMillis()}.tmp")

                // Both streams are closed by use, even when the loop returns early.
                body.byteStream().use { inputStream ->
                    FileOutputStream(tempFile!!).use { fileOutputStream ->
                        val buffer = ByteArray(DOWNLOAD_BUFFER_BYTES)
                        var bytesRead: Int
                        var totalBytesRead = 0L

                        // read returns -1 at end of stream, which ends the loop.
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            // 已被取消（activeDownloads 中已移除）即中止
                            if (!activeDownloads.containsKey(musicId)) {
                                // Cancellation is checked after each read but before the write, so
                                // at most one 8 KiB chunk is read after cancelDownload.
                                Logger.info("下載已取消: $musicId")
                                tempFile!!.delete()
                                return@withContext Result.failure(Exception("Download cancelled"))
                            }

                            // 串流累計兜底：沒有或不可信的宣告大小時仍限制總量
                            totalBytesRead += bytesRead
                            // The chunk that pushes the total past the limit is never written; the
                            // partial file is deleted.
                            if (totalBytesRead > maxDownloadBytes) {
                                Logger.error(
                                    "下載超過上限 $maxDownloadBytes bytes，已中止: $musicId",
                                    TAG
                                )
                                tempFile!!.delete()
                                return@withContext Result.failure(DownloadError.FileTooLarge)
                            }

                            fileOutputStream.write(buffer, 0, bytesRead)

                            // 上報進度
                            if (declaredLength > 0) {
                                // For example, 4,096,000 of 8,192,000 bytes gives 0.5; coerceIn
                                // caps the value at 1 if the server sends more than it declared.
                                // With an unknown or zero length no progress is reported.
                                val progress = totalBytesRead.toFloat() / declaredLength.toFloat()
                                updateProgress(musicId, progress.coerceIn(0f, 1f))
                            }
                        }
                    }
                }
                
                // tempFile was set before streaming began, so it is non-null here.
                Result.success(tempFile!!)
            }
        } catch (e: Exception) {
            // Removes the partial file when the network or disk fails mid-stream.
            tempFile?.delete()
            Result.failure(e)
        }
    }

    /**
     * 持久化下載結果
     * 
     * 經 StorageManager.updateMusic 將下載產生的欄位合併進現有記錄。
     * 
     * @param id 音樂 ID
     * @param updatedMusic 下載後更新過的 Music 物件
     * @return 是否成功（找不到記錄時為 false）
     */
    private fun persistMusicMetadata(id: String, updatedMusic: Music): Boolean =
        storageManager.updateMusic(id) { currentMusic -> DownloadMetadata.mergeDownloadOwnedFields(currentMusic, updatedMusic) }


    /**
     * 統一更新下載進度（進度 <= 0 時移除該項）
     */
    private fun updateProgress(musicId: String, progress: Float) {
        // The map is copied and replaced as a whole so StateFlow sees a new value and emits it.
        _downloadProgress.update { current ->
            val currentProgress = current.toMutableMap()
            // Zero or below means "not tracked", so the key is dropped instead of storing 0.
            if (progress <= 0) {
                currentProgress.remove(musicId)
            } else {
                currentProgress[musicId] = progress
            }
            currentProgress
        }
    }

    // === 公開方法 ===

    /**
     * 取消指定音樂的下載
     * 
     * @param musicId 音樂 ID
     */
    fun cancelDownload(musicId: String) {
        // Only clears the flag; a running stream stops at its next chunk and reports "Download
        // cancelled".
        activeDownloads.remove(musicId)
        updateProgress(musicId, 0f)
        Logger.info("已取消下載: $musicId")
    }

    /**
     * 清除指定音樂的錯誤訊息
     * 
     * @param musicId 音樂 ID
     */
    fun clearError(musicId: String) {
        // The same copy-and-replace pattern as updateProgress, so collectors receive the new map.
        val currentErrors = _downloadErrors.value.toMutableMap()
        currentErrors.remove(musicId)
        _downloadErrors.value = currentErrors
    }

    /**
     * 獲取指定音樂的下載進度
     * 
     * @param musicId 音樂 ID
     * @return 下載進度 (0.0-1.0)，如果沒有下載或已完成則返回 0.0
     */
    fun getProgress(musicId: String): Float {
        // Absent ids, including finished downloads, read as 0.
        return _downloadProgress.value[musicId] ?: 0f
    }

    // === 錯誤管理 ===

    /**
     * 設置錯誤訊息
     */
    fun setError(musicId: String, msg: String) {
        // Entries in the error map come only from setError and clearError; the download pipeline
        // reports failures through its Result instead.
        val currentErrors = _downloadErrors.value.toMutableMap()
        currentErrors[musicId] = msg
        _downloadErrors.value = currentErrors
    }
}
