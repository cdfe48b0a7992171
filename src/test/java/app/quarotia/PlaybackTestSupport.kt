package app.quarotia

import android.content.Context
import android.os.Looper
import app.quarotia.models.Music
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Writes a silent PCM WAV (8 kHz, 16 bit, mono) of [seconds] where the library keeps its audio
 * files and returns its record; [key] (a hex digit) makes the md5.
 */
fun wavTrack(context: Context, key: Char, seconds: Double, title: String = "Track $key"): Music {
    val rate = 8000
    val data = ByteArray((rate * seconds).toInt() * 2)
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()); putInt(36 + data.size); put("WAVE".toByteArray())
        put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(rate); putInt(rate * 2)
        putShort(2); putShort(16); put("data".toByteArray()); putInt(data.size)
    }.array()
    val md5 = key.toString().repeat(32)
    File(context.noBackupFilesDir, "Quarotia").apply { mkdirs() }.resolve("$md5.wav").writeBytes(header + data)
    return Music(title = title, md5 = md5, fileExtension = "wav", duration = seconds)
}

/**
 * Lets the test clock run in 10 ms steps (the player's own thread follows it) until [condition]
 * holds; fails after [timeoutMs] of real time.
 */
fun runUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(1)
    }
}

/** Lets [ms] of test clock pass. */
fun runFor(ms: Long) {
    var left = ms
    runUntil { (left <= 0).also { left -= 10 } }
}
