/*
 * Replays one of two composables with stored arguments, passing the saved flags with the force bit
 * set. Kind 0 calls FilterPanel.FilterSection and kind 1 calls z.K_2.h.
 */
package app.quarotia.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Restartable composable lambda for one of two sections; the constructor used sets [kind]. */
class SectionLambda private constructor(
    val kind: Int,
    val content: Any,
    val enabled: Boolean,
    val flags: Int,
) : (Composer, Int) -> Unit {
    constructor(state: D.X_2, enabled: Boolean, flags: Int) : this(1, state, enabled, flags)

    constructor(enabled: Boolean, header: Z1.l_2, flags: Int) : this(0, header, enabled, flags)

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                val changed = updateChangedFlags(flags or 1)
                // Because the primary constructor is private, kind 0 always holds a Z1.l_2 and
                // kind 1 a D.X_2, so these casts match what was stored.
                val header = content as Z1.l_2
                FilterPanel.FilterSection(enabled, header, p1, changed)
            }
            else -> {
                val changed = updateChangedFlags(flags or 1)
                val state = content as D.X_2
                z.K_2.h(state, enabled, p1, changed)
            }
        }
    }
}
