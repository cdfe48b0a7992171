package app.quarotia.services

import okhttp3.OkHttpClient

/** 搜尋網路通道的選擇結果：要用的 client + switchLabel（可為 null）。 */
class SearchNetChoice(
    val client: OkHttpClient,
    val switchLabel: String?,
)
