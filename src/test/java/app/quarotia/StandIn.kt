package app.quarotia

import android.content.Context
import androidx.core.content.FileProvider
import app.quarotia.services.ServerHosts
import java.io.File
import java.nio.file.Files
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.rules.ExternalResource

/**
 * The stand-in server of stubs/, run as its own process on a free port with its files in [dir]:
 * a class rule, so each test class gets a fresh one.
 */
class StandIn : ExternalResource() {
    private lateinit var process: Process
    lateinit var baseUrl: String
    lateinit var dir: File

    override fun before() {
        dir = Files.createTempDirectory("quarotia-stub").toFile()
        val java = File(System.getProperty("java.home"), "bin/java").path
        process = ProcessBuilder(java, "stubs/StubServer.java", "0", dir.path)
            .redirectError(ProcessBuilder.Redirect.INHERIT)
            .start()
        val line = process.inputStream.bufferedReader().readLine() ?: error("the stand-in did not start")
        baseUrl = Regex("http://\\S+").find(line)!!.value
    }

    override fun after() {
        process.destroy()
        dir.deleteRecursively()
    }

    /**
     * Points the app's servers at this stand-in. Also drops FileProvider's cached roots: they hold
     * the cache folder of the first test, and Robolectric gives every test a new one.
     */
    fun use() {
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        appContext().getSharedPreferences("quarotia_settings", Context.MODE_PRIVATE)
            .edit().putString(ServerHosts.SETTING, baseUrl).commit()
    }

    /** Publishes a release; the stand-in builds its APK and sha256. */
    fun publish(version: String, versionCode: Int, changelogEn: String = "Fixes for $version", forceUpdate: Boolean = false) {
        val json = """{"version":"$version","versionCode":$versionCode,"changelog_en":"$changelogEn","changelog_tw":"修正 $version","forceUpdate":$forceUpdate}"""
        val request = Request.Builder().url("$baseUrl/api.quarotia.app/release/android.json")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "publish failed: ${it.code}" } }
    }
}
