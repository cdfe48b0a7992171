/*
 * Talks to the music API: text, category and tag search with pages, the default list, the
 * download URL of a server track, suggested edits and shares. Every call switches to
 * Dispatchers.IO and sends its URL through ServerHosts.resolve. Search calls go through
 * SearchHttp, which stamps a request id and logs one diagnostic line per call. A reply is decoded
 * only when its "_res" is "ok"; any other reply fails with ApiServerError carrying the server's
 * code, and transport errors fail with their exception, while cancellation is rethrown.
 */
package app.quarotia.services

import app.quarotia.models.SearchRequest
import app.quarotia.models.SearchResponse
import app.quarotia.models.SearchResult
import app.quarotia.viewmodels.SearchAddEdits
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * 音樂 API：搜尋、預設列表、下載網址、編輯建議與分享。
 */
class ApiService(private val client: OkHttpClient) {
    companion object {
        const val BASE_URL = "https://api.quarotia.app"

        private const val HTTP_TIMEOUT_SEC = 30L

        @Volatile
        private var instance: ApiService? = null

        fun getInstance(): ApiService =
            instance ?: synchronized(this) {
                instance ?: ApiService(
                    OkHttpClient.Builder()
                        .connectTimeout(HTTP_TIMEOUT_SEC, TimeUnit.SECONDS)
                        .readTimeout(HTTP_TIMEOUT_SEC, TimeUnit.SECONDS)
                        .build()
                ).also { instance = it }
            }
    }

    private val gson = Gson()

    private val jsonMediaType = "application/json".toMediaType()

    private val searchHttp = SearchHttp(client, LoggerSearchDiagSink)

    /** 搜尋（關鍵字 / 分類 / 標籤 / `id:` / 網址），空值欄位不送出。 */
    suspend fun searchMusic(request: SearchRequest): Result<SearchResponse> =
        call(post("/music/search", request), SearchKind.of(request), SearchResponse::class.java)

    /** 無搜尋條件的預設列表。 */
    suspend fun getDefaultSearch(page: Int): Result<SearchResponse> {
        val request = Request.Builder().url(ServerHosts.resolve("$BASE_URL/music/list?page=$page")).build()
        return call(request, SearchKind.defaultList(page), SearchResponse::class.java)
    }

    /** 服務器音樂的下載網址（下載時再經 ServerHosts 解析）。 */
    fun getMusicDownloadUrl(serverId: String): String = "$BASE_URL/music/$serverId/file"

    suspend fun suggestEdit(
        musicId: String,
        title: String?,
        category: String?,
        tags: List<String>?,
        categoryClear: Boolean,
        tagsClear: Boolean,
        deviceId: String,
    ): Result<SuggestEditResponse> {
        // Gson leaves null fields out, so only the changed fields reach the server.
        val body = SuggestEditRequest(musicId, title, category, tags, categoryClear, tagsClear, deviceId)
        return call(post("/music/suggest-edit", body), null, SuggestEditResponse::class.java)
    }

    /** 分享：把加入曲庫時使用的標題、分類與標籤送給服務器，回傳分享 id。 */
    suspend fun shareMusic(result: SearchResult?, options: SearchAddEdits): Result<String> {
        if (result == null) return Result.failure(IllegalArgumentException("Nothing to share"))
        val body = mapOf(
            "music_id" to result.id,
            "title" to options.title,
            "category" to options.category,
            "tags" to options.tags,
        )
        return call(post("/music/share", body), null, JsonObject::class.java).map { it.get("share_id").asString }
    }

    private fun post(path: String, body: Any): Request =
        Request.Builder()
            .url(ServerHosts.resolve("$BASE_URL$path"))
            .post(gson.toJson(body).toRequestBody(jsonMediaType))
            .build()

    /**
     * Searches (with a kind) go through SearchHttp and its diagnostics; other calls go straight to
     * the client.
     */
    private suspend fun <T> call(request: Request, kind: SearchKind?, clazz: Class<T>): Result<T> =
        withContext(Dispatchers.IO) {
            try {
                val response = if (kind != null) {
                    searchHttp.execute(request, kind)
                } else {
                    client.newCall(request).execute().use {
                        RawHttpResponse(it.code, it.message, it.isSuccessful, it.body?.string())
                    }
                }
                Result.success(decode(response, clazz))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    private fun <T> decode(response: RawHttpResponse, clazz: Class<T>): T {
        val root = try {
            JsonParser.parseString(response.body ?: "").asJsonObject
        } catch (e: Exception) {
            throw IOException("HTTP ${response.code}: ${response.message}")
        }
        val base = gson.fromJson(root, BaseResponse::class.java)
        if (base.res != "ok") {
            throw ApiServerError(base.code ?: "HTTP ${response.code}")
        }
        return gson.fromValidatedApiJson(root, clazz)
    }
}
