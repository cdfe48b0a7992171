/*
 * When invoked, calls I.L4.b again with the stored text and style arguments and the caller's
 * composer.
 */
package app.quarotia.ui2

class ScreenContentLambda(
    val text: String,
    val modifier: X.q,
    val colorA: Long,
    val colorB: Long,
    val textStyle: K0.k_2,
    val letterSpacing: Long,
    val fontFamily: Q0.i_2?,
    val lineHeight: Long,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: Int,
    val minLines: Int,
    val fontWeight: F0.N_2?,
    val changedFlags: Int,
    val defaultFlags: Int,
    val extraFlags: Int
) : (L.p_2, Int) -> Unit {
    /**
     * changedFlags is ORed with 1 before going through L.d_2.Z, defaultFlags passes through Z as
     * is, extraFlags is passed raw, and changed is not used.
     */
    override fun invoke(composer: L.p_2, changed: Int) {
        I.L4.b(
            text, modifier, colorA, colorB, textStyle, letterSpacing, fontFamily, lineHeight, maxLines, softWrap,
            overflow, minLines, fontWeight, composer, L.d_2.Z(changedFlags or 1), L.d_2.Z(defaultFlags), extraFlags
        )
    }
}
