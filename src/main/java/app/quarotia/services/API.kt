/*
 * Talks to the support ticket backend over HTTP to create tickets, add comments, and fetch one
 * ticket or the ticket list. Every call switches to Dispatchers.IO and runs a blocking OkHttp call
 * on the lazily built tixClient. A response is decoded through decodeTixApiResponse only when its
 * status is 200 and it has a body; any other response becomes an http_error result. Other
 * exceptions are logged with ticket ids redacted and become a network_error result, while
 * cancellation is rethrown. Requests identify the caller by a device id kept in app preferences,
 * and POST bodies also carry the current push registration when there is one.
 */
package app.quarotia.services

import app.quarotia.models.AddCommentRequest
import app.quarotia.models.CreateTixReq
import app.quarotia.models.CreateTixResp
import app.quarotia.models.TixBaseResp
import app.quarotia.models.TixDetailResp
import app.quarotia.models.TixListResp
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * API client for the support ticket backend.
 */
object API {
    /**
     * The same value sets the connect, read and whole-call timeouts, so no single request runs
     * longer than 30 seconds in total.
     */
    private const val HTTP_TIMEOUT_SEC = 30L

    private const val TAG = "API"

    /**
     * getDeviceId stores its generated id under this preference key, and hasExistingTixDeviceID
     * reads the same key, so the two stay in step.
     */
    private const val TIX_DEVICE_ID_KEY = "ticket_device_id"

    internal var tixBaseUrl: String = "https://support.example"
    /**
     * This is a replaceable source of the device id used in owner maps and request bodies; the
     * default reads or creates the stored id, so the first call may write preferences.
     */
    internal var tixDeviceIdProvider: () -> String = { getDeviceId() }

    // MARK: - Configuration

    private val gson = Gson()

    private val jsonMediaType = "application/json".toMediaType()

    // MARK: - Internal

    private val client: OkHttpClient by lazy {
        // The client is built on first access and then reused; the call timeout caps the whole
        // exchange, including connect, write and read.
        OkHttpClient.Builder()
            .connectTimeout(HTTP_TIMEOUT_SEC, TimeUnit.SECONDS)
            .readTimeout(HTTP_TIMEOUT_SEC, TimeUnit.SECONDS)
            .callTimeout(HTTP_TIMEOUT_SEC, TimeUnit.SECONDS)
            .build()
    }

    private val tixClient: OkHttpClient by lazy {
        // This client is derived from the shared one by tixHttpClient and, being lazy, is created
        // only when the first ticket call runs.
        tixHttpClient(client)
    }

    /**
     * The provider is suspending so it can wait for registration; when it returns null, every push
     * field in the request bodies stays null.
     */
    internal var pushRegistrationProvider: suspend () -> PushRegistration? = {
        PushMgr.feedbackRegistration()
    }


    private fun getDeviceId(): String {
        val preferences = defaultAppPreferences()
        val existing = preferences.getString(TIX_DEVICE_ID_KEY, null)
        // A stored id is returned as is; only when the key is absent is a random UUID generated,
        // saved with apply and returned, so later calls get the same value.
        if (existing != null) return existing
        val generated = UUID.randomUUID().toString()
        preferences.edit().putString(TIX_DEVICE_ID_KEY, generated).apply()
        return generated
    }

    /**
     * These owner fields go with GET requests through tixGetRequest; the provider is called each
     * time, so a swapped provider takes effect at once.
     */
    private fun tixOwner(): Map<String, String> = mapOf(
        "app" to "Quarotia",
        "device_id" to tixDeviceIdProvider(),
    )

    /**
     * Only status 200 with a body is decoded; a 201 becomes Error("http_error", "HTTP 201") and a
     * 404 becomes "HTTP 404", without the body being parsed.
     */
    private inline fun <reified T : Any> _tixDecode(code: Int, body: String?): ApiResult<T> =
        if (code == 200 && body != null) {
            decodeTixApiResponse(body, T::class.java, gson)
        } else {
            ApiResult.Error("http_error", "HTTP $code")
        }

