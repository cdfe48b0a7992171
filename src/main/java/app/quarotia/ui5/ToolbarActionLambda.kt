/*
 * Draws one of four toolbar pieces chosen by kind: 0 an icon described as showing fewer or all
 * tags, 1 an icon described as Add, 2 an icon described as Done or Edit, and every other value a
 * schedule title text. The expanded flag switches the icon and the text, and for kinds 1 and 2 it
 * also switches the color passed on. Every branch first reads the Compose changed flags and skips
 * its body when nothing changed. Kind 0 builds its two vector icons on first use and stores them
 * in shared fields, so all instances reuse them.
 */
package app.quarotia.ui5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Composable lambda that draws an icon or a title chosen by [kind], varied by [expanded]. */
class ToolbarActionLambda(
    val expanded: Boolean,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                // Skips only when three things hold: the flags report no change, no recomposition
                // is forced, and the composer allows skipping. In that case the earlier output is
                // kept.
                if ((p2 and 0b1011) == 2 && p1.skipping) { p1.skipToGroupEnd() } else {
                    // The expand icons are built once and then cached.
                    var icon: k0.f_2?
                    if (expanded) {
                        // A null in this field means the icon has not been built yet; the first
                        // expanded draw builds it and writes it back, and later draws take the
                        // stored instance.
                        icon = o0.c_2.g
                        if (icon == null) {
                            val builder = k0.e_2("Filled.ExpandLess", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = k0.G.a
                            val fill = graphics.T_2(e0.u_2.b)
                            val path = ArrayList<Any>(32)
                            path.add(k0.n_2(12.0f, 8.0f))
                            path.add(k0.u_2(-6.0f, 6.0f))
                            path.add(k0.u_2(1.41f, 1.41f))
                            path.add(k0.m_2(12.0f, 10.83f))
                            path.add(k0.u_2(4.59f, 4.58f))
                            path.add(k0.m_2(18.0f, 14.0f))
                            path.add(k0.j_2.c)
                            // The path commands are added to the builder before b() is called, and
                            // the result is stored in the field so later draws skip this whole
                            // block.
                            k0.e_2.a(builder, path, 0, fill)
                            icon = builder.b()
                            o0.c_2.g = icon
                        }
                    } else {
                        // Same cache pattern as above, kept in a separate field, for the icon
                        // shown while not expanded.
                        icon = p4.d_2.d_3
                        if (icon == null) {
                            val builder = k0.e_2("Filled.ExpandMore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = k0.G.a
                            val fill = graphics.T_2(e0.u_2.b)
                            val path = ArrayList<Any>(32)
                            path.add(k0.n_2(16.59f, 8.59f))
                            path.add(k0.m_2(12.0f, 13.17f))
                            path.add(k0.m_2(7.41f, 8.59f))
                            path.add(k0.m_2(6.0f, 10.0f))
                            path.add(k0.u_2(6.0f, 6.0f))
                            path.add(k0.u_2(6.0f, -6.0f))
                            path.add(k0.j_2.c)
                            k0.e_2.a(builder, path, 0, fill)
                            icon = builder.b()
                            p4.d_2.d_3 = icon
                        }
                    }
                    val description = if (expanded) C.j_2.f(p1, 1505049090, "Show fewer tags", p1, false) else C.j_2.f(p1, 1505049116, "Show all tags", p1, false)
                    I.O0_2.a(icon, description, null, (p1.consume(I.o0_2.a) as I.m0_2).s, p1, 0, 4)
                }
            }
            1 -> {
                if ((p2 and 0b1011) == 2 && p1.skipping) { p1.skipToGroupEnd() } else {
                    val icon = if (expanded) a.a_2.w() else C3.G.y()
                    val description = K1.a_2.o("Add", p1)
                    // The consume call runs only when not expanded, so it sits in a replaceable
                    // group; that keeps the composer's slots aligned whether or not it runs.
                    p1.startReplaceableGroup(-759213766)
                    val color = if (expanded) f2.l_2.a else (p1.consume(I.o0_2.a) as I.m0_2).a
                    p1.endReplaceableGroup()
                    I.O0_2.a(icon, description, androidx.compose.foundation.layout.c_2.k(Modifier, Dimensions.SpacingLarge), color, p1, 384, 0)
                }
            }
            // Same layout as kind 1, but with a fixed 32.0f value in the modifier and the s member
            // as the non-expanded color.
            2 -> {
                if ((p2 and 0b1011) == 2 && p1.skipping) { p1.skipToGroupEnd() } else {
                    val icon = if (expanded) C3.G.z() else G2.a_2.H()
                    val description = if (expanded) C.j_2.f(p1, 819038114, "Done", p1, false) else C.j_2.f(p1, 819038129, "Edit", p1, false)
                    p1.startReplaceableGroup(819038167)
                    val color = if (expanded) f2.l_2.a else (p1.consume(I.o0_2.a) as I.m0_2).s
                    p1.endReplaceableGroup()
                    I.O0_2.a(icon, description, androidx.compose.foundation.layout.c_2.k(Modifier, 32.0f), color, p1, 384, 0)
                }
            }
            else -> {
                if ((p2 and 0b1011) == 2 && p1.skipping) { p1.skipToGroupEnd() } else {
                    // Kinds other than 0, 1 and 2 all land here; a true expanded gives the "Add
                    // Schedule" title and a false one gives "Edit Schedule".
                    val text = if (expanded) C.j_2.f(p1, -1046481570, "Add Schedule", p1, false) else C.j_2.f(p1, -1046481547, "Edit Schedule", p1, false)
                    I.L4.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 0, 0, 131070)
                }
            }
        }
    }
}
