/*
 * Wraps the Play in-app update API for one activity and turns its install-state callbacks into
 * read-only state flows for download progress and a ready-to-install flag. The listener is
 * registered at construction, so any flow started later through checkForUpdate or
 * checkPendingUpdate reports into the same flows. If the Play query fails, a coroutine fetches a
 * version string over HTTP and compares it as dotted numbers, which drives hasNewVersion and
 * latestVersion instead. For flexible updates, completeUpdate is meant to follow once
 * isUpdateReadyToInstall turns true.
 */
package app.quarotia.services

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.net.toUri
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 應用內更新管理器
 * 負責檢查、下載和安裝應用更新
 */
class InAppUpdateManager(private val activity: Activity) {
    
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    /**
     * Only the web fallback uses this main-thread scope, and the network read is moved to IO
     * inside it, so flow writes and logging happen on the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    
    // 下載進度狀態
    private val _downloadProgress = MutableStateFlow(0)
    /**
     * Holds a percentage from 0 to 100, written only by the listener: it resets to 0 on failure or
     * cancel and is forced to 100 once downloaded.
     */
    val downloadProgress: StateFlow<Int> = _downloadProgress.asStateFlow()
    
    // 更新狀態
    private val _isUpdateReadyToInstall = MutableStateFlow(false)
    /**
     * Set true on DOWNLOADED, either by the listener or by checkPendingUpdate, and cleared on
     * INSTALLED.
     */
    val isUpdateReadyToInstall: StateFlow<Boolean> = _isUpdateReadyToInstall.asStateFlow()
    
    // 是否有新版本可用
    private val _hasNewVersion = MutableStateFlow(false)
    /**
     * Only the web fallback sets this true, because the Play path never touches it; dismissUpdate
     * and openPlayStore clear it.
     */
    val hasNewVersion: StateFlow<Boolean> = _hasNewVersion.asStateFlow()
    
    // 最新版本資訊
    private val _latestVersion = MutableStateFlow<String?>(null)
    /**
     * Stores the raw backend string even when it is not newer than the installed version.
     */
    val latestVersion: StateFlow<String?> = _latestVersion.asStateFlow()
    
    companion object {
        // 版本檢查 API URL
        private const val VERSION_CHECK_URL = "https://api.updates.example/release/ver.dat"
        
        // Play Store URL
        private const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=app.quarotia"
        // Pins the market intent to the store app so that no other handler receives it.
        private const val PLAY_STORE_PACKAGE = "com.android.vending"
    }
    
    // 安裝狀態更新監聽器
    private val installStateUpdatedListener = InstallStateUpdatedListener { state ->
        when (state.installStatus()) {
            // Progress multiplies the Long byte counts before integer division, so 3,000,000 of
            // 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25. A total of 0 skips the write,
            // which avoids dividing by zero.
            InstallStatus.DOWNLOADING -> {
                val bytesDownloaded = state.bytesDownloaded()
                val totalBytes = state.totalBytesToDownload()
                if (totalBytes > 0) {
                    val progress = (bytesDownloaded * 100 / totalBytes).toInt()
                    _downloadProgress.value = progress
                    Logger.info("更新下載進度: $progress%")
                }
            }
            InstallStatus.DOWNLOADED -> {
                Logger.info("更新下載完成，等待安裝")
                _isUpdateReadyToInstall.value = true
                _downloadProgress.value = 100
            }
            InstallStatus.INSTALLED -> {
                Logger.info("更新已安裝")
                _isUpdateReadyToInstall.value = false
                // Once this branch runs, the listener removes itself, and later install states no
                // longer reach these flows.
                unregisterListener()
            }
            InstallStatus.FAILED -> {
                Logger.error("更新下載失敗")
                // The ready flag is left as it was; only the progress bar is reset.
                _downloadProgress.value = 0
            }
            InstallStatus.CANCELED -> {
                Logger.info("用戶取消更新")
                _downloadProgress.value = 0
            }
        }
    }

    init {
        // unregisterListener and the INSTALLED branch are the only places that remove this
        // registration.
        appUpdateManager.registerListener(installStateUpdatedListener)
    }