    private suspend inline fun <reified T : Any> _tixGet(
        endpoint: String,
        owner: Map<String, String>,
    ): ApiResult<T> {
        // execute blocks the thread, so the call runs on the IO dispatcher; use closes the
        // response even when decoding throws.
        return withContext(Dispatchers.IO) {
            try {
                tixClient.newCall(tixGetRequest(tixBaseUrl, endpoint, owner)).execute().use { response ->
                    _tixDecode<T>(response.code, response.body?.string())
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that cancelling the caller's coroutine stops it,
                // instead of turning it into a network_error result.
                throw e
            } catch (e: Exception) {
                // The caller receives only the generic network_error; the exception itself goes
                // only to the log.
                Logger.error("Feedback request failed: ${redactTixEndpoint(endpoint)}", TAG, e)
                ApiResult.Error("network_error", "Network error")
            }
        }
    }

    suspend fun createTix(
        subject: String,
        message: String,
        category: String,
    ): ApiResult<CreateTixResp> {

        val endpoint = "/ticket"
        val appVersion = "android 3.1.2 (261204.1948)"
        // The registration is fetched on the caller's context before the switch to IO; a null
        // registration sends the ticket without push fields.
        val registration = pushRegistrationProvider()

        // Gson serializes this object as the JSON request body.
        val ourBody = CreateTixReq(
            app = "Quarotia",
            deviceId = tixDeviceIdProvider(),
            platform = appVersion,
            category = category,
            title = subject,
            content = message,
            null,
            pushToken = registration?.token,
            pushPlatform = registration?.platform,
            pushEnvironment = registration?.environment,
            pushAppId = registration?.appId,
        )

        return withContext(Dispatchers.IO) {
            try {
                val request = Request.Builder()
                    .url(ServerHosts.resolve("$tixBaseUrl$endpoint"))
                    .method("POST", gson.toJson(ourBody).toRequestBody(jsonMediaType))
                    .removeHeader("Content-Type")
                    .removeHeader("Accept")
                    .build()

                tixClient.newCall(request).execute().use { response ->
                    val body = response.body?.string()
                    // This is the same rule as in _tixDecode, written out for this POST: only 200
                    // with a body is decoded.
                    if (response.code == 200 && body != null) {
                        decodeTixApiResponse(body, CreateTixResp::class.java, gson)
                    } else {
                        ApiResult.Error("http_error", "HTTP ${response.code}")
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.error("Feedback request failed: ${redactTixEndpoint(endpoint)}", TAG, e)
                ApiResult.Error("network_error", "Network error")
            }
        }
    }

    suspend fun getTixDetail(ticketId: String): ApiResult<TixDetailResp> {
        // ticketId is put into the path as given; failure logs show it as :uuid when it matches
        // CANONICAL_UUID.
        val endpoint = "/ticket/$ticketId"
        return _tixGet<TixDetailResp>(endpoint, tixOwner())
    }

    suspend fun getTixList(): ApiResult<TixListResp> {
        val endpoint = "/tickets"
        return _tixGet<TixListResp>(endpoint, tixOwner())
    }

    internal fun hasExistingTixDeviceID(): Boolean {
        val deviceID = defaultAppPreferences().getString(TIX_DEVICE_ID_KEY, null)
        // An empty stored string counts as no id here.
        return !deviceID.isNullOrEmpty()
    }

    // Replaces ticket UUIDs in an endpoint so that logs carry no ticket ids.
    internal fun redactTixEndpoint(endpoint: String): String =
        CANONICAL_UUID.replace(endpoint, ":uuid")

    suspend fun addTixComment(
        ticketId: String,
        comment: String,
    ): ApiResult<TixBaseResp> {

        // The registration is read again for each comment, so every comment sends the current push
        // token along with the device id.
        val registration = pushRegistrationProvider()

        val endpoint = "/ticket/$ticketId/comment"

        val ourBody = AddCommentRequest(
            deviceId = tixDeviceIdProvider(),
            content = comment,
            pushToken = registration?.token,
            pushPlatform = registration?.platform,
            pushEnvironment = registration?.environment,
            pushAppId = registration?.appId,
        )

        return withContext(Dispatchers.IO) {
            try {
                val request = Request.Builder()
                    .url(ServerHosts.resolve("$tixBaseUrl$endpoint"))
                    .method("POST", gson.toJson(ourBody).toRequestBody(jsonMediaType))
                    .removeHeader("Content-Type")
                    .removeHeader("Accept")
                    .build()

                tixClient.newCall(request).execute().use { response ->
                    val body = response.body?.string()
                    if (response.code == 200 && body != null) {
                        decodeTixApiResponse(body, TixBaseResp::class.java, gson)
                    } else {
                        ApiResult.Error("http_error", "HTTP ${response.code}")
                    }
                }
            } catch (e: CancellationException) {
                // As in _tixGet, cancellation propagates instead of being reported as a network
                // error.
                throw e
            } catch (e: Exception) {
                Logger.error("Feedback request failed: ${redactTixEndpoint(endpoint)}", TAG, e)
                ApiResult.Error("network_error", "Network error")
            }
        }
    }

}
