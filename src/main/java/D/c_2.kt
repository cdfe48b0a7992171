/*
 * Chooses between two composition paths depending on whether the packed Long f holds the sentinel.
 * With a real position, it unpacks x and y into an offset modifier on h and builds a measure
 * policy from a g-selected arrangement. It then runs the setup calls and calls c3.b_2.f with a
 * remembered b_2(i, 0). With the sentinel, it calls c3.b_2.f directly on h with a remembered
 * b_2(i, 1). When the changed bits equal 2 and composer.B() is true, only composer.P() runs.
 */
package D

import s.p0_2

class c_2(
    size: Long,
    dark: Boolean,
    modifier: X.q?,
    content: m_2?,
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    @JvmField
    val f: Long = size

    @JvmField
    val g: Boolean = dark

    @JvmField
    val h: X.q? = modifier

    @JvmField
    val i: m_2? = content

    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as L.p_2
        // Only the low two bits of changed are tested; for example, 6 (binary 110) gives 2.
        if (((changed as Number).toInt() and 3) == 2 && composer.B()) {
            composer.P()
        } else {
            val position = this.f
            val empty = L.l_2.a
            val handleState = i
            val dark = this.g
            // 9205357640488583168L marks an unspecified position
            if (position != 9205357640488583168L) {
                composer.V(-837727128)
                val arrangement = if (dark) s.d_2.b else s.d_2.a
                val x = R0.g_2.b(position)
                val y = R0.g_2.a(position)
                val offsetModifier = androidx.compose.foundation.layout.c_2.j(h, x, y, 0.0f, 0.0f, 12)
                val measurePolicy = p0_2.b(arrangement, X.b_2.o, composer, 0)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = X.a_2.c(composer, offsetModifier)
                val constructor = w0.j_2.b
                composer.Z()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                L.d_2.V(composer, w0.j_2.f, measurePolicy)
                L.d_2.V(composer, w0.j_2.e, localMap)
                val setCompositeKeyHash = w0.j_2.g
                // The hash is written when composer.O is set or when composer.K() differs from the
                // current key hash.
                if (composer.O || composer.K() != compositeKeyHash) {
                    d.i_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                L.d_2.V(composer, w0.j_2.d, materialized)
                val companion = X.n_2.a
                val handleChanged = composer.h(handleState)
                var remembered = composer.K()
                // A new b_2 is stored only when composer.h reports the handle changed or nothing
                // is remembered yet; otherwise the earlier one is reused.
                if (handleChanged || remembered === empty) {
                    remembered = b_2(handleState, 0)
                    composer.f0(remembered)
                }
                // This branch passes flags 6 and closes with p(true) then p(false). The other
                // branch passes 0 and calls p(false) only.
                c3.b_2.f(companion, remembered as () -> Any?, dark, composer, 6)
                composer.p(true)
                composer.p(false)
            } else {
                composer.V(-836867312)
                val handleChanged = composer.h(handleState)
                var remembered = composer.K()
                if (handleChanged || remembered === empty) {
                    remembered = b_2(handleState, 1)
                    composer.f0(remembered)
                }
                val onClick = remembered as () -> Any?
                c3.b_2.f(h, onClick, dark, composer, 0)
                composer.p(false)
            }
        }
        return Unit
    }
}
