/*
 * Runs search HTTP requests through a client whose event listener comes from each request's tag,
 * and logs one diagnostic line per call. execute picks a transport through the variant, then
 * stamps the request with a fresh id header and its own SearchTransportListener. It records
 * success, HTTP failure or an exception, with the elapsed time and the listener's description,
 * before it returns or rethrows.
 */
package app.quarotia.services

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Request

internal class SearchHttp(
    base: OkHttpClient,
    private val sink: SearchDiagSink,
    private val newId: () -> String = SearchReqId::next,
    private val variant: SearchNetVariant = SearchNetVariantImpl,
) {
    // Each call gets the listener that was attached to its request as a tag.
    private val client =
        base
            .newBuilder()
            .eventListenerFactory(
                object : EventListener.Factory {
                    // Requests without that tag get EventListener.NONE, so calls made outside
                    // execute are not traced.
                    override fun create(call: Call): EventListener = call.request().tag(SearchTransportListener::class.java) ?: EventListener.NONE
                },
            ).build()

    /**
     * Selection is delegated to the variant and runs again on every execute.
     */
    fun transport(): SearchNetChoice = variant.select(client)

    fun execute(
        request: Request,
        kind: SearchKind,
    ): RawHttpResponse {
        val choice = transport()
        val switchLabel = switchField(choice.switchLabel)
        val reqId = newId()
        val listener = SearchTransportListener(request.body != null)
        val traced =
            request
                .newBuilder()
                .header(SearchReqId.HEADER, reqId)
                .tag(SearchTransportListener::class.java, listener)
                .build()
        val kindName = kind.kind
        val pageLabel = kind.page
        val requestField = "req=$reqId 類型=$kindName 頁=$pageLabel"
        val startNanos = System.nanoTime()
        try {
            // Elapsed time is taken after the body is read into a string, so it covers the
            // download too; use closes the response afterward.
            return choice.client.newCall(traced).execute().use { response ->
                val body = response.body?.string()
                val elapsedMs = (System.nanoTime() - startNanos) / 1_000_000L
                val outcome = if (response.isSuccessful) "成功" else "失敗"
                sink.record(
                    response.isSuccessful,
                    "搜尋請求$outcome $requestField 耗時=${elapsedMs}ms 結果=HTTP ${response.code} " +
                        "${listener.describe(response.protocol)}$switchLabel",
                )
                RawHttpResponse(response.code, response.message, response.isSuccessful, body)
            }
        } catch (exception: Exception) {
            val elapsedMs = (System.nanoTime() - startNanos) / 1_000_000L
            val cause = exception.cause?.let { " (cause=${it.javaClass.simpleName})" } ?: ""
            sink.record(
                false,
                "搜尋請求失敗 $requestField 耗時=${elapsedMs}ms 結果=${exception.javaClass.simpleName}: " +
                    "${diagErrorMessage(exception.message)}$cause ${listener.describe(null)}$switchLabel",
            )
            // The original exception propagates after logging; nothing is swallowed.
            throw exception
        }
    }
}
