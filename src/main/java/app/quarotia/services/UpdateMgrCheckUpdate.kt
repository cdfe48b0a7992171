/*
 * Extension on UpdateMgr that fetches release metadata over HTTP on the IO dispatcher, parses it
 * into an UpdateInfo and caches it in _updateInfo. Unless forced, a recent check returns the
 * cached value without a request. Once _isChecking is set, the finally block clears it on every
 * exit.
 */
package app.quarotia.services

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

suspend fun UpdateMgr.checkUpdate(force: Boolean = false): UpdateInfo? = withContext(Dispatchers.IO) {
    // A check already running makes this call return null at once, rather than waiting or
    // returning the cached info.
    if (_isChecking.value) return@withContext null

    // 若非強制，檢查距上次檢查是否 >= 24h
    if (!force && !_shouldCheck()) {
        Logger.info("距上次檢查不足 24h，跳過", "UpdateMgr")
        return@withContext _updateInfo.value
    }

    _isChecking.value = true
    // The time is recorded before the request, so a failed request still counts toward the skip
    // window.
    _recordCheckTime()
    Logger.info("檢查更新...", "UpdateMgr")

    try {
        val request = Request.Builder().url(ServerHosts.resolve("https://api.quarotia.app/release/android.json")).get().build()
        val resp = client.newCall(request).execute()
        val body = resp.body?.string()

        if (!resp.isSuccessful || body == null) {
            Logger.error("檢查更新失敗: HTTP ${resp.code}", "UpdateMgr")
            return@withContext null
        }

        @Suppress("UNCHECKED_CAST")
        val json = gson.fromJson(body, Map::class.java) as Map<String, Any?>

        // Gson reads untyped JSON numbers as Double, so versionCode is cast to Double and then
        // truncated. Missing or mistyped fields fall back to an empty string, 0 or false, while
        // sha256 stays null.
        val info = UpdateInfo(
            version = json["version"] as? String ?: "",
            versionCode = (json["versionCode"] as? Double)?.toInt() ?: 0,
            url = json["url"] as? String ?: "",
            changelogEn = json["changelog_en"] as? String ?: "",
            changelogTw = json["changelog_tw"] as? String ?: "",
            forceUpdate = json["forceUpdate"] as? Boolean ?: false,
            sha256 = json["sha256"] as? String,
        )

        // Only a successful parse replaces the cached info, so a failure leaves the previous value
        // in place.
        _updateInfo.value = info
        if (info.hasUpdate) {
            Logger.info("發現新版本: ${info.version} (${info.versionCode})", "UpdateMgr")
        } else {
            Logger.info("已是最新版本", "UpdateMgr")
        }

        info
    } catch (e: Exception) {
        Logger.error("檢查更新異常", "UpdateMgr", e)
        null
    } finally {
        _isChecking.value = false
    }
}
