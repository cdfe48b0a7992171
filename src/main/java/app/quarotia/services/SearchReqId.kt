/*
 * Mints random correlation IDs from one shared SecureRandom for the request header.
 */
package app.quarotia.services

import java.security.SecureRandom

/**
 * 搜尋請求關聯 ID：每次產生一個新的隨機 ID，透過 [HEADER] 標頭帶出。
 */
object SearchReqId {
    /** 帶關聯 ID 的標頭名。 */
    const val HEADER = "X-Quarotia-Req"

    private const val HEX_DIGITS = 16

    private val random = SecureRandom()

    /** 鑄一個新的關聯 ID（定長 16 位小寫十六進位）。 */
    fun next(): String {
        // The shared generator is locked per call; hex output is padded, e.g. 255 becomes
        // 00000000000000ff.
        val value = synchronized(random) { random.nextLong() }
        // 高位補零，讓每個 ID 都是 16 字元。
        return java.lang.Long.toHexString(value).padStart(HEX_DIGITS, '0')
    }
}
