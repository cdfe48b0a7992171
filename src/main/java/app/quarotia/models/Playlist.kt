/*
 * Playlist record whose edit methods never modify the instance they are called on. Each edit
 * instead returns a copy with a new musicIds list and a later updatedAt. Edits given an invalid
 * index return the same instance unchanged.
 */
package app.quarotia.models

import java.util.UUID

data class Playlist(
    val id: String = UUID.randomUUID().toString(),
    var name: String = "",
    var description: String? = null,
    var musicIds: List<String> = emptyList(),
    var colorName: String? = null, // Color name, e.g. "blue" or "red"
    var lastPlayedIndex: Int? = null, // Last played index in musicIds
    val createdAt: Long = System.currentTimeMillis(),
    var updatedAt: Long = System.currentTimeMillis()
) {
    // ARGB value for the color name, blue by default
    fun getColor(): Long {
        // A null or unknown name gets the same value as "blue".
        return when (colorName) {
            "red" -> 0xFFEF5350
            "pink" -> 0xFFEC407A
            "purple" -> 0xFFAB47BC
            "deepPurple" -> 0xFF7E57C2
            "indigo" -> 0xFF5C6BC0
            "blue" -> 0xFF42A5F5
            "lightBlue" -> 0xFF29B6F6
            "cyan" -> 0xFF26C6DA
            "teal" -> 0xFF26A69A
            "green" -> 0xFF66BB6A
            "lightGreen" -> 0xFF9CCC65
            "lime" -> 0xFFD4E157
            "yellow" -> 0xFFFFEE58
            "amber" -> 0xFFFFCA28
            "orange" -> 0xFFFF9800
            "deepOrange" -> 0xFFFF7043
            "brown" -> 0xFF8D6E63
            "grey" -> 0xFF78909C
            "blueGrey" -> 0xFF90A4AE
            else -> 0xFF42A5F5
        }
    }
    
    // Color name, "blue" when none is set
    val color: String
        get() = colorName ?: "blue"
    
    companion object {
        /**
         * Each name here has its own branch in getColor.
         */
        val AVAILABLE_COLORS = listOf(
            "red", "pink", "purple", "deepPurple", "indigo",
            "blue", "lightBlue", "cyan", "teal",
            "green", "lightGreen", "lime", "yellow",
            "amber", "orange", "deepOrange", "brown",
            "grey", "blueGrey"
        )
    }

    /**
     * Keeps updatedAt strictly increasing even when the clock has not moved on or has gone back;
     * for example, updatedAt 1000 with the clock at 1000 gives 1001.
     */
    private fun nextUpdatedAt(): Long = maxOf(System.currentTimeMillis(), updatedAt + 1)

    fun addMusic(musicId: String): Playlist {
        return copy(musicIds = musicIds + musicId, updatedAt = nextUpdatedAt())
    }

    /**
     * Removes by position, so if the same id appears more than once, only the copy at this index
     * goes.
     */
    fun removeMusic(index: Int): Playlist {
        if (index < 0 || index >= musicIds.size) return this
        return copy(
            musicIds = musicIds.filterIndexed { i, _ -> i != index },
            updatedAt = nextUpdatedAt()
        )
    }

    /**
     * Drops every occurrence of the id, and bumps updatedAt even when none was present.
     */
    fun removeAllReferences(musicId: String): Playlist {
        return copy(
            musicIds = musicIds.filter { it != musicId },
            updatedAt = nextUpdatedAt()
        )
    }

    fun reorderMusic(fromIndex: Int, toIndex: Int): Playlist {
        // Both indices are checked against the original size. After removeAt the list is one
        // shorter, so toIndex can be at most its new size, which add accepts; for example, [a,b,c]
        // moved from 0 to 2 gives [b,c,a].
        if (fromIndex !in musicIds.indices || toIndex !in musicIds.indices) return this

        val newList = musicIds.toMutableList()
        val item = newList.removeAt(fromIndex)
        newList.add(toIndex, item)

        return copy(musicIds = newList, updatedAt = nextUpdatedAt())
    }

    fun replacingMusicIds(newMusicIds: List<String>): Playlist {
        return copy(musicIds = newMusicIds, updatedAt = nextUpdatedAt())
    }
    
    /**
     * Leaves updatedAt unchanged and does not check the index against musicIds.
     */
    fun updateLastPlayedIndex(index: Int): Playlist {
        return copy(lastPlayedIndex = index)
    }
}
