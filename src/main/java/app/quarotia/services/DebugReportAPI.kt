/*
 * Uploads redacted, size-capped app logs as a JSON report and returns the six-digit report code
 * the server assigns. Uploads are throttled by a cooldown deadline kept in private shared
 * preferences. send checks cooldownRemaining first, then runs prepareLogs, posts on the IO
 * dispatcher and validates the reply. Every failure after those local checks goes through failure,
 * which sets the short cooldown; a validated success sets the long one.
 */
package app.quarotia.services

import android.content.Context
import app.quarotia.QuarotiaApplication
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.ceil

object DebugReportAPI {

    private const val TAG = "DebugReportAPI"
    const val ENDPOINT = "https://reports.example/debug"
    private const val TIMEOUT_SEC = 30L
    private const val SUCCESS_COOLDOWN_MS = 60_000L
    private const val FAILURE_COOLDOWN_MS = 15_000L
    /**
     * The cap is measured in UTF-8 bytes of the redacted text, not in characters: 262144 bytes.
     */
    const val MAX_LOG_BYTES = 256 * 1024  // 256KB cap
    private const val PREFS_NAME = "quarotia_debug_report"
    /**
     * Holds an absolute epoch-millisecond deadline, not a duration. A missing key reads as 0,
     * which means ready.
     */
    private const val COOLDOWN_KEY = "cooldown_until"

    private val jsonType = "application/json".toMediaType()
    private val gson: Gson = GsonBuilder()
        .disableHtmlEscaping()
        .create()

    /**
     * Sets a 15-second cooldown before wrapping the reason, so callers can branch on
     * DebugReportException.reason.
     */
    private fun failure(reason: DebugReportFailureReason, logMessage: String, error: Throwable? = null): Result<Int?> {
        getPrefs().edit().putLong(COOLDOWN_KEY, System.currentTimeMillis() + FAILURE_COOLDOWN_MS).apply()
        return Result.failure(DebugReportException(reason, logMessage, error))
    }

    /**
     * With redirects disabled, a 3xx reply reaches send's status check and counts as a SERVER
     * failure. callTimeout caps the whole call, including the body read, at 30 s.
     */
    private val httpClient = okhttp3.OkHttpClient.Builder()
        .followRedirects(false)
        .followSslRedirects(false)
        .connectTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
        .callTimeout(TIMEOUT_SEC, TimeUnit.SECONDS)
        .build()

    private fun getPrefs() = QuarotiaApplication.instance
        .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Seconds remaining in cooldown, 0 if ready. */
    fun cooldownRemaining(): Int {
        val until = getPrefs().getLong(COOLDOWN_KEY, 0L)
        val remaining = (until - System.currentTimeMillis()).coerceAtLeast(0L)
        // Rounding up means any leftover time reports at least 1. For example, 1500 ms left gives
        // 2, and 1 ms left gives 1.
        return ceil(remaining / 1000.0).toInt()
    }

    /** Sanitize and truncate logs before upload. */
    internal fun prepareLogs(rawLogs: String): String {
        // Redact OAuth bearer tokens
        val redactedBearer = Pattern.compile("(?i)bearer\\s+[A-Za-z0-9._~+/=-]+")
            .matcher(rawLogs)
            .replaceAll("Bearer [REDACTED]")
        // Redact secrets in query params and JSON-like key-value pairs
        // Covers: ?token=xxx&k=v, "api_key": "xxx", 'api_key': 'xxx'
        val querySecret = Pattern.compile(
            "(?i)(token|access_token|refresh_token|api_key|secret|password|pswd|authorization)[^\\r\\n:=]{0,32}[:=]\\s*[\"']?([^\"',&\\s}]+)"
        )
        // $1 keeps only the matched key word and replaces the separator and value, so "api_key":
        // "abc" becomes "api_key=[REDACTED]". Matching ignores case and also hits the words inside
        // longer ones such as tokens.
        val redactedQuery = querySecret.matcher(redactedBearer)
            .replaceAll("\$1=[REDACTED]")
        // Redact common personal directory paths
        val redactedHome = Pattern.compile("/Users/[^/\\s]+")
            .matcher(redactedQuery)
            .replaceAll("/Users/[REDACTED]")
        // The numeric user id and the package directory are both dropped, so
        // /data/user/0/pkg/files becomes /data/user/[REDACTED]/files.
        val redactedAppData = Pattern.compile("/data/user/\\d+/[^/\\s]+")
            .matcher(redactedHome)
            .replaceAll("/data/user/[REDACTED]")
        // Also redact /data/data/ paths
        val redactedDataData = Pattern.compile("/data/data/[^/\\s]+")
            .matcher(redactedAppData)
            .replaceAll("/data/data/[REDACTED]")
        val redactedPath = Pattern.compile("/storage/emulated/0/Android/data/[^/\\s]+")
            .matcher(redactedDataData)
            .replaceAll("/storage/emulated/0/Android/data/[REDACTED]")
        // Truncate from front: keep the most recent tail, not the oldest lines.
        val bytes = redactedPath.toByteArray(Charsets.UTF_8)
        if (bytes.size <= MAX_LOG_BYTES) return redactedPath
        // This is the count of leading bytes to drop so that MAX_LOG_BYTES remain; 300000 bytes
        // gives 37856.
        val bytesToDrop = bytes.size - MAX_LOG_BYTES
        // Skip to the first byte that is a UTF-8 start byte (not 10xxxxxx continuation)
        var startIdx = bytesToDrop
        // If the cut falls inside a multi-byte character, the loop skips its continuation bytes.
        // The whole character is then dropped, so the tail may be up to three bytes under the cap
        // but decodes cleanly.
        while (startIdx < bytes.size && (bytes[startIdx].toInt() and 0xC0) == 0x80) startIdx++
        return bytes.copyOfRange(startIdx, bytes.size).toString(Charsets.UTF_8)
    }

