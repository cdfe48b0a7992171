/*
 * The colour of each log level on the logs screen, the same Material 500 tones the older logs
 * screen used.
 */
package app.quarotia.theme

import androidx.compose.ui.graphics.Color

object LogColors {
    val debug = Color.Gray
    val info = Color(0xFF2196F3)
    val warning = Color(0xFFFF9800)
    val error = Color(0xFFF44336)
    val success = Color(0xFF4CAF50)
}
