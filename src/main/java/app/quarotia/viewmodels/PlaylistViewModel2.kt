/*
 * Keeps the user's playlists in a state flow: it loads them from storage at startup, starts
 * several listeners, and writes changes back through the storage manager. Edits go through
 * applyEdit, which accepts only deletions and reorders checked against the ids the screen showed.
 * Like saveResumePosition, applyEdit saves to storage first and publishes the new list only after
 * the save succeeds. Shown tracks come from musicsOf, which drops ids the music library cannot
 * resolve, so a shown id list can be shorter than the stored one. As a LibraryHost it hands out
 * its scope, download manager and error-message flow.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.ordering.resolveOrder
import app.quarotia.services.DownloadManager
import app.quarotia.services.Logger
import app.quarotia.services.PlaybackContext
import app.quarotia.services.PlayerService
import app.quarotia.services.StorageManager
import app.quarotia.ui5.PlaylistPlayAction
import app.quarotia.ui5.PlaylistRowsState
import androidx.compose.runtime.mutableStateOf
import helper.ActivityResultHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
// 播放清單：使用者建立的播放清單。
class PlaylistViewModel2(application: Application) : AndroidViewModel(application), LibraryHost {

    // 儲存
    internal val storage = StorageManager.getInstance(application)
    // 曲庫：依 id 查曲目
    internal val musicLibrary = MusicViewModel.getInstance(application)
    private val downloadManager = DownloadManager.getInstance(application)

    // 播放清單
    internal val playlists = MutableStateFlow<List<Playlist>>(emptyList())
    val playlistsFlow: StateFlow<List<Playlist>> = playlists
    /**
     * This flow is shared eagerly in viewModelScope, so it starts collecting when the view model
     * is built and holds an empty list until playlists emits.
     */
    val playlistsState: StateFlow<List<Playlist>> = playlistsFlow.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // 正在播放的播放清單與索引
    internal val playingPlaylistId = MutableStateFlow<String?>(null)
    val playingPlaylistIdFlow: StateFlow<String?> = playingPlaylistId

    internal val playingIndex = MutableStateFlow<Int?>(null)
    val playingIndexFlow: StateFlow<Int?> = playingIndex
    internal val startedGenerations = mutableMapOf<String, PlaylistJob>()
    internal val completedGenerations = mutableMapOf<String, PlaylistJob>()

    // 錯誤訊息
    internal val errorMessage = MutableStateFlow<String?>(null)
    val errorMessageFlow: StateFlow<String?> = errorMessage

    init {
        // 載入播放清單
        viewModelScope.launch(block = PlaylistLoader(this))
        viewModelScope.launch { collectPlaybackEvents() }
        viewModelScope.launch(block = PlaylistCompletedCollector(this))
        viewModelScope.launch(block = TrackStartedCollector(this))
        viewModelScope.launch(block = ReadyStateCollector(this))
    }

    // 將目前的播放清單寫入存檔
    internal fun persistPlaylists() {
        // This has no try/catch, so a storage exception goes to the caller and errorMessage is
        // left unchanged.
        storage.savePlaylists(playlists.value)
    }

    // 重新從存檔讀出播放清單
    override fun reload() {
        // Every call launches a new load, and overlapping calls are not merged.
        viewModelScope.launch(block = PlaylistLoader(this))
    }

    override fun getScope(): CoroutineScope = viewModelScope

    override fun getDownloadManager(): DownloadManager = downloadManager

    override fun getMessage(): StateFlow<String?> = errorMessageFlow

    override fun showMessage(message: String?) {
        errorMessage.value = message
    }

    // 存檔成功才更新畫面上的播放清單
    fun saveResumePosition(label: String, updated: List<Playlist>) {
        try {
            // If the save throws, playlists keeps its old value, the error text gets the exception
            // message appended, and the method returns early.
            storage.savePlaylists(updated)
        } catch (e: Exception) {
            val context = ActivityResultHelper.context
            val failed = if (context != null) StringResources.localize(context, "Failed to update playlist") else "Failed to update playlist"
            errorMessage.value = "$failed: ${e.message}"
            Logger.error("儲存續播位置失敗（$label）", "PlVM", e)
            return
        }
        // This is reached only after a successful save, so the screen never shows a list that is
        // not on disk.
        playlists.value = updated
        Logger.info("💾 儲存續播位置（$label）")
    }

    // 畫面顯示的曲目 id（曲庫中找不到的曲目略過）
    fun _shownIds(playlist: Playlist): List<String> = musicsOf(playlist).map { it.id }

    /**
     * Returns true when nothing changed or the edit was saved. Returns false when the edit was
     * rejected or the save threw, and in both of those cases it sets errorMessage.
     */
    fun applyEdit(playlistId: String, expected: List<String>, edited: List<String>): Boolean {
        val current = playlists.value
        val target = current.firstOrNull { it.id == playlistId }
        // 只接受刪除與排序：畫面依據的須是最新的曲目，且編輯後每首都須在原清單中還有剩餘次數
        val result = run {
            if (target == null) return@run PlaylistEditRejected
            val shown = _shownIds(target)
            // This check runs before the staleness check, so an edit that matches the current
            // shown ids returns true even if expected is out of date.
            if (shown == edited) return@run PlaylistEditUnchanged
            // This rejects edits made against a screen that no longer matches the stored playlist.
            if (shown != expected) return@run PlaylistEditRejected
            // Counting ids allows deletions and reorders but no additions. For example, expected
            // [a,b,a] gives a=2 and b=1: edited [a,a] passes, while edited [a,a,a] fails on the
            // third a because its count is already 0.
            val remaining = expected.groupingBy { it }.eachCount().toMutableMap()
            for (id in edited) {
                val count = remaining[id] ?: 0
                if (count == 0) return@run PlaylistEditRejected
                remaining[id] = count - 1
            }
            // Edited holds only ids that appeared in shown, and shown excludes ids the library
            // could not resolve.
            PlaylistEditApplied(current.map { if (it.id == playlistId) it.replacingMusicIds(mergeShown(it.musicIds, edited)) else it })
        }
        val fallback = "Failed to update playlist"
        val updated = when (result) {
            PlaylistEditUnchanged -> return true
            PlaylistEditRejected -> {
                val context = ActivityResultHelper.context
                errorMessage.value = if (context != null) StringResources.localize(context, fallback) else fallback
                Logger.warning("播放清單的刪除／排序不寫入：清單不存在、畫面依據的不是最新的曲目，或不只是刪除與排序 (playlist: $playlistId)")
                return false
            }
            is PlaylistEditApplied -> result.playlists
        }
        try {
            storage.savePlaylists(updated)
        } catch (e: Exception) {
            val context = ActivityResultHelper.context
            errorMessage.value = (if (context != null) StringResources.localize(context, fallback) else fallback) + ": " + e.message
            Logger.error("播放清單的刪除／排序存檔失敗", "PlVM", e)
            return false
        }
        playlists.value = updated
        // A successful save clears any earlier error message.
        errorMessage.value = null
        return true
    }

    // 播放清單中曲庫找得到的曲目
    fun musicsOf(playlist: Playlist): List<Music> = playlist.musicIds.mapNotNull { musicLibrary.getMusic(it) }

    // 將畫面上的新順序填回曲庫找得到的位置，找不到的曲目留在原位
    private fun mergeShown(stored: List<String>, edited: List<String>): List<String> {
        val next = edited.iterator()
        return stored.mapNotNull { id -> if (musicLibrary.getMusic(id) == null) id else if (next.hasNext()) next.next() else null }
    }

    fun rememberResumePosition(music: Music, playlist: Playlist, index: Int) {
        // The call returns before playPlaylist runs.
        viewModelScope.launch { playPlaylist(playlist, music, index) }
    }

    fun findPlaylist(id: String): Playlist? = playlists.value.firstOrNull { it.id == id }

    /**
     * An unknown playlist id gives an empty list.
     */
    fun shownIdsOf(playlistId: String): List<String> = findPlaylist(playlistId)?.let { _shownIds(it) } ?: emptyList()

    // 依畫面上的順序播放：由 PlaylistPlayAction 決定起點（上次播放的索引，或第一首已下載的），正在播放這個清單時則暫停／繼續
    fun playPlaylist(context: Context, playlistId: String, musicIds: List<String>) {
        val playlist = findPlaylist(playlistId)?.copy(musicIds = musicIds) ?: return
        val service = PlayerService.getInstance()
        val isCurrent = (service?.playbackContext?.value as? PlaybackContext.PLAYLIST)?.playlistId == playlistId
        PlaylistPlayAction(context, playlist, musicsOf(playlist), this, isCurrent,
            mutableStateOf(service?.isPlaying?.value == true), mutableStateOf(service?.currentMusic?.value)).invoke()
    }

    // 從清單中點選的那首開始播放
    fun playFromPlaylist(context: Context, playlistId: String, musicId: String) {
        val playlist = findPlaylist(playlistId) ?: return
        val musics = musicsOf(playlist)
        val index = musics.indexOfFirst { it.id == musicId }
        if (index >= 0) rememberResumePosition(musics[index], playlist, index)
    }

    // 拖曳中的一步：只改畫面上的順序，放開時才由 saveMusicOrder 存檔
    internal fun moveMusic(playlistId: String, order: PlaylistRowsState, fromId: String, toId: String): PlaylistRowsState {
        val from = order.rows.indexOfFirst { it.musicId == fromId }
        val to = order.rows.indexOfFirst { it.musicId == toId }
        if (from < 0 || to < 0) return order
        return order.move(from, to).copy(dragging = true)
    }

    // 拖曳結束：依畫面上的順序存檔；畫面依據的是建立順序時的曲目（依 uid 排列）
    internal fun saveMusicOrder(playlistId: String, order: PlaylistRowsState) {
        if (!order.dragging) return
        val shown = order.rows.sortedBy { it.uid }.map { it.musicId }
        applyEdit(playlistId, shown, resolveOrder(order, shownIdsOf(playlistId)).trackIds)
    }

    // 從清單移除一首並存檔；存檔失敗或被拒時畫面保留原順序
    internal fun removeMusic(playlistId: String, order: PlaylistRowsState, musicId: String): PlaylistRowsState {
        val shown = order.rows.sortedBy { it.uid }.map { it.musicId }
        val updated = order.rows.indexOfFirst { it.musicId == musicId }.let { i -> order.copy(rows = order.rows.filterIndexed { j, _ -> j != i }) }
        return if (applyEdit(playlistId, shown, updated.trackIds)) updated else order
    }

    // 把一首加到清單末尾；和 saveResumePosition 一樣先存檔再更新畫面
    fun addMusicToPlaylist(playlistId: String, musicId: String) {
        val updated = playlists.value.map { if (it.id == playlistId) it.addMusic(musicId) else it }
        saveResumePosition("加入曲目: $musicId", updated)
    }

    // 建立新播放清單：名稱空白時不建立（和 PlaylistSaveAction 一樣）；加入與存檔由 addPlaylist 負責，它自己回報失敗（failedText 不用）
    fun createPlaylist(name: String, description: String, musicIds: List<String>, failedText: String, onDone: () -> Unit) {
        if (name.isBlank()) return
        viewModelScope.launch {
            addPlaylist(Playlist(name = name.trim(), description = description, musicIds = musicIds))
            onDone()
        }
    }

    companion object {
        @Volatile
        internal var instance: PlaylistViewModel2? = null

        fun getInstance(application: Application): PlaylistViewModel2 = ViewModels.getPlaylistVm(application)
    }
}
