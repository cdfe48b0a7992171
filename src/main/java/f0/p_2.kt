/*
 * Applies one of two curves from g depending on mode f: mode 0 clamps the input to [g.e, g.f]
 * before g.n, and any other mode clamps after g.k.
 */
package f0

class p_2(val g: q, val f: Int) :
    Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any {
        return when (f) {
            0 -> {

                g.n.c((value as Number).toDouble().coerceIn(g.e.toDouble(), g.f.toDouble()))
            }

            else -> {

                val decoded = g.k.c((value as Number).toDouble())
                decoded.coerceIn(g.e.toDouble(), g.f.toDouble())
            }
        }
    }
}
