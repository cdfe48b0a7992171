/*
 * Runs a metadata repair at most once at a time, guarded by a compare-and-set flag that callers
 * can observe. Each run repairs storage, reads which files are still unreadable, and reloads the
 * music view model. The flag is always released afterwards, even when the block throws.
 */
package app.quarotia.services

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import app.quarotia.viewmodels.MusicViewModel

/**
 * Repairs local data whose metadata can no longer be read. Only one run may be active at a time;
 * [running] reports whether one is in progress.
 */
object LocalDataRepair {

    private val _running = MutableStateFlow(false)
    val running: StateFlow<Boolean> = _running.asStateFlow()

    /**
     * result holds the repair's own success or failure; remaining lists file names still
     * unreadable after it.
     */
    data class Outcome(val result: Result<Set<String>>, val remaining: Set<String>)

    /**
     * Repairs unreadable metadata and reloads the on-screen library. Resolves to the repair
     * result plus the unreadable files left behind; returns null if a run is already in flight.
     */
    suspend fun run(
        storage: StorageManager,
        musicVM: MusicViewModel,
    ): Outcome? = runExclusive(_running) {
        val result = storage.repairUnreadableMetadata()
        // Read after the repair so the set reflects only what it could not fix; the reload follows
        // so the screen shows repaired data.
        val remaining = storage.unreadableMetadataFileNames()
        musicVM.loadMusic()
        Outcome(result, remaining)
    }

    /**
     * Claims [running] and executes [block] on the IO dispatcher without cancellation, releasing
     * the flag when [block] finishes or throws. Returns null without invoking [block] if a run is
     * already claimed.
     */
    internal suspend fun <T> runExclusive(
        running: MutableStateFlow<Boolean>,
        block: () -> T,
    ): T? {
        // When the flag is already true, compareAndSet fails and block never runs, so a second
        // caller gets null.
        if (!tryBegin(running)) return null
        return try {
            // NonCancellable lets the repair and reload finish even if the caller's coroutine is
            // cancelled; IO keeps the blocking storage work off the caller's thread.
            withContext(NonCancellable + Dispatchers.IO) { block() }
        } finally {
            // Reset in finally so a throwing block cannot leave the flag stuck at true and refuse
            // every later run.
            running.value = false
        }
    }

    /** Claims [flag]; false if another run already holds it. */
    internal fun tryBegin(flag: MutableStateFlow<Boolean>): Boolean = flag.compareAndSet(false, true)
}
