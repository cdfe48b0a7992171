/*
 * Re-runs one of two screens with the argument, controller and changed mask captured when it was
 * first composed. The constructor that was used fixes the kind, and invoke switches on that kind
 * each time the composer restarts the call.
 */
package app.quarotia.ui4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.quarotia.ui5.ScheduleEditorScreen
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Runs a screen again on recomposition with the arguments it was first called with.
class ScreenLambda private constructor(
    val kind: Int,
    val argument: String?,
    val navController: NavController,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * A nullable argument in first position selects kind 1, the schedule editor; the other
     * parameter order selects kind 0.
     */
    constructor(argument: String?, navController: NavController, changed: Int) :
        this(1, argument, navController, changed)

    constructor(navController: NavController, argument: String, changed: Int) :
        this(0, argument, navController, changed)

    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            0 -> {
                // Setting the lowest bit (changed 6 becomes 7) marks the restarted call as forced,
                // and the incoming force value is ignored.
                RouteScaffold(argument, navController, composer, updateChangedFlags(changed or 1))
            }

            else -> {
                ScheduleEditorScreen(argument, navController, composer, updateChangedFlags(changed or 1))
            }
        }

    }
}
