/*
 * Renders one lazy item by index in two variants. Variant 0 treats the scope as a list item, casts
 * the entry to ListEntry and draws a ListItemContentRow followed by I.o1_2.f. Other variants treat
 * the scope as a grid item and draw a PlaylistsScreenItem. Both wrap the entry in a ScreenAction
 * built from the shared actions object.
 */
package app.quarotia.ui5

import app.quarotia.actions.ScreenAction
import app.quarotia.models.Playlist
import app.quarotia.rows.ListItemContentRow

class ListItemContent(
    private val items: List<Any>,
    private val actions: Any,
    private val variant: Int,
) : (Any, Int, L.p_2, Int) -> Unit {

    override fun invoke(box: Any, index: Int, composer: L.p_2, changed: Int): Unit {
        when (variant) {
            0 -> {
                val itemScope = box as t.b_2
                val dirty = if ((changed and 6) == 0) (if (composer.f(itemScope)) 4 else 2) or changed else changed
                // Skip when scope and index are unchanged and the composer allows skipping
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.B()) {
                    composer.P()
                } else {
                    // items[index] is cast directly, so a wrong element type or an out-of-range
                    // index throws here.
                    val key = items[index] as ListEntry
                    ListItemContentRow(key, ScreenAction(actions as ListEntryHandler, key, 10), composer, 8)
                    I.o1_2.f(0.0f, 0, 7, 0L, composer, null)
                }
            }
            else -> {
                val gridScope = box as u.j_2
                val dirty = if ((changed and 6) == 0) (if (composer.f(gridScope)) 4 else 2) or changed else changed
                // Skip when scope and index are unchanged and the composer allows skipping
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.B()) {
                    composer.P()
                } else {
                    // The grid variant casts actions to x1.B_2, so the same actions object must
                    // match the variant it is used with.
                    val playlist = items[index] as Playlist
                    PlaylistsScreenItem(playlist, ScreenAction(actions as x1.B_2, playlist, 26), composer, 8)
                }
            }
        }
    }
}
