/*
 * Exposes the playback history as a list of history items, plus a stream of history events. At
 * construction it loads the history from storage synchronously, then reloads it on each storage
 * change event and emits HistoryReconciled. Music removed from the library becomes a
 * RemoveFromHistory event. The companion keeps one shared instance.
 */
package app.quarotia.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.quarotia.models.HistoryItem
import app.quarotia.models.HistoryItemType
import app.quarotia.models.Music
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

    private val _history = MutableStateFlow<List<HistoryItem>>(emptyList())
    val history: StateFlow<List<HistoryItem>> = _history

    /**
     * With replay = 1, a subscriber that starts late still receives the most recent event.
     */
    private val _events = MutableSharedFlow<PlaylistEvent>(replay = 1)
    val events: SharedFlow<PlaylistEvent> = _events

    init {
        // 加載播放歷史
        _history.value = storage.loadHistory()

        // 監聽歷史變更事件
        viewModelScope.launch {
            storage.historyChangedEvent.collect {
                val historyItems = storage.loadHistory()
                _history.value = historyItems
                _events.emit(PlaylistEvent.HistoryReconciled(historyItems))
            }
        }

        // 監聽曲庫刪除的曲目，並轉成歷史清理事件
        viewModelScope.launch {
            musicViewModel.musicRemoved.collect { removedId ->
                _events.emit(PlaylistEvent.RemoveFromHistory(listOf(removedId)))
            }
        }
    }

    // 曲目或播放清單仍存在的歷史記錄才顯示
    fun isAvailable(item: HistoryItem): Boolean = when (item.type) {
        HistoryItemType.music -> musicViewModel.getMusic(item.itemId) != null
        HistoryItemType.playlist -> playlistViewModel.findPlaylist(item.itemId) != null
    }

    fun findPlaylist(id: String): Playlist? = playlistViewModel.findPlaylist(id)

    fun playMusic(music: Music) {
        musicViewModel.playMusic(music)
    }

    // 從播放清單上次播放的位置開始播放
    fun playPlaylist(playlist: Playlist) {
        playlistViewModel.playPlaylist(getApplication(), playlist.id, playlist.musicIds)
    }

    // 清除播放歷史（存成空清單）
    fun clearHistory() {
        storage.saveHistory(emptyList())
    }

    companion object {
        @Volatile
        internal var instance: PlaylistViewModel? = null

        fun getInstance(application: Application): PlaylistViewModel {
            // The instance is created on the first call. Later calls return that same instance and
            // ignore the application argument.
            if (instance == null) {
                instance = PlaylistViewModel(application)
            }
            return instance!!
        }
    }
}
