/*
 * Captures an A4 instance with eleven arguments for its b function and a stored flag word, then
 * makes that call whenever it is invoked as a composable lambda.
 */
package app.quarotia.ui2

import D.q
import I.A4
import I.v4_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.functions.Function2
import r.j_2
import s.k0_2

class ComposeLabelForwarder(private val p0: A4, private val p1: String?, private val p2: Function2<*, *, *>?, private val p3: Boolean, private val p4: Boolean, private val p5: q?, private val p6: j_2?, private val p7: ComposableLambda?, private val p8: Shape?, private val p9: v4_2?, private val p10: k0_2?, private val p11: ComposableLambda?, private val p12: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Arguments keep the order in which they were captured, with the composer inserted just
        // before the flags. p12 is ORed with 0x01, so 8 becomes 9, and the changed value given to
        // invoke does not affect the call.
        p0.b(
            p1,
            p2,
            p3,
            p4,
            p5,
            p6,
            p7,
            p8,
            p9,
            p10,
            p11,
            composer,
            updateChangedFlags(p12 or 0x00000001)
        )
    }

}
