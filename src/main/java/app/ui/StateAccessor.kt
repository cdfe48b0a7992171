/*
 * Kind 0 copies state.g into a new d0.c_2; any other kind clears state.k.
 */
package app.ui

class StateAccessor(private val kind: Int, private val state: m.n_2) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> d0.c_2((state.g.value as d0.c_2).a_3)
        1 -> { state.k = false; Unit }
        else -> { state.k = false; Unit }
    }
}
