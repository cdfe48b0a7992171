/*
 * Builds a schedule screen as two nested composable levels chosen by branch. Any branch other than
 * 0 fills the screen with a Surface in the theme background colour and gives it a copy of this
 * class with branch 0. That copy lays out a Scaffold whose top bar is a ComposeContentLambda and
 * whose body is a ScheduleScreenContent. All the states are passed by reference, so changes made
 * in the bar or the body are seen by both.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.quarotia.viewmodels.FeedbackViewModel
import kotlin.jvm.internal.Lambda

/**
 * Despite its name, state holds a FeedbackViewModel; like the other fields, it is only forwarded.
 */
class ListContentLambda(
    val action: () -> Unit,
    val stateOne: MutableState<Boolean>,
    val state: FeedbackViewModel,
    val stateTwo: MutableState<androidx.compose.ui.graphics.vector.ImageVector?>,
    val stateThree: MutableState<Any?>,
    val stateFour: MutableState<String?>,
    val stateFive: MutableState<String?>,
    val stateSix: MutableState<String?>,
    val branch: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (branch) {
            0 -> {
                p1 as Composer
                val i = (p2 as Number).toInt()
                // A masked flag value of 2 means no input changed. Together with a skipping
                // composer, this reuses the last output.
                if (i.and(0xB) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // The top bar is built from action and stateOne with branch 3. stateOne also
                    // goes to the body, so one Boolean state links the two.
                    val strMeStatus = composableLambda(p1, 1163422955, true, ComposeContentLambda(action, stateOne, 3))
                    // trailing arguments: composer, changed flags, default-argument mask
                    Scaffold(
                        modifier = null,
                        topBar = strMeStatus,
                        bottomBar = null,
                        snackbarHost = null,
                        floatingActionButton = null,
                        floatingActionButtonPosition = 0,
                        containerColor = 0L,
                        contentColor = 0L,
                        contentWindowInsets = null,
                        content = composableLambda(p1, -1860491274, true, ScheduleScreenContent(state, stateOne, stateTwo, stateThree, stateFour, stateFive, stateSix)),
                        p1,
                        805306416,
                        509
                    )
                }
                return Unit
            }

            else -> {
                // This is the outer level and the entry point. It wraps the branch 0 copy, and if
                // that copy got any other branch it would recurse into another Surface.
                p1 as Composer
                // This is the same skip test as in branch 0, applied to the Surface level.
                if ((p2 as Number).toInt().and(0xB) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val m = Modifier.fillMaxSize()
                    // The colour is read from the current MaterialTheme, so the background follows
                    // theme changes on recomposition.
                    val dB = MaterialTheme.colorScheme.background
                    // trailing arguments: composer, changed flags, default-argument mask
                    Surface(
                        modifier = m,
                        shape = null,
                        color = dB,
                        contentColor = 0L,
                        tonalElevation = 0.0f,
                        shadowElevation = 0.0f,
                        border = null,
                        content = composableLambda(
                            p1,
                            -61975257,
                            true,
                            ListContentLambda(action, stateOne, state, stateTwo, stateThree, stateFour, stateFive, stateSix, 0)
                        ),
                        p1,
                        12582918,
                        122
                    )
                }
                return Unit
            }
        }
    }
}
