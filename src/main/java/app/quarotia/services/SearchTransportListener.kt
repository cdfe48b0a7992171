/*
 * Follows one OkHttp call through its event callbacks, keeping the latest phase label, DNS,
 * connect and TLS durations, attempt counts, chosen protocol and address, and the cf-ray response
 * header. Each callback only overwrites or increments fields, and describe later turns the
 * collected state into one diagnostic line. Every callback and describe holds the instance
 * monitor, so readings are consistent across threads. The state is per instance, so sharing one
 * listener across calls would mix their counts and timings.
 */
package app.quarotia.services

import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

import java.io.IOException
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * 搜尋請求的事件監聽：記錄目前階段、連線取得方式、各段耗時與 cf-ray，
 * 由 [describe] 輸出傳輸描述。
 */
class SearchTransportListener(private val hasBody: Boolean) : EventListener() {
    // 回呼可能來自不同執行緒；所有欄位一律在本物件鎖內讀寫（各回呼與 describe 皆標 @Synchronized）。
    private var phase: String = "未知"
    /**
     * Incremented on every request-header write, so a call that sends more than once shows a value
     * above 1.
     */
    private var sends = 0
    private var connectAttempts = 0
    private var connectFailures = 0
    private var connectStartNs = 0L
    private var connectMs: Long? = null
    /**
     * Set by connectEnd and cleared by connectionAcquired; an acquisition with no preceding
     * connectEnd is therefore recorded as reused.
     */
    private var lastConnectEnded = false   // connectionAcquired 據此判斷「新建」或「復用」
    /**
     * Ordered history of acquisitions, e.g. a failed attempt and then a new one renders as
     * 新建失敗→新建.
     */
    private val acquisitions = mutableListOf<String>() // 「新建」/「復用」/「新建失敗」
    private var dnsStartNs = 0L
    private var dnsMs: Long? = null
    private var tlsStartNs = 0L
    private var tlsMs: Long? = null
    private var protocol: Protocol? = null
    private var address: InetAddress? = null
    private var cfRay: String? = null

    /**
     * The nanosecond difference is truncated to whole milliseconds, e.g. 1_999_999ns gives 1ms.
     */
    private fun elapsedMs(startNs: Long): Long = (System.nanoTime() - startNs) / 1_000_000L

    @Synchronized override fun callStart(call: Call) { phase = "start" }
    @Synchronized override fun dnsStart(call: Call, domainName: String) {
        phase = "dns"; dnsStartNs = System.nanoTime()
    }
    @Synchronized override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        phase = "connect"; dnsMs = elapsedMs(dnsStartNs)
    }
    @Synchronized override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        phase = "connect"; connectAttempts++; connectStartNs = System.nanoTime()
        connectMs = null; tlsMs = null; protocol = null      // 重新嘗試時歸零，免沿用上輪結果
        address = inetSocketAddress.address
    }
    @Synchronized override fun secureConnectStart(call: Call) {
        phase = "tls"; tlsStartNs = System.nanoTime()
    }
    @Synchronized override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        phase = "connect"; tlsMs = elapsedMs(tlsStartNs)
    }
    @Synchronized override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        phase = "send-headers"; connectMs = elapsedMs(connectStartNs); lastConnectEnded = true
        // A null protocol from the callback leaves any earlier value in place.
        protocol?.let { this.protocol = it }
    }
    @Suppress("UNUSED_PARAMETER")
    @Synchronized override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        // The phase is left unchanged, so describe still shows the stage where the attempt
        // stopped.
        connectFailures++; connectMs = elapsedMs(connectStartNs); acquisitions += CONN_NEW_FAILED
    }
    @Synchronized override fun connectionAcquired(call: Call, connection: Connection) {
        phase = "send-headers"
        acquisitions += if (lastConnectEnded) CONN_NEW else CONN_REUSED
        lastConnectEnded = false
        // The acquired connection's own protocol and route address replace values recorded during
        // connect.
        protocol = connection.protocol()
        address = connection.route().socketAddress.address
    }
    @Synchronized override fun requestHeadersStart(call: Call) { phase = "send-headers"; sends++ }
    @Synchronized override fun requestHeadersEnd(call: Call, request: Request) {
        // hasBody decides whether the body-sending stage is expected next or the call goes
        // straight to waiting for response headers.
        phase = if (hasBody) "send-body" else "wait-headers"
    }
    @Synchronized override fun requestBodyStart(call: Call) { phase = "send-body" }
    @Synchronized override fun requestBodyEnd(call: Call, byteCount: Long) { phase = "wait-headers" }
    @Synchronized override fun responseHeadersStart(call: Call) { phase = "wait-headers" }
    @Synchronized override fun responseHeadersEnd(call: Call, response: Response) {
        // Null when the response has no cf-ray header, which describe prints as unknown.
        phase = "read-body"; cfRay = response.header("cf-ray")
    }
    @Synchronized override fun responseBodyStart(call: Call) { phase = "read-body" }
    @Synchronized override fun responseBodyEnd(call: Call, byteCount: Long) { phase = "done" }

    // [protocol] 為 null 時取最近一次已知的協定。
    @Synchronized
    fun describe(protocol: Protocol?): String {
        // 復用連線沒有 DNS、connect、TLS 階段，印「不適用」。
        fun timing(reused: Boolean, ms: Long?): String =
            if (reused) "不適用" else ms?.let { "${it}ms" } ?: "未知"

        // Only the last acquisition decides; a call that reused a connection after earlier new
        // ones hides their timings.
        val reused = acquisitions.lastOrNull() == CONN_REUSED
        val family = when (address) {
            is Inet6Address -> "IPv6"
            is Inet4Address -> "IPv4"
            else -> "未知"
        }
        // An explicit argument takes precedence over the protocol learned from the events.
        val transport = (protocol ?: this.protocol)?.toString() ?: "未知"
        // Empty when no connection was ever acquired or attempted.
        val connChain = acquisitions.joinToString("→").ifEmpty { "未取得" }
        return "協定=$transport 連線=$connChain 位址=$family " +
            "dns=${timing(reused, dnsMs)} connect=${timing(reused, connectMs)} " +
            "tls=${timing(reused, tlsMs)} 階段=$phase 送出次數=$sends " +
            "新建連線嘗試=$connectAttempts 連線失敗=$connectFailures cf-ray=${cfRay ?: "未知"}"
    }

    private companion object {
        const val CONN_NEW = "新建"
        const val CONN_REUSED = "復用"
        const val CONN_NEW_FAILED = "新建失敗"
    }
}
