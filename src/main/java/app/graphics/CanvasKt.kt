/*
 * Provides one shared platform Canvas and unwraps a Compose Canvas, assumed to be an
 * AndroidCanvas, to its native canvas.
 */
package app.graphics

import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.Canvas

val canvas: android.graphics.Canvas = android.graphics.Canvas()
fun Canvas.asCanvas(): android.graphics.Canvas = (this as AndroidCanvas).internalCanvas
