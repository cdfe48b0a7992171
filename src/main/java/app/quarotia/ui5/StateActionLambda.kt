/*
 * Exposed as a no-argument function so either action can be passed on as a callback.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState

/**
 * Kind 0 sets the first state to false and clears the second; any other kind returns the number
 * produced by the first state's function divided by the second state's value over 1000.
 */
class StateActionLambda(
    val progressProvider: MutableState<Any?>,
    val durationState: MutableState<Any?>,
    val kind: Int,
) : () -> Any {
    /**
     * Example for the non-zero kind: a provider returning 30 with a duration of 60000 gives 30 /
     * (60000 / 1000) = 0.5. A zero duration yields Infinity or NaN, not an exception.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            progressProvider.value = false
            durationState.value = null
            Unit
        }
        else -> ((progressProvider.value as Function0<*>).invoke() as Number).toFloat() / ((durationState.value as Number).toFloat() / 1000.0f)
    }
}
