/*
 * Mode 0 resolves the system theme's colors through ThemeColorResolver with false; any other mode
 * returns u_2(u_2.g).
 */
package theme2

import graphics.u_2

class SpecProvider(val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> ThemeColorResolver.resolve("system", false, ThemeColorResolver.defaults)
        else -> u_2(u_2.g)
    }

    companion object {
        val systemSpec = SpecProvider(0)
        val defaultColor = SpecProvider(1)
    }
}
