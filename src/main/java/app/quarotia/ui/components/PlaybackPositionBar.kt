/*
 * The thin bar under a track row showing how far the track has played: ProgressBarCanvas on the
 * row's width, the unplayed part in the bar colour at 20 %, filled from the start edge.
 */
package app.quarotia.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.changelog.ProgressBarCanvas

@Composable
fun PlaybackPositionBar(progress: Float, color: Color, modifier: Modifier = Modifier) {
    val fromEnd = LocalLayoutDirection.current == LayoutDirection.Rtl
    Canvas(modifier.fillMaxWidth().height(2.dp), onDraw = ProgressBarCanvas(color.copy(alpha = 0.2f), progress, fromEnd, color))
}
