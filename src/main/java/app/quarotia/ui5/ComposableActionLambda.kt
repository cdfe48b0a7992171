/*
 * One Function2 class serves as the recomposition callback for two composables. The first
 * secondary constructor stores a log entry, two flags and a Context under variant 0, and the
 * second stores two flags and two actions under variant 1. invoke then casts the untyped fields
 * back to the types its variant stored.
 */
package app.quarotia.ui5

import android.content.Context
import androidx.compose.runtime.Composer
import app.quarotia.services.LogEntry

// Restart lambda shared by the log entry row and the two-action bar;
// variant selects which composable is re-invoked.
class ComposableActionLambda private constructor(
    private val variant: Int,
    private val first: Any?,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val second: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    constructor(
        entry: LogEntry,
        isSelected: Boolean,
        inSelectionMode: Boolean,
        context: Context,
        changed: Int,
    ) : this(0, entry, isSelected, inSelectionMode, context, changed)

    constructor(
        firstFlag: Boolean,
        secondFlag: Boolean,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        changed: Int,
    ) : this(1, firstAction, firstFlag, secondFlag, secondAction, changed)

    /**
     * These casts hold only because each secondary constructor fixes the variant together with
     * matching field types. The changed1 argument is not used, and the stored changed mask is
     * passed on with bit 1 set.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer1: Composer,
        changed1: Int,
    ) {
        when (variant) {
            0 ->
                LogScreen
                    .LogEntryRow(
                        first as LogEntry,
                        firstFlag,
                        secondFlag,
                        second as Context,
                        composer1,
                        changed or 1,
                    )
            else ->
                ActionBars
                    .DualActionBar(
                        firstFlag,
                        secondFlag,
                        first as () -> Unit,
                        second as () -> Unit,
                        composer1,
                        changed or 1,
                    )
        }
    }
}
