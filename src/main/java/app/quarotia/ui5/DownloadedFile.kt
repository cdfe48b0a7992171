package app.quarotia.ui5

import app.quarotia.models.Music

/**
 * 已下載檔案資訊
 */
data class DownloadedFile(
    val filename: String,
    val path: String,
    val md5: String,
    val size: Long,
    val modifiedDate: Long,
    val associatedMusic: Music?, // 關聯的音樂項目
    val sizeText: String,        // 顯示用的檔案大小文字
    val modifiedDateText: String // 顯示用的修改日期文字
)
