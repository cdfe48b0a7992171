/*
 * Callable actions that write a Compose MutableState when invoked: set a flag to a fixed value,
 * flip a flag, or clear a nullable state.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState

class ResetFlagAction(private val flag: MutableState<Boolean>, private val value: Boolean) : () -> Unit {
    override fun invoke() {
        flag.value = value
    }
}

private class ToggleFlagAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = !flag.value
    }
}

private class ClearNullableStateAction<T>(private val state: MutableState<T?>) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
