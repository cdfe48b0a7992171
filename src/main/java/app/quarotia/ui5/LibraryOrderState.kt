package app.quarotia.ui5

import app.quarotia.util.mergeOrder

/** The library ordering as the user drags it, before it is saved. */
data class LibraryOrderState(val orderedIds: List<String>) {
    /**
     * Moves the row shown at [from] to the place of the row shown at [to]. [visibleIds] are the
     * rows on screen, which leave out the tracks in a playlist while those are hidden; the hidden
     * ones keep their places in the full order.
     */
    fun move(from: Int, to: Int, visibleIds: List<String>, libraryIds: List<String>): LibraryOrderState {
        val order = mergeOrder(orderedIds, libraryIds).toMutableList()
        val moved = visibleIds.getOrNull(from) ?: return this
        val target = visibleIds.getOrNull(to)?.takeIf { it != moved } ?: return this
        order.remove(moved)
        val targetIndex = order.indexOf(target)
        // Moving down puts the row after its target, moving up before it.
        order.add(if (to > from) targetIndex + 1 else targetIndex, moved)
        return LibraryOrderState(order)
    }
}
