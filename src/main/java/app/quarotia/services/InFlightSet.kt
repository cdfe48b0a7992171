/*
 * Tracks in-progress ids in a StateFlow, so observers see every claim and release. tryBegin and
 * end change the set under one lock, while contains reads the current value without locking.
 */
package app.quarotia.services

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Set of ids currently in progress, so that the same id cannot be claimed
 * twice concurrently. Writes are serialized by an internal lock.
 */
class InFlightSet {
    /** Serializes the set's read-modify-write updates. */
    private val lock = Any()
    private val _ids = MutableStateFlow<Set<String>>(emptySet())

    /** Observable ids in progress. */
    val ids: StateFlow<Set<String>> = _ids.asStateFlow()

    /** Claims [id] unless it is in progress (single read-modify-write). */
    fun tryBegin(id: String): Boolean {
        synchronized(lock) {
            // The check and the add happen in the same synchronized block, so when two threads
            // race on one id, exactly one gets true.
            if (id in _ids.value) return false
            _ids.value = _ids.value + id
            return true
        }
    }

    fun end(id: String) {
        // Removing an id that was never claimed leaves the set unchanged.
        synchronized(lock) { _ids.value = _ids.value - id }
    }

    operator fun contains(id: String): Boolean = id in _ids.value
}
