/*
 * Acts as scaffold content: it receives the scaffold's PaddingValues and combines them with the
 * FillElement at c_2.c. It then hands G2.a_2.e the repository, a content padding and a
 * PlaylistEditContent built from every captured list, state and callback. The constructor only
 * stores its arguments, so PlaylistEditContent gets the same objects on each recomposition.
 */
package app.quarotia.ui5

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.quarotia.models.Playlist
import app.quarotia.viewmodels.PlaylistViewModel2

/** Scaffold content: a lazy list of [PlaylistEditContent] padded by the scaffold's insets. */
class ScaffoldContentLambda(
    val repository: t.w_2,
    val firstList: List<Any>,
    val firstState: MutableState<Any>,
    val viewModel: PlaylistViewModel2,
    val playlist: Playlist,
    val secondList: List<Any>,
    val secondState: MutableState<Any>,
    val context: Context,
    val flag: Boolean,
    val firstValue: L.W0_2<*>,
    val map: Map<Any, Any>,
    val navigator: w4.L_2,
    val filterAction: FilterActionFunction,
    val secondValue: L.W0_2<*>,
    val thirdState: MutableState<Any>,
    val fourthState: MutableState<Any>,
    val thirdValue: L.W0_2<*>,
    val fifthState: MutableState<Any>,
    val hostState: I.J1,
    val style: x1.B_2,
    val text: String,
    val sixthState: MutableState<Any>,
    val seventhState: MutableState<Any>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        // Record whether the padding changed when the caller has not said so.
        var changed = p3
        if ((p3 and 0b1110) == 0) {
            // A value of 4 marks the padding as changed and 2 as unchanged, compared with what the
            // composer stored last time.
            changed = p3 or (if (p2.changed(p1)) 4 else 2)
        }
        // A result of 18 under this mask means the padding is unchanged and no recomposition is
        // forced; only then may the body be skipped.
        if ((changed and 0b1011011) == 18 && p2.skipping) { p2.skipToGroupEnd() } else {
            val modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, p1)
            // Only the fourth value comes from the consumed composition local; the other three are
            // zero.
            val contentPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 0.0f, 0.0f, (p2.consume(app.changelog.W_2.c) as R0.e_2).f, 7)
            val content = PlaylistEditContent(firstList, firstState, viewModel, playlist, secondList, secondState, context, flag, firstValue, map, navigator, filterAction, secondValue, thirdState, fourthState, thirdValue, fifthState, hostState, style, text, sixthState, seventhState)
            G2.a_2.e(modifier, repository, contentPadding, null, null, null, false, content, p2, 0, 248)
        }
    }
}
