package app.quarotia.services

/**
 * MediaStore cursor 一筆音樂欄位的純 Kotlin 資料列（不依賴 android.database.Cursor）。
 */
internal data class LibraryAudioRow(
    val id: Long,
    val title: String?,
    val artist: String?,
    val durationMs: Long?,
    val displayName: String?,
    val mimeType: String?,
)
