/*
 * Playlist data for the schedule editor's pickers: the user's playlists, and the id of each
 * playlist that appears after the store started watching.
 */
package app.quarotia.viewmodels

import android.app.Application
import app.quarotia.models.Playlist
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold

class ScheduleStore(application: Application) {
    private val playlistViewModel = PlaylistViewModel2.getInstance(application)

    val playlistsState: StateFlow<List<Playlist>> = playlistViewModel.playlistsState

    // 新建立的播放清單 id；沒有新增時為 null
    val newlyCreatedPlaylistId: Flow<String?> = playlistsState
        .runningFold(Pair<List<Playlist>?, String?>(null, null)) { (previous, _), playlists ->
            val known = previous?.map { it.id }?.toSet()
            Pair(playlists, known?.let { ids -> playlists.lastOrNull { it.id !in ids }?.id })
        }
        .map { it.second }

    companion object {
        @Volatile private var instance: ScheduleStore? = null
        fun getInstance(application: Application): ScheduleStore {
            return instance ?: synchronized(this) {
                instance ?: ScheduleStore(application).also { instance = it }
            }
        }
    }
}
