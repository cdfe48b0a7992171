/*
 * Builds the music library screen as two nested composable levels chosen by branch. Any branch
 * other than 0 draws a full-size Surface in the theme background colour and gives it a copy of
 * this class with branch 0. That copy lays out a Scaffold whose top bar is a MusicScreenLambda and
 * whose body is a LibraryImportContent. Every constructor value passes unchanged through both
 * levels, so the bar and the body share the same view model and state objects.
 */
package app.quarotia.ui5

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.quarotia.models.Music
import app.quarotia.services.LibraryLayerStage
import app.ui.SwitchLambda
import app.quarotia.ui2.MusicScreenLambda
import app.quarotia.viewmodels.MusicViewModel
import app.ui.FocusRequesterHolder
import kotlin.jvm.internal.Lambda

/**
 * The fields are only forwarded to child lambdas; branch alone decides which layout level this
 * instance draws.
 */
class ScreenContentLambda(
    val state: SwitchLambda,
    val enabled: Boolean,
    val stage: LibraryLayerStage,
    val items: List<MusicListItem>,
    val viewModel: MusicViewModel,
    val title: String,
    val musicList: List<Music>,
    val stateOne: MutableState<MusicViewMode>,
    val stateTwo: MutableState<Set<String>>,
    val context: Context,
    val stateThree: MutableState<Boolean>,
    val callback: FocusRequesterHolder,
    val branch: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (branch) {
            0 -> {
                p1 as Composer
                val i = (p2 as Number).toInt()
                // Masking the changed flags with 0xB gives 2 when no input changed. If the
                // composer also allows skipping, the previous output is kept and nothing below
                // runs.
                if (i.and(0xB) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // The top bar gets only state, enabled, stage, items and viewModel. The body
                    // gets the remaining values, plus viewModel and stage again.
                    val s = composableLambda(p1, 372649926, true, MusicScreenLambda(state, enabled, stage, items, viewModel))
                    // trailing arguments: composer, changed flags, default-argument mask
                    Scaffold(
                        modifier = null,
                        topBar = s,
                        bottomBar = null,
                        snackbarHost = null,
                        floatingActionButton = null,
                        floatingActionButtonPosition = 0,
                        containerColor = 0L,
                        contentColor = 0L,
                        contentWindowInsets = null,
                        content = composableLambda(p1, 20078097, true, LibraryImportContent(title, viewModel, stage, musicList, stateOne, stateTwo, context, stateThree, callback)),
                        p1,
                        805306416,
                        509
                    )
                }
                return Unit
            }

            else -> {
                // This is the outer level and must be the entry point, because it builds the
                // branch 0 copy that draws the Scaffold. Giving that copy any other branch would
                // nest another Surface instead.
                p1 as Composer
                // This is the same skip test as in branch 0, applied to the Surface level.
                if ((p2 as Number).toInt().and(0xB) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val m = Modifier.fillMaxSize()
                    // The colour is read from the current MaterialTheme during composition, so the
                    // Surface follows theme changes.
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
                        content = composableLambda(p1, 1987117314, true, ScreenContentLambda(state, enabled, stage, items, viewModel, title, musicList, stateOne, stateTwo, context, stateThree, callback, 0)),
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
