package app.quarotia.services

/** 將選取曲目匯入的結果。 */
sealed interface LibraryImportResult {
    /** 至少一首成功：lastId 為最後一首的 id。 */
    data class Imported(val lastId: String) : LibraryImportResult

    /** 全數略過：count 為略過的數量。 */
    data class AllSkipped(val count: Int) : LibraryImportResult

    /** 匯入失敗。 */
    data object Failed : LibraryImportResult
}
