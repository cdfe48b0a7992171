/*
 * Gives each playlist a display color. It uses the stored color name when that name is present and
 * known; otherwise it picks one from colorNames by hashing the playlist name. argbForName then
 * resolves the name to a Long.
 */
package theme2

import app.quarotia.models.Playlist
import graphics.L_2
import kotlin.math.abs

object PlaylistColors {
    val colorNames = listOf(
        "Green", "Blue", "Purple", "Orange", "Pink",
        "Red", "Teal", "Indigo", "Cyan", "Mint",
        "Yellow", "Brown", "Gray", "Lime", "Magenta",
        "Navy", "Olive", "Coral", "Lavender", "Turquoise"
    )

    fun colorFor(playlist: Playlist): Long {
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

    fun argbForName(name: String): Long {
        return when (name) {
            "Green" -> L_2.d(0xFF4CAF50)
            "Blue" -> L_2.d(0xFF2196F3)
            "Purple" -> L_2.d(0xFF9C27B0)
            "Orange" -> L_2.d(0xFFFF9800)
            "Pink" -> L_2.d(0xFFE91E63)
            "Red" -> L_2.d(0xFFF44336)
            "Teal" -> L_2.d(0xFF009688)
            "Indigo" -> L_2.d(0xFF3F51B5)
            "Cyan" -> L_2.d(0xFF00BCD4)
            "Mint" -> L_2.d(0xFF98FF98)
            "Yellow" -> L_2.d(0xFFFFEB3B)
            "Brown" -> L_2.d(0xFF795548)
            "Gray" -> L_2.d(0xFF9E9E9E)
            "Lime" -> L_2.d(0xFFBFFF00)
            "Magenta" -> L_2.d(0xFFFF00FF)
            "Navy" -> L_2.d(0xFF000080)
            "Olive" -> L_2.d(0xFF808000)
            "Coral" -> L_2.d(0xFFFF7F50)
            "Lavender" -> L_2.d(0xFFE6E6FA)
            "Turquoise" -> L_2.d(0xFF40E0D0)
            else -> argbForName("Green")
        }
    }
}
