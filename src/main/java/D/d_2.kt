/*
 * Unless the changed bits equal 2 and composer.B() is true, this provides k0_2.q.a(f) to L.d_2.a
 * together with a T.b_2.c wrapper keyed -1426434671. The wrapper holds a c_2 built from g, h, i
 * and j, and is passed with flags 56.
 */
package D

import x0.T0
import x0.k0_2

class d_2(
    owner: T0?,
    size: Long,
    visible: Boolean,
    modifier: X.q?,
    content: m_2?,
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    @JvmField
    val f: T0? = owner

    @JvmField
    val g: Long = size

    @JvmField
    val h: Boolean = visible

    @JvmField
    val i: X.q? = modifier

    @JvmField
    val j: m_2? = content

    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as L.p_2
        if (((changed as Number).toInt() and 3) == 2 && composer.B()) {
            composer.P()
        } else {
            val providedValue = k0_2.q.a(f)
            val modifier = this.i
            val content = this.j
            val contentSize = this.g
            val visible = this.h
            L.d_2.a(
                providedValue,
                T.b_2.c(-1426434671, composer, c_2(contentSize, visible, modifier, content)),
                composer,
                56,
            )
        }
        return Unit
    }
}
