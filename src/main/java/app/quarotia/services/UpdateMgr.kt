/*
 * App updates. The direct channel reads the release JSON (at most once per 24 h unless forced, see
 * UpdateMgrCheckUpdate.kt), downloads the APK it names with progress, checks its SHA-256 and opens
 * the system installer (UpdateMgrDownloadAndInstall.kt). The Play channel starts Play's flexible
 * in-app update flow and completes it once downloaded.
 */
package app.quarotia.services

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.FileProvider
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import fileutil.FileHasher
import helper.ActivityResultHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

object UpdateMgr {
    // 自動檢查間隔 24h
    private const val CHECK_INTERVAL_MS = 24 * 60 * 60 * 1000L
    private const val KEY_LAST_CHECK = "update_last_check_at"

    internal val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
    internal val gson = Gson()

    internal val _isChecking = MutableStateFlow(false)
    val isChecking: StateFlow<Boolean> = _isChecking.asStateFlow()

    internal val _updateInfo = MutableStateFlow<UpdateInfo?>(null)
    val updateInfo: StateFlow<UpdateInfo?> = _updateInfo.asStateFlow()

    internal val _isDownloading = MutableStateFlow(false)
    val isDownloading: StateFlow<Boolean> = _isDownloading.asStateFlow()

    // 下載進度 0..100
    internal val _downloadProgress = MutableStateFlow(0)
    val downloadProgress: StateFlow<Int> = _downloadProgress.asStateFlow()

    private fun prefs() = ActivityResultHelper.appContext
        ?.getSharedPreferences("quarotia_settings", Context.MODE_PRIVATE)

    internal fun _shouldCheck(): Boolean {
        val last = prefs()?.getLong(KEY_LAST_CHECK, 0L) ?: 0L
        return System.currentTimeMillis() - last >= CHECK_INTERVAL_MS
    }

    internal fun _recordCheckTime() {
        prefs()?.edit()?.putLong(KEY_LAST_CHECK, System.currentTimeMillis())?.apply()
    }

    internal fun _calculateSha256(file: File): String = FileHasher.digest(file, "SHA-256")

    // 以 FileProvider 的 content URI 開啟系統安裝畫面
    internal fun _installApk(context: Context, apkFile: File) {
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", apkFile)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        Logger.info("開啟安裝畫面", "UpdateMgr")
        context.startActivity(intent)
    }

    /**
     * Play 通道：有可彈性更新時啟動 Play 的更新流程。
     */
    fun checkForPlayUpdate(launcher: ActivityResultLauncher<IntentSenderRequest>) {
        val manager = AppUpdateManagerFactory.create(requireNotNull(ActivityResultHelper.appContext))
        manager.appUpdateInfo
            .addOnSuccessListener(UpdateResultCallback({ result: Any? ->
                val info = result as AppUpdateInfo
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    manager.startUpdateFlowForResult(info, launcher, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
                } else {
                    Logger.info("Play 無可用的彈性更新", "UpdateMgr")
                }
            }, 0))
            .addOnFailureListener { Logger.info("Play In-App Update 不可用: ${it.message}", "UpdateMgr") }
    }

    /**
     * Play 通道：安裝已下載的彈性更新（Play 會重新啟動 App）。
     */
    fun completePlayUpdate() {
        AppUpdateManagerFactory.create(requireNotNull(ActivityResultHelper.appContext))
            .completeUpdate()
            .addOnSuccessListener(UpdateResultCallback({ _: Any? -> Logger.info("Play 更新已安裝", "UpdateMgr") }, 1))
            .addOnFailureListener { Logger.error("完成 Play 更新失敗", "UpdateMgr", it) }
    }

    @JvmStatic
    fun dispatchPrimary(target: (Any?) -> Unit, result: Any?) = target(result)

    @JvmStatic
    fun dispatchSecondary(target: (Any?) -> Unit, result: Any?) = target(result)
}
