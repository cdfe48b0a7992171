/*
 * How a theme follows the system appearance: ADAPTIVE has a light and a dark side and follows the
 * dark flag, LIGHT_ONLY and DARK_ONLY always use one side.
 */
package theme2

enum class ThemeMode {
    ADAPTIVE,
    LIGHT_ONLY,
    DARK_ONLY,
}
