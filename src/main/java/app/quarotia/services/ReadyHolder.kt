/*
 * Publishes the current ready instance through a StateFlow that starts as null.
 */
package app.quarotia.services

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ReadyHolder<S : Any> {
    private val state = MutableStateFlow<S?>(null)

    val current: S? get() = state.value

    val flow: StateFlow<S?> = state.asStateFlow()

    fun publish(instance: S) {
        state.value = instance
    }

    fun clear(instance: S) {
        // Compares by identity, so clearing a replaced instance leaves the newer one in place.
        state.update { if (it === instance) null else it }
    }
}
