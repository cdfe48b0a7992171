package app.quarotia.update

import android.content.Context
import android.os.Looper
import androidx.core.content.FileProvider
import app.quarotia.services.ServerHosts
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf

/** The stand-in server (stubs/StubServer.java) in its own JVM, started once for these tests. */
object StandIn {
    val baseUrl: String by lazy {
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(java, "stubs/StubServer.java", "0")
            .redirectError(ProcessBuilder.Redirect.INHERIT)
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val line = process.inputStream.bufferedReader().readLine() ?: error("StubServer did not start")
        Regex("http://[0-9.:]+").find(line)!!.value
    }

    /**
     * Points the app's servers at the stand-in. Also drops FileProvider's cached roots: they hold
     * the cache folder of the first test, and Robolectric gives every test a new one.
     */
    fun use(context: Context) {
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        context.getSharedPreferences("quarotia_settings", Context.MODE_PRIVATE).edit()
            .putString(ServerHosts.SETTING, baseUrl).commit()
    }

    /** Publishes a release; the stand-in builds its APK and sha256. */
    fun publish(version: String, versionCode: Int, changelogEn: String = "Fixes for $version", forceUpdate: Boolean = false) {
        val json = """{"version":"$version","versionCode":$versionCode,"changelog_en":"$changelogEn","changelog_tw":"修正 $version","forceUpdate":$forceUpdate}"""
        val request = Request.Builder().url("$baseUrl/api.quarotia.app/release/android.json")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "publish failed: ${it.code}" } }
    }
}

/** Runs the main looper until [condition] holds. */
fun runUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** Runs [block] off the main thread while the main looper runs, for code that hops to Dispatchers.Main. */
fun <T> awaitWithMainLooper(timeoutMs: Long = 20_000, block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async { block() }
    runUntil(timeoutMs) { result.isCompleted }
    return runBlocking { result.await() }
}
