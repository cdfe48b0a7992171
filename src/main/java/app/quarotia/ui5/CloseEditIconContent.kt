/*
 * Supplies icon content in two modes. Mode 0 draws a downward chevron labelled Close, built once
 * as a vector and cached in the static c3.b_2.d_3; any other mode draws the C3.G.A() icon labelled
 * Edit. Both icons take the divider colour from QuarotiaColors.
 */
package app.quarotia.ui5

import theme2.QuarotiaColors

class CloseEditIconContent(
    private val state: QuarotiaColors,
    private val mode: Int,
) : (L.p_2, Int) -> Unit {

    override fun invoke(composer: L.p_2, changed: Int) {
        when (mode) {
            0 -> {
                // With changed = 2 the masked value is 2 and drawing is skipped if the composer
                // allows; any other bit inside 0xb, such as changed = 3, forces the icon to be
                // drawn.
                if ((changed and 0xb) == 2 && composer.B()) {
                    composer.P()
                } else {
                    // The cache is a static field shared by all instances, so the path is only
                    // built on a mode-0 draw that finds it null, and later draws reuse the stored
                    // vector.
                    var arrowDown = c3.b_2.d_3
                    // Build the arrow icon once and cache it
                    if (arrowDown == null) {
                        val builder = k0.e_2("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = k0.G.a
                        val fill = graphics.T_2(e0.u_2.b)
                        val path = ArrayList<Any>(32)
                        // The points trace a chevron pointing down inside the 24-unit viewport,
                        // and the path is closed by k0.j_2.c.
                        path.add(k0.n_2(7.41f, 8.59f))
                        path.add(k0.m_2(12.0f, 13.17f))
                        path.add(k0.u_2(4.59f, -4.58f))
                        path.add(k0.m_2(18.0f, 10.0f))
                        path.add(k0.u_2(-6.0f, 6.0f))
                        path.add(k0.u_2(-6.0f, -6.0f))
                        path.add(k0.u_2(1.41f, -1.41f))
                        path.add(k0.j_2.c)
                        k0.e_2.a(builder, path, 0, fill)
                        arrowDown = builder.b()
                        c3.b_2.d_3 = arrowDown
                    }
                    I.O0_2.a(arrowDown, K1.a_2.o("Close", composer), null, state.divider, composer, 0, 4)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.B()) {
                    composer.P()
                } else {
                    I.O0_2.a(C3.G.A(), K1.a_2.o("Edit", composer), null, state.divider, composer, 0, 4)
                }
            }
        }
    }
}