    /**
     * 檢查是否有可用更新
     * @param launcher ActivityResultLauncher 用於啟動更新流程
     * @param preferImmediate 是否優先嘗試立即更新類型
     */
    fun checkForUpdate(
        launcher: ActivityResultLauncher<IntentSenderRequest>,
        preferImmediate: Boolean = false
    ) {
        Logger.info("檢查應用更新...")
        
        // The query is asynchronous, so this method returns before any decision is made. Only
        // UPDATE_AVAILABLE leads to a flow. For example, with preferImmediate false, FLEXIBLE
        // disallowed and IMMEDIATE allowed, the chosen type is IMMEDIATE.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                Logger.info("發現新版本: ${info.availableVersionCode()}")
                
                // 決定使用哪種更新類型
                val updateType = if (preferImmediate) {
                    // 優先立即更新（若可用），否則彈性更新；都不行就不執行，避免非對應類型啟動
                    if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) AppUpdateType.IMMEDIATE
                    else if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) AppUpdateType.FLEXIBLE
                    else null
                } else {
                    // 優先彈性更新（若可用），否則立即更新；都不行就不執行
                    if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) AppUpdateType.FLEXIBLE
                    else if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) AppUpdateType.IMMEDIATE
                    else null
                }
                
                // 若兩種都不可用，不發起更新流程
                if (updateType == null) {
                    // This is reached only when Play reports neither type as allowed.
                    Logger.error("無法啟動更新：不支援的更新類型")
                    return@addOnSuccessListener
                }
                
                Logger.info("啟動更新，類型: ${if (updateType == AppUpdateType.IMMEDIATE) "立即更新" else "彈性更新"}")
                
                _startUpdate(info, updateType, launcher)
            } else {
                Logger.info("已是最新版本（Play Store）")
            }
        }.addOnFailureListener { 
            // Only a failed Play query triggers the web check; a successful query that reports no
            // update does not.
            Logger.info("In-App Update 不可用，嘗試 Web API 檢查: ${it.message}")
            // Fallback：通過 Web API 檢查版本
            _checkVersionViaWebApi()
        }
    }
    
    /**
     * 檢查是否有已下載的更新等待安裝
     */
    fun checkPendingUpdate(launcher: ActivityResultLauncher<IntentSenderRequest>) {
        // Two independent checks run on the same info: a finished flexible download raises the
        // ready flag, and an immediate update already in progress is relaunched so its full-screen
        // flow resumes.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                Logger.info("檢測到已下載的更新")
                _isUpdateReadyToInstall.value = true
            }
            // 恢復進行中的立即更新
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                Logger.info("恢復進行中的立即更新")
                _startUpdate(info, AppUpdateType.IMMEDIATE, launcher)
            }
        }
    }

    /**
     * 完成更新安裝（用於彈性更新）
     */
    fun completeUpdate() {
        Logger.info("完成更新安裝...")
        // Asks Play to install the downloaded flexible update, which restarts the app.
        appUpdateManager.completeUpdate()
    }

    /**
     * 取消更新提示
     */
    fun dismissUpdate() {
        // Only hides the web-fallback prompt; nothing started through Play is cancelled.
        _hasNewVersion.value = false
    }

    /**
     * 取消註冊監聽器
     */
    fun unregisterListener() {
        appUpdateManager.unregisterListener(installStateUpdatedListener)
    }
    
    /**
     * 打開 Play Store 並直接跳轉到應用頁面
     */
    fun openPlayStore() {
        Logger.info("打開 Play Store 頁面")
        // Tries the store app first through the market scheme. If starting it throws, for example
        // because no activity handles the intent, the web page is opened instead.
        try {
            val marketIntent = Intent(Intent.ACTION_VIEW,
                "market://details?id=app.quarotia".toUri()).apply {
                setPackage(PLAY_STORE_PACKAGE)
            }
            activity.startActivity(marketIntent)
            
        } catch (_: Exception) {
            // 如果沒有安裝 Play Store，使用網頁版
            val webIntent = Intent(Intent.ACTION_VIEW,
                PLAY_STORE_URL.toUri())
            activity.startActivity(webIntent)
        }
        
        // The flag is cleared whichever of the two intents was started.
        _hasNewVersion.value = false
    }
    
    /**
     * 通過 Web API 檢查版本
     */
    private fun _checkVersionViaWebApi() {
        coroutineScope.launch {
            try {
                // The blocking HTTP read runs on IO, and the coroutine resumes on the main thread
                // to update the flows.
                val latestVersion = withContext(Dispatchers.IO) {
                    _fetchLatestVersionFromBackend()
                }
                if (latestVersion != null) {
                    _latestVersion.value = latestVersion
                    val currentVersion = activity.packageManager
                        .getPackageInfo(activity.packageName, 0).versionName ?: return@launch
                    val shouldUpdate = _compareVersions(currentVersion, latestVersion)
                    _hasNewVersion.value = shouldUpdate
                    if (shouldUpdate) {
                        Logger.info("發現新版本: $latestVersion（當前: $currentVersion）")
                    } else {
                        Logger.info("已是最新版本: $currentVersion")
                    }
                } else {
                    Logger.info("無法獲取後端版本資訊")
                }
            } catch (e: Exception) {
                Logger.error("後端版本檢查失敗: ${e.message}")
            }
        }
    }
    
    /**
     * 從後端獲取最新版本
     * 格式：以 "version=" 開頭的一行
     */
    private fun _fetchLatestVersionFromBackend(): String? {
        return try {
            val connection = URL(VERSION_CHECK_URL).openConnection()
            // Connect and read each get 10 seconds; a timeout throws, is caught below and yields
            // null.
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            
            val response = connection.getInputStream().bufferedReader().use { it.readText() }
            
            // 解析回應
            val lines = response.split("\n")
            // Lines are split on newline and trimmed, which also removes a trailing carriage
            // return. The first line starting with version= wins, so " version=2.3.1 " gives
            // "2.3.1". If no line matches, the result is null.
            for (line in lines) {
                val trimmedLine = line.trim()
                if (trimmedLine.startsWith("version=")) {
                    return trimmedLine.substringAfter("version=")
                }
            }
            null
        } catch (e: Exception) {
            Logger.error("獲取後端版本失敗: ${e.message}")
            null
        }
    }
    
    /**
     * 比較版本號
     * @param currentVersion 當前版本
     * @param latestVersion 最新版本
     * @return true 表示需要更新，false 表示已是最新或當前版本更新
     */
    private fun _compareVersions(currentVersion: String, latestVersion: String): Boolean {
        // 解析版本號部分
        val currentParts = currentVersion.split(".").mapNotNull { it.toIntOrNull() }
        // Non-numeric segments are dropped rather than read as zero, so "2.0-beta" parses as [2]
        // because "0-beta" fails toIntOrNull.
        val latestParts = latestVersion.split(".").mapNotNull { it.toIntOrNull() }
        
        // 比較主要版本號部分
        for (i in 0..maxOf(currentParts.size, latestParts.size) - 1) {
            // The shorter list is padded with 0, so "1.2" against "1.2.0" compares equal.
            val currentPart = currentParts.getOrElse(i) { 0 }
            val latestPart = latestParts.getOrElse(i) { 0 }
            
            when {
                // The first differing segment decides. Current 1.2.10 against latest 1.2.9 returns
                // false at index 2, since 9 is less than 10. Latest 1.3 against 1.2.10 returns
                // true at index 1.
                latestPart > currentPart -> return true
                latestPart < currentPart -> return false
            }
        }
        // Equal versions report no update.
        return false
    }
    
    /**
     * 啟動更新流程
     */
    private fun _startUpdate(
        info: AppUpdateInfo,
        updateType: Int,
        launcher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        try {
            val options = AppUpdateOptions.defaultOptions(updateType)
            
            // The result is delivered to the caller's launcher, while download progress arrives
            // separately through the registered listener.
            appUpdateManager.startUpdateFlowForResult(info, launcher, options)
        } catch (e: Exception) {
            // A failure here is only logged, and no state flow changes.
            Logger.error("啟動更新流程失敗: ${e.message}")
        }
    }

}
