/*
 * Resolves a music entry by id, falling back to a trimmed, lowercased name when the id is empty or
 * unknown.
 */
package app.quarotia.viewmodels

/**
 * [byId] by id, [byName] by trimmed-lowercased name.
 */
class MusicLookup(
    private val byId: Map<String, MusicLookupEntry>,
    private val byName: Map<String, MusicLookupEntry>,
) {
    /** Looks up by id first, then falls back to the name. */
    fun find(id: String?, name: String?): MusicLookupEntry?{
        if (!id.isNullOrEmpty()) byId[id]?.let { return it }
        // A null or blank name gives null; a name of "  Rain " is looked up under the key "rain".
        val n = name?.trim()?.lowercase()?.takeIf { it.isNotEmpty() } ?: return null
        return byName[n]
    }

    companion object {
        val EMPTY = MusicLookup(emptyMap(), emptyMap())
    }
}
