/*
 * Downloads the APK named by an UpdateInfo into the app cache and reports percentage progress
 * through _downloadProgress. When a SHA-256 is given it verifies the file, then hands it to
 * _installApk on the main dispatcher. While _isDownloading is set, a second call returns false,
 * and the finally block resets both the flag and progress to 0 on every exit, even after success.
 * It returns true after _installApk returns, and false on an HTTP error, an empty body, a hash
 * mismatch or an exception.
 */
package app.quarotia.services

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

suspend fun UpdateMgr.downloadAndInstall(updateInfo: UpdateInfo, context: Context): Boolean = withContext(Dispatchers.IO) {
    if (_isDownloading.value) return@withContext false

    _isDownloading.value = true
    _downloadProgress.value = 0
    Logger.info("開始下載: ${updateInfo.url}", "UpdateMgr")

    try {
        val cacheDir = File(context.cacheDir, "update")
        if (!cacheDir.exists()) cacheDir.mkdirs()
        // Each download overwrites this same fixed file, so the cache holds at most one update
        // APK.
        val apkFile = File(cacheDir, "update.apk")

        val request = Request.Builder().url(ServerHosts.resolve(updateInfo.url)).build()
        val resp = client.newCall(request).execute()

        if (!resp.isSuccessful) {
            Logger.error("下載失敗: HTTP ${resp.code}", "UpdateMgr")
            resp.close()
            return@withContext false
        }

        val body = resp.body ?: run {
            Logger.error("下載失敗: 空響應", "UpdateMgr")
            resp.close()
            return@withContext false
        }

        // OkHttp reports -1 when the size is unknown, and in that case progress stays 0 for the
        // whole download.
        val totalBytes = body.contentLength()
        var downloadedBytes = 0L

        FileOutputStream(apkFile).use { output ->
            body.source().inputStream().use { input ->
                val buffer = ByteArray(8192)
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                    downloadedBytes += bytesRead
                    // The multiplication happens in Long before the division. For example,
                    // 4,000,000 of 8,000,000 bytes gives 400,000,000 / 8,000,000 = 50.
                    _downloadProgress.value = if (totalBytes > 0) {
                        (downloadedBytes * 100 / totalBytes).toInt()
                    } else 0
                }
            }
        }

        Logger.info("下載完成: ${apkFile.length()} bytes", "UpdateMgr")

        // SHA256 校驗 (若有提供則必做)
        val expectedSha = updateInfo.sha256
        if (!expectedSha.isNullOrBlank()) {
            val actualSha = _calculateSha256(apkFile)
            // The hex comparison ignores case, so an uppercase expected digest still matches. A
            // file that does not match is deleted and never reaches _installApk.
            if (!actualSha.equals(expectedSha, ignoreCase = true)) {
                Logger.error("SHA256 驗證失敗: expected=$expectedSha, actual=$actualSha", "UpdateMgr")
                apkFile.delete()
                return@withContext false
            }
            Logger.info("SHA256 驗證通過", "UpdateMgr")
        }

        // 回到主執行緒安裝
        withContext(Dispatchers.Main) {
            _installApk(context, apkFile)
        }

        true
    } catch (e: Exception) {
        Logger.error("下載失敗", "UpdateMgr", e)
        false
    } finally {
        _isDownloading.value = false
        _downloadProgress.value = 0
    }
}
