/*
 * Binds a fixed string to a callback as a reusable no-argument function, and the kind decides
 * whether invoke returns Unit or true.
 */
package app.changelog

/** Passes [value] to [callback]; kind 0 yields Unit, any other kind yields true. */
class ClickAction(private val kind: Int, private val value: String, private val callback: (String) -> Unit) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> { callback(value); Unit }
            else -> { callback(value); true }
        }
    }
}
