package app.quarotia.services

import java.util.Locale

// 更新資訊

data class UpdateInfo(
    val version: String,
    val versionCode: Int,
    val url: String,
    val changelogEn: String,
    val changelogTw: String,
    val forceUpdate: Boolean,
    val sha256: String?
) {
    /**
     * 依裝置語系選取更新日誌
     */
    val changelog: String
        get() = if (Locale.getDefault().language == "zh") changelogTw else changelogEn

    /**
     * 是否有可用更新（與目前安裝的版本號比較）
     */
    val hasUpdate: Boolean
        get() = versionCode > 263381948
}
