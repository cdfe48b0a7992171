/*
 * Exposes the playback history as a list of playlists, plus a stream of history events. At
 * construction it loads the history from storage synchronously, then mirrors each storage change
 * event into the list and emits HistoryReconciled. Removal sets from the music view model become
 * RemoveFromHistory events. The companion keeps one shared instance.
 */
package app.quarotia.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.quarotia.models.Playlist
import app.quarotia.services.StorageManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PlaylistViewModel(application: Application) : AndroidViewModel(application) {
    private val storage = StorageManager.getInstance(application)
    private val musicViewModel = MusicViewModel.getInstance(application)
    private val playlistViewModel = PlaylistViewModel2.getInstance(application)

    private val _playlists = MutableStateFlow<List<Playlist>>(emptyList())
    val playlists: StateFlow<List<Playlist>> = _playlists

    /**
     * With replay = 1, a subscriber that starts late still receives the most recent event.
     */
    private val _events = MutableSharedFlow<PlaylistEvent>(replay = 1)
    val events: SharedFlow<PlaylistEvent> = _events

    init {
        // 加載播放歷史
        _playlists.value = storage.loadHistory()

        // 監聽歷史變更事件
        viewModelScope.launch {
            storage.historyChangedEvent.collect { playlistsFromHistory ->
                _playlists.value = playlistsFromHistory
                _events.emit(PlaylistEvent.HistoryReconciled(playlistsFromHistory))
            }
        }

        // 監聽全域刷新請求，並轉成歷史清理事件
        viewModelScope.launch {
            musicViewModel.refreshRequestFlow.collect { removedIds ->
                if (removedIds.isNotEmpty()) {
                    _events.emit(PlaylistEvent.RemoveFromHistory(removedIds.toList()))
                }
            }
        }
    }

    companion object {
        @Volatile
        private var sharedInstance: PlaylistViewModel? = null

        fun getInstance(application: Application): PlaylistViewModel {
            // The instance is created on the first call. Later calls return that same instance and
            // ignore the application argument.
            if (sharedInstance == null) {
                sharedInstance = PlaylistViewModel(application)
            }
            return sharedInstance!!
        }
    }
}
