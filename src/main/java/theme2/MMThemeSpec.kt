/*
 * Describes one selectable theme by id, display name key, appearance mode and an optional map from
 * token to color pair; equals, hashCode and toString cover all four.
 */
package theme2

class MMThemeSpec(
    val id: String,
    val nameKey: String,
    val appearance: ThemeMode,
    tokens: Map<TokenKey, MMColorPair>?
) {
    val tokens: Map<TokenKey, MMColorPair>? = tokens

    /**
     * Picks which side of each pair to use: only ADAPTIVE follows the system flag, and the other
     * two modes ignore it.
     */
    fun adjustDarkFlag(isDarkFromSystem: Boolean): Boolean {
        return when (appearance) {
            ThemeMode.ADAPTIVE -> isDarkFromSystem
            ThemeMode.LIGHT_ONLY -> false
            ThemeMode.DARK_ONLY -> true
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is MMThemeSpec) {
            return id == other.id && nameKey == other.nameKey && appearance == other.appearance && tokens == other.tokens
        }
        return false
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + nameKey.hashCode()
        result = 31 * result + appearance.hashCode()
        // A null token map hashes as 0.
        result = 31 * result + (tokens?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MMThemeSpec(id=$id, nameKey=$nameKey, appearance=$appearance, tokens=$tokens)"
    }
}
