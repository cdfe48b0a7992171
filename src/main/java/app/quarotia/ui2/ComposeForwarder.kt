/*
 * Holds a fixed set of arguments and replays them into y_2.d whenever it is invoked as a
 * composable lambda. The changed value passed to invoke is not used; the two stored flag words are
 * sent on instead.
 */
package app.quarotia.ui2

import I.r_2
import I.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import s.g_2
import s.h_2

class ComposeForwarder(private val p0: Modifier?, private val p1: r_2?, private val p2: Long, private val p3: Long, private val p4: Long, private val p5: Function2<*, *, *>?, private val p6: TextStyle?, private val p7: h_2?, private val p8: g_2?, private val p9: ComposableLambda?, private val p10: ComposableLambda?, private val changed: Int, private val changed1: Int) : Function2<Composer, Int, Unit> {
    /**
     * The parameter named changed hides the field, so the call below reaches the stored value
     * through this@ComposeForwarder. That value is ORed with 1, so 6 becomes 7, while changed1 is
     * passed on without that bit.
     */
    override fun invoke(composer: Composer, changed: Int) {
        y_2.d(
            p0,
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
            composer,
            updateChangedFlags(this@ComposeForwarder.changed or 1),
            updateChangedFlags(this@ComposeForwarder.changed1)
        )
    }
}