    /**
     * Upload a debug report.
     * @return Result.success(code) on success with the 6-digit code,
     *         Result.failure on cooldown, empty logs, invalid response, or network/server error.
     */
    suspend fun send(rawLogs: String): Result<Int?> = withContext(Dispatchers.IO) {
        // The cooldown is checked before redaction, so a throttled call does no work. This
        // rejection is a plain Exception with the message cooldown:N and does not extend the
        // cooldown.
        val remaining = cooldownRemaining()
        if (remaining > 0) {
            Logger.warning("除錯回報尚在冷卻中：${remaining}s", TAG)
            return@withContext Result.failure(Exception("cooldown:$remaining"))
        }

        val cleaned = prepareLogs(rawLogs)
        // An empty result is rejected as empty_logs without writing any cooldown.
        if (cleaned.isEmpty()) {
            Logger.warning("除錯回報未傳送：日誌為空", TAG)
            return@withContext Result.failure(Exception("empty_logs"))
        }

        try {
            val body = mapOf(
                "app" to "quarotia",
                "platform" to "android",
                "app_version" to "3.1.2 (263381948)",
                "logs" to cleaned
            )
            val request = Request.Builder()
                .url(ServerHosts.resolve(ENDPOINT))
                .post(gson.toJson(body).toRequestBody(jsonType))
                .header("Accept", "application/json")
                .build()

            // use closes the response on every path, including the early returns out of
            // withContext.
            httpClient.newCall(request).execute().use { response ->
                if (response.code != 200) {
                    Logger.error("除錯回報上傳失敗：HTTP ${response.code}", TAG)
                    return@withContext failure(DebugReportFailureReason.SERVER, "HTTP ${response.code}")
                }
                val json = try {
                    // A missing body becomes an empty string. An empty or non-object body makes
                    // asJsonObject throw, and that is reported as INVALID_RESPONSE.
                    JsonParser.parseString(response.body?.string() ?: "").asJsonObject
                } catch (e: Exception) {
                    Logger.error("除錯回報上傳失敗：回應格式無效", TAG, e)
                    return@withContext failure(DebugReportFailureReason.INVALID_RESPONSE, "invalid_response", e)
                }
                // runCatching turns a wrongly typed field into null instead of throwing. A
                // malformed field therefore fails the checks below rather than landing in the
                // NETWORK handler.
                val resField = runCatching { json.get("_res")?.asString }.getOrNull()
                val code = runCatching { json.get("code")?.asInt }.getOrNull()
                if (resField != "ok") {
                    Logger.error("除錯回報上傳失敗：回應格式無效", TAG)
                    return@withContext failure(DebugReportFailureReason.INVALID_RESPONSE, "invalid_response")
                }
                // Only six-digit codes pass; 99999 and 1000000 are both rejected.
                if (code == null || code !in 100_000..999_999) {
                    Logger.error("除錯回報上傳失敗：回報編號無效", TAG)
                    return@withContext failure(DebugReportFailureReason.INVALID_RESPONSE, "invalid_response")
                }
                // This is written only after the code validates, so a bad reply leaves just the
                // shorter failure cooldown.
                getPrefs().edit()
                    .putLong(COOLDOWN_KEY, System.currentTimeMillis() + SUCCESS_COOLDOWN_MS)
                    .apply()
                Result.success(code)
            }
        } catch (e: Exception) {
            // Anything else thrown in the try, such as connection or timeout errors, is reported
            // as NETWORK.
            Logger.error("除錯回報上傳異常: ${e.message}", TAG, e)
            failure(DebugReportFailureReason.NETWORK, "network_error", e)
        }
    }
}
