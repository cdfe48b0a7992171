/*
 * Gives each playlist a display color. It uses the stored color name when that name is present and
 * known; otherwise it picks one from colorNames by hashing the playlist name. argbForName then
 * resolves the name to a Color.
 */
package theme2

import app.quarotia.models.Playlist
import androidx.compose.ui.graphics.Color
import kotlin.math.abs

object PlaylistColors {
    val colorNames = listOf(
        "Green", "Blue", "Purple", "Orange", "Pink",
        "Red", "Teal", "Indigo", "Cyan", "Mint",
        "Yellow", "Brown", "Gray", "Lime", "Magenta",
        "Navy", "Olive", "Coral", "Lavender", "Turquoise"
    )

    fun colorFor(playlist: Playlist): Color {
        val safeColorName = playlist.colorName ?: run {
            // Widening to Long before abs keeps Int.MIN_VALUE positive. A hash of -45 gives 45 %
            // 20 = 5, which picks Red, and the same name always maps to the same color.
            val index = (abs(playlist.name.hashCode().toLong()) % colorNames.size).toInt()
            colorNames[index]
        }
        // A stored name that is not in colorNames, such as one with different casing, falls back
        // to Green.
        val actualName = if (colorNames.contains(safeColorName)) safeColorName else "Green"
        return argbForName(actualName)
    }

    fun argbForName(name: String): Color {
        return when (name) {
            "Green" -> Color(0xFF4CAF50)
            "Blue" -> Color(0xFF2196F3)
            "Purple" -> Color(0xFF9C27B0)
            "Orange" -> Color(0xFFFF9800)
            "Pink" -> Color(0xFFE91E63)
            "Red" -> Color(0xFFF44336)
            "Teal" -> Color(0xFF009688)
            "Indigo" -> Color(0xFF3F51B5)
            "Cyan" -> Color(0xFF00BCD4)
            "Mint" -> Color(0xFF98FF98)
            "Yellow" -> Color(0xFFFFEB3B)
            "Brown" -> Color(0xFF795548)
            "Gray" -> Color(0xFF9E9E9E)
            "Lime" -> Color(0xFFBFFF00)
            "Magenta" -> Color(0xFFFF00FF)
            "Navy" -> Color(0xFF000080)
            "Olive" -> Color(0xFF808000)
            "Coral" -> Color(0xFFFF7F50)
            "Lavender" -> Color(0xFFE6E6FA)
            "Turquoise" -> Color(0xFF40E0D0)
            else -> argbForName("Green")
        }
    }
}
