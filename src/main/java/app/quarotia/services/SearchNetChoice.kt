package app.quarotia.services

import h4.w_2

/** 搜尋網路通道的選擇結果：要用的 client + switchLabel（可為 null）。 */
class SearchNetChoice(
    val client: w_2,
    val switchLabel: String?,
)
