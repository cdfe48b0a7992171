/*
 * Default channel choice: returns the given client unchanged with no switch label.
 */
package app.quarotia.services

import okhttp3.OkHttpClient

/**
 * 搜尋網路通道的預設選擇：直接沿用傳入的基礎 client，不帶 switchLabel。
 */
object SearchNetVariantImpl : SearchNetVariant {
    override fun select(base: OkHttpClient): SearchNetChoice =
        SearchNetChoice(base, null)
}
