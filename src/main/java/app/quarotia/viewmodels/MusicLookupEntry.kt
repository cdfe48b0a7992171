package app.quarotia.viewmodels

/** 輕量 entry — 只存兩個欄位。 */
data class MusicLookupEntry(
    val musicId: String,
    val isDownloaded: Boolean,
)
