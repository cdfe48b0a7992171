/*
 * Calls I.o1_2.g again with the stored arguments, setting bit 1 of changedFlags and not using
 * changed.
 */
package app.quarotia.ui2

class ListContentLambda(
    val onClick: () -> Any?,
    val modifier: X.q,
    val enabled: Boolean,
    val shape: I.J0_2,
    val content: (Any?, Any?) -> Any?,
    val changedFlags: Int,
    val defaultFlags: Int
) : (L.p_2, Int) -> Unit {
    override fun invoke(composer: L.p_2, changed: Int) {
        I.o1_2.g(onClick, modifier, enabled, shape, content, composer, L.d_2.Z(changedFlags or 1), defaultFlags)
    }
}
