/*
 * Kind 0 rewraps state.value as a new d0.c_2; others return it as Float.
 */
package app.ui

class ValueGetter(private val state: L.W0_2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> d0.c_2((state.value as d0.c_2).a_3)
        else -> state.value as Float
    }
}
