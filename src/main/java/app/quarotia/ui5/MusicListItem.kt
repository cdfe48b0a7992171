/*
 * Renders one row of a reorderable music list. It reads the row at the given index and resolves
 * its music id through the lookup. It then wraps the music item in an animated queue entry keyed
 * by the row's uid.
 */
package app.quarotia.ui5

import I.F4
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.quarotia.ui.SwitchLambda
import app.quarotia.ui3.AnimatedQueueItem
import app.quarotia.ui3.QueueDragState

private class MusicListItem(
    private val musicList: List<PlaylistRow>,
    private val musicLookup: MusicLibraryMapper,
    private val listState: QueueDragState,
    private val itemActions: F4,
    private val itemScope: PlaylistRowsState,
    private val playbackControl: SwitchLambda
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val rowState = musicList[index]
        val musicId = rowState.musicId
        val musicData = musicLookup(musicId)
        // A row whose music can't be resolved emits nothing, so it takes no visible space. The
        // index must lie within musicList, or the list access throws.
        if (musicData != null) {
            // Keying on the row uid rather than the index lets an entry keep its identity while
            // rows move.
            val key = rowState.uid
            AnimatedQueueItem(lazyItemScope, listState, key) {
                ReorderableMusicItem(
                    itemActions,
                    rowState,
                    index,
                    musicData,
                    itemScope,
                    playbackControl
                )
            }
        }
    }
}
