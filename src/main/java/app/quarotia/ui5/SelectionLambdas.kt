/*
 * Function values that turn music selections into saveable lists, keys and item views.
 * restoreMusicSelection reads the flat saved layout, and the selection it rebuilds always has
 * false as its last argument.
 */
package app.quarotia.ui5

import app.quarotia.selection.focusedItem
import app.quarotia.selection.selectedItems

internal val sameText: (String) -> String = { it }

// Restores a selection saved as [nextKey, key0, id0, key1, id1, ...].
internal val restoreMusicSelection: (List<Any?>) -> MusicSelection = { list ->
    val entries = list.drop(1).chunked(2).map { (key, id) ->
        val entryKey = key as Long
        // The pair is stored key first, but SelectedMusic takes the id first.
        SelectedMusic(id as String, entryKey)
    }
    MusicSelection(list.first() as Long, entries, false)
}

internal val selectedMusicId: (SelectedMusic) -> Any = { it.id }

internal val selectionItems: (MusicSelection) -> Any = { selectedItems(it, it.ids) }

internal val focusedSelectionId: (MusicSelection) -> Any = { focusedItem(it, it.ids).id }
