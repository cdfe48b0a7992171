/*
 * Composable content that pads a ContentColumn by the scaffold's paddingValues and fills it with a
 * MultiCaseLambda over the selected, queue, scroll and menu states.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.quarotia.components.ContentColumn
import app.quarotia.ui2.MultiCaseLambda

private class PaddedContentLambda(
    private val extraPadding: Dp,
    private val selectedState: MutableState<Any?>,
    private val queueState: MutableState<Any?>,
    private val scrollState: x1.B_2,
    private val menuState: MutableState<Any?>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val modifier = c_2.c.padding(paddingValues)
        // Only the bottom is padded, by the shared playlist padding plus extraPadding. For
        // example, 80.dp plus 16.dp gives 96.dp, so the last rows stay visible above anything
        // stacked over the list.
        val contentPadding = PaddingValues(bottom = PlaylistComposablesKt.contentPadding + extraPadding)
        ContentColumn(
            modifier,
            null,
            contentPadding,
            null,
            null,
            null,
            false,
            MultiCaseLambda(selectedState, queueState, scrollState, menuState, 2),
        )
    }
}
