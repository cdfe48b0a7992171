/*
 * Renders one row of a reorderable music list inside a lazy list. It looks up the row's
 * ActionState by index, finds its Music in musicById, and wraps a MusicListItemContent in a
 * composable lambda that it passes to ReorderableListItem. All the edit and playlist state it
 * holds is forwarded unchanged to that content.
 */
package app.quarotia.ui5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.viewmodels.PlaylistViewModel2

// Item content of the reorderable music list; entries whose music is not
// in musicById render nothing.
class MusicListItemLambda(
    private val items: List<ActionState>,
    private val musicById: Map<String, Music>,
    private val listState: ReorderListState,
    private val isEditing: Boolean,
    private val playlist: Playlist,
    private val callbacks: EditCallbacks,
    private val pendingState: L.W0_2,
    private val titleState: MutableState<*>,
    private val categoryState: MutableState<*>,
    private val tagsState: L.W0_2,
    private val shareState: MutableState<*>,
    private val tags: List<*>,
    private val snackbarState: SnackbarHostState,
    private val playlistViewModel: PlaylistViewModel2,
    private val scope: MusicItemHost,
    private val query: String,
    private val sortState: MutableState<String>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Change bits for itemScope (mask 0x6) and index (mask 0x30) are filled in only when the
        // caller left them unset, by asking the composer: 4 or 32 when changed, 2 or 16 when not.
        var flags = changed
        if ((changed and 0x6) == 0) {
            flags = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            flags = flags or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only when bit 0x01 is clear, bits 0x02, 0x10 and 0x80 are set, and the composer
        // allows skipping. For example, changed = 0 with both arguments unchanged gives 0x12,
        // which is not 0x92, so the row still composes.
        if ((flags and 0x93) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must be within items, or this throws.
            val item = items[index]
            val music = musicById[item.musicId]
            if (music != null) {
                val content =
                    composableLambda(
                        composer,
                        -1313779151,
                        true,
                        MusicListItemContent(
                            isEditing,
                            playlist,
                            index,
                            callbacks,
                            item,
                            pendingState,
                            titleState,
                            categoryState,
                            tagsState,
                            shareState,
                            music,
                            tags,
                            snackbarState,
                            playlistViewModel,
                            scope,
                            query,
                            sortState,
                        ),
                    )
                // Only the itemScope bits of flags, (flags and 0xe), are passed on, combined with
                // 0x30000.
                ReorderableListItem(itemScope, listState, item.key, content, composer, flags and 0xe or 0x30000)
            }
        }
    }
}
