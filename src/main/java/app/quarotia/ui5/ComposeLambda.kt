/*
 * Wraps one of two composables that take only a modifier as a two-argument lambda: kind 0 renders
 * SearchField, and any other kind calls s.q.a. Both branches build their flags from
 * updateChangedFlags(1) rather than from the incoming changed value.
 */
package app.quarotia.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ComposeLambda(
     val modifier: Modifier,
     changed: Int,
     val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind){
                0 -> {
                    SearchField(modifier, composer, updateChangedFlags(1))
                    return Unit
                }
                else -> {
                    s.q.a(modifier, composer, updateChangedFlags(1))
                    return Unit
                }

        }

    }

}
