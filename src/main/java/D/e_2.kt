/*
 * Forwards its seven stored values and the composer to c3.b_2.e. changed is ignored, and the flags
 * come from L.d_2.Z(l or 1).
 */
package D

class e_2(
    state: m_2?,
    enabled: Boolean,
    interaction: Q0.h_2?,
    checked: Boolean,
    color: Long,
    modifier: X.q?,
    content: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    @JvmField
    val f: m_2? = state

    @JvmField
    val g: Boolean = enabled

    @JvmField
    val h: Q0.h_2? = interaction

    @JvmField
    val i: Boolean = checked

    @JvmField
    val j: Long = color

    @JvmField
    val k: X.q? = modifier

    @JvmField
    val l: Int = content

    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as L.p_2
        // or 1 always sets the lowest bit, so l 4 becomes 5 before it reaches L.d_2.Z.
        val flags = L.d_2.Z(l or 1)
        c3.b_2.e(f, g, h, i, j, k, composer, flags)
        return Unit
    }
}
