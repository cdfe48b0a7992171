package app.quarotia

import android.content.Context
import android.os.Looper
import app.quarotia.services.ServerHosts
import java.io.File
import java.nio.file.Files
import org.robolectric.Shadows.shadowOf

/** The stand-in server of stubs/, run as its own process on a free port. */
class StandIn private constructor(private val process: Process, val baseUrl: String, val dir: File) {
    companion object {
        fun start(): StandIn {
            val dir = Files.createTempDirectory("quarotia-stub").toFile()
            val java = File(System.getProperty("java.home"), "bin/java").path
            val process = ProcessBuilder(java, "stubs/StubServer.java", "0", dir.path)
                .redirectError(ProcessBuilder.Redirect.INHERIT)
                .start()
            val line = process.inputStream.bufferedReader().readLine() ?: error("the stand-in did not start")
            return StandIn(process, Regex("http://\\S+").find(line)!!.value, dir)
        }
    }

    /** Points the app's servers at this stand-in. */
    fun use() {
        appContext().getSharedPreferences("quarotia_settings", Context.MODE_PRIVATE)
            .edit().putString(ServerHosts.SETTING, baseUrl).commit()
    }

    fun stop() {
        process.destroy()
        dir.deleteRecursively()
    }
}

/** Runs the main looper until [condition] holds (network replies arrive on other threads). */
fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
