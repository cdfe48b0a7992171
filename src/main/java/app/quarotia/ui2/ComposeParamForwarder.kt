/*
 * Stores a z3 receiver and its arguments, then replays them into p0.b when invoked as a composable
 * lambda.
 */
package app.quarotia.ui2

import I.N3_2
import I.r0_2
import I.s3_2
import I.z3
import X.n_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

class ComposeParamForwarder(private val p0: z3, private val p1: N3_2?, private val p2: n_2?, private val p3: Boolean, private val p4: s3_2?, private val p5: Function2<*, *, *>?, private val p6: r0_2?, private val p7: Float, private val p8: Float, private val p9: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // p0 is the receiver, not an argument. The stored p9 has bit 0 set before being passed on,
        // so 0 becomes 1 and 4 becomes 5, and invoke's own changed value is ignored.
        p0.b(
            p1,
            p2,
            p3,
            p4,
            p5,
            p6,
            p7,
            p8,
            composer,
            updateChangedFlags(p9 or 1)
        )
    }
}
