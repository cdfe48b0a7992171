/*
 * Logs an error with the update version and whether its sha256 and download URL each pass the
 * checks required for direct install.
 */
package app.quarotia.dispatch

import app.quarotia.services.Logger
import app.quarotia.services.UpdateInfo
import app.quarotia.services.isSecureDownloadUrl
import app.quarotia.services.isValidSha256

// 直裝不安全時記錄（無安全直裝連結時主頁不顯示更新提示）。
class InsecureDirectLogger(private val info: UpdateInfo) {
    fun log() {
        Logger.error(
            "更新清單無法安全直裝，略過直裝提示: ${info.version}" +
                "（sha256 有效=${isValidSha256(info.sha256)}，" +
                "https=${isSecureDownloadUrl(info.url)}）",
            "MainActivity",
        )
    }
}
