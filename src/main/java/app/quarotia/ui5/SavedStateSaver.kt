/*
 * Flattens UI state into a list for saving, with kind 0 handling a DetailFocus and any other kind
 * a PlaylistRowsState.
 */
package app.quarotia.ui5

import androidx.compose.runtime.saveable.SaverScope

// listSaver 的 save 端：kind 0 存 DetailFocus；其餘存 PlaylistRowsState（nextUid 後接各列 uid、musicId 攤平）
class SavedStateSaver(val kind: Int) : (SaverScope, Any) -> Any {
    override fun invoke(scope: SaverScope, value: Any): Any = when (kind) {
        0 -> {
            val d = value as DetailFocus
            // WAITING 以 PINNED 存入
            val mode = if (d.mode == ItemStatus.WAITING) ItemStatus.PINNED else d.mode
            listOf(d.position ?: -1, d.musicId, mode.name)
        }
        else -> {
            val s = value as PlaylistRowsState
            // Starts with nextUid, then each row's uid and musicId, e.g. nextUid 5 with rows
            // (1,a),(2,b) gives [5, 1, a, 2, b].
            buildList(1 + s.rows.size) { add(s.nextUid); s.rows.forEach { addAll(listOf(it.uid, it.musicId)) } }
        }
    }

    companion object {
        @JvmField
        val DETAIL_FOCUS = SavedStateSaver(0)

        @JvmField
        val PLAYLIST_ROWS = SavedStateSaver(1)
    }
}
