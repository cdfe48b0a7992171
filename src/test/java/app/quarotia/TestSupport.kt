package app.quarotia

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.quarotia.services.ScheduleAlarmManager
import app.quarotia.services.ScheduleManager
import app.quarotia.services.StorageManager
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.PlaylistViewModel2
import app.quarotia.viewmodels.ScheduleStore
import app.quarotia.viewmodels.ScheduleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The app context of the running Robolectric test. */
fun appContext(): Context = ApplicationProvider.getApplicationContext()

/**
 * Robolectric gives every test a new application and new data folders, while the app's
 * process-wide singletons would keep the previous test's context: clear them first.
 */
fun resetSingletons(vararg classes: Class<*>) {
    for (owner in classes) {
        val companionClass = owner.declaredClasses.firstOrNull { it.simpleName == "Companion" }
        val field = (listOf(owner) + listOfNotNull(companionClass))
            .flatMap { it.declaredFields.toList() }
            .firstOrNull { it.name == "instance" || it.name == "INSTANCE_REF" }
            ?: error("no singleton field in ${owner.name}")
        field.isAccessible = true
        field.set(null, null)
    }
}

/** Forgets the storage and the view models of the previous test (or of the library before). */
fun resetLibrarySingletons() = resetSingletons(
    StorageManager::class.java, ScheduleAlarmManager::class.java, ScheduleManager::class.java,
    ScheduleViewModel::class.java, ScheduleStore::class.java, MusicViewModel::class.java,
    PlaylistViewModel2::class.java,
)

/**
 * Runs the main looper until [condition] holds (view-model coroutines resume there, network
 * replies arrive on other threads); fails after [timeoutMs].
 */
fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Runs [block] off the main thread while the main looper runs, for code that hops to Dispatchers.Main. */
fun <T> awaitWithMainLooper(timeoutMs: Long = 20_000, block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async { block() }
    waitUntil(timeoutMs) { result.isCompleted }
    return runBlocking { result.await() }
}
