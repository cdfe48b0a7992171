package app.quarotia.services

/**
 * 第二層從 MediaStore 讀曲目的狀態——注意「權限已給但讀取出錯」與「讀到零首」的差別：
 * 失敗、PermissionLost 與 Pending 一律**不得**寫成 [Loaded] 空清單（避免誤顯示
 * 「裝置上沒有音檔」，實際是讀取失敗）。
 */
internal sealed interface LibraryLoad {
    /** 尚未查詢、查詢進行中，或查詢遇到 PermissionLost。 */
    data object Pending : LibraryLoad

    /** 查詢成功。items 可能為 emptyList()：真的 0 首才會如此。 */
    data class Loaded(val items: List<LibraryAudioItem>) : LibraryLoad

    /** 查詢失敗（非 SecurityException 的錯誤）。 */
    data object Failed : LibraryLoad
}
