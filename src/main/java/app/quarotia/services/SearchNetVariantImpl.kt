/*
 * Default channel choice: returns the given client unchanged with no switch label.
 */
package app.quarotia.services

import h4.w_2

/**
 * 搜尋網路通道的預設選擇：直接沿用傳入的基礎 client，不帶 switchLabel。
 */
object SearchNetVariantImpl : SearchNetVariant {
    override fun select(base: w_2): SearchNetChoice =
        SearchNetChoice(base, null)
}
