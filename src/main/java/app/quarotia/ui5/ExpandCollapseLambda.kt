/*
 * Provides two three-argument composable lambdas that both render SearchProgress with the captured
 * state: kind 0 passes false, and every other kind passes true.
 */
package app.quarotia.ui5

import androidx.compose.runtime.Composer
import app.quarotia.dispatch.FocusActionFunction
import kotlin.jvm.internal.Lambda

class ExpandCollapseLambda(
     val state: FocusActionFunction,
     val kind: Int,
) : Lambda<Unit>(3), Function3<s.T_2, Composer, Int, Unit> {
    override fun invoke(scope: s.T_2, composer: Composer, intValue: Int) {
        when (kind){
            0 -> {
                // If the flags show nothing new and the composer is skipping, the earlier
                // SearchProgress output is kept.
                if ((intValue and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SearchProgress(false, state, composer, 6)
                }
                return Unit
            }
            else -> {
                if ((intValue and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SearchProgress(true, state, composer, 6)
                }
                return Unit
            }

        }

    }
}
