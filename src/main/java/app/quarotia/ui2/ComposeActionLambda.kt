/*
 * Wraps four different composable calls in one Function2 object, where the mode fixed at
 * construction picks which call invoke makes. Fields p0 to p2 are untyped and are cast to whatever
 * the chosen branch needs. The secondary constructors reorder their arguments into these slots and
 * fix the mode.
 */
package app.quarotia.ui2

import I.A4
import I.D_2
import I.v4_2
import L.a0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import app.changelog.GearDotBadgeContent
import app.changelog.SelectableOption
import app.quarotia.ui5.PlayerControlButton
import app.quarotia.ui5.ThemeRestoreLambda
import kotlin.jvm.functions.Function2
import r.j_2

/**
 * A mode whose branch casts p0 to p2 to types they do not hold throws ClassCastException at
 * composition time, not at construction.
 */
class ComposeActionLambda(
    private val flag: Boolean,
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val mode: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Produces mode 1, so text goes into p0, res into p1 and modifier into p2, matching the casts
     * in that branch.
     */
    constructor(text: String, flag: Boolean, res: ThemeRestoreLambda, modifier: Modifier, changed: Int) :
        this(flag, text, res, modifier, 1)

    /**
     * Produces mode 3 with icon, text and onClick in p0 to p2, which invoke routes through the
     * else branch.
     */
    constructor(icon: ImageVector, text: String, flag: Boolean, onClick: Function0<Unit>, changed: Int) :
        this(flag, icon, text, onClick, 3)

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Skips only when the low two bits of changed equal 2 and the composer reports
                // skipping, so the group's previous output is kept.
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                A4.a.a(
                    flag,
                    p0 as j_2,
                    p1 as v4_2,
                    p2 as Shape,
                    composer,
                    114822144,
                )
            }

            1 -> {
                // The flags passed to SelectableOption come from a constant, so they do not depend
                // on the changed value given to invoke.
                val updatedChanged = updateChangedFlags(3073)
                val res = (p1 as ThemeRestoreLambda)
                SelectableOption(
                    p0 as String,
                    flag,
                    res,
                    p2 as Modifier,
                    composer,
                    updatedChanged,
                )
            }

            2 -> {
                // Masking with 0x0B keeps bits 0, 1 and 3. For example, changed 2 gives 2 and can
                // skip, while changed 10 gives 10 and always recomposes.
                if (changed and 0x0000000B == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // GearDotBadgeContent is wrapped as a tracked composable lambda under a fixed key
                // before D_2.b receives it.
                val gearButton = composableLambda(composer, 556159657, true, GearDotBadgeContent(flag, p0 as String, p1 as a0_2, p2 as a0_2))
                D_2.b(390, composer, gearButton, null)
            }

            else -> {
                // Mode 3, and any mode value other than 0 to 2, reaches this call.
                val i = updateChangedFlags(0x00000001)
                @Suppress("UNCHECKED_CAST")
                PlayerControlButton(p0 as ImageVector, p1 as String, flag, p2 as Function0<Unit>, composer, i)
            }
        }
    }
}
