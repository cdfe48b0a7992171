/*
 * Keeps the in-memory music library for the UI. Stored music is read on a background thread into
 * an id-to-Music map and an ordered id list, and every change to them is followed by rebuildIndex
 * so the server-id and MD5 lookup stays in step. addMusic writes to storage first and only then
 * updates memory and emits events. playMusic records history only for the latest request. The
 * library reloads at creation and whenever the download manager reports a finished download, and
 * errors surface through errorMessage, which MusicActionHost callers can also set through
 * showError.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.quarotia.models.Music
import app.quarotia.models.SearchResult
import app.quarotia.player.PlayerCallbacks
import app.quarotia.services.ApiService
import app.quarotia.services.DownloadManager
import app.quarotia.services.DuplicateMusicException
import app.quarotia.services.LatestRequestGate
import app.quarotia.services.LocalAudioImporter
import app.quarotia.services.Logger
import app.quarotia.services.PlaybackContext
import app.quarotia.services.PlaybackHistoryRecorder
import app.quarotia.services.StorageManager
import app.quarotia.services.reloadOnDownloadFinished
import app.quarotia.services.requestStartMs
import app.quarotia.ui5.ViewModelAccessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class MusicViewModel(application: Application) : AndroidViewModel(application), MusicActionHost {

    private val storageManager = StorageManager.getInstance(application)
    private val localAudioImporter = LocalAudioImporter(application, storageManager)
    override val downloadManager: DownloadManager = DownloadManager.getInstance(application)
    private val requestGate = LatestRequestGate()
    private val playbackHistoryRecorder = PlaybackHistoryRecorder(Dispatchers.IO)
    /**
     * Holds the Music objects. _musicIds alone decides their order, so getAllMusic reads ids
     * through this map.
     */
    private val musicById = ConcurrentHashMap<String, Music>()

    private val _musicIds = MutableStateFlow<List<String>>(emptyList())
    val musicIds: StateFlow<List<String>> = _musicIds

    private val _musicIndex = MutableStateFlow(MusicIndex.EMPTY)
    val musicIndex: StateFlow<MusicIndex> = _musicIndex

    private val _errorMessage = MutableStateFlow<String?>(null)
    override val errorMessage: StateFlow<String?> = _errorMessage

    private val _isLoading = MutableStateFlow(false)
    private val _isImporting = MutableStateFlow(false)

    private val _lastAddedMusicId = MutableStateFlow<String?>(null)
    val lastAddedMusicId: StateFlow<String?> = _lastAddedMusicId

    private val _libraryEvents = MutableSharedFlow<Unit>()
    val libraryEvents: SharedFlow<Unit> = _libraryEvents

    private val _musicAdded = MutableSharedFlow<Unit>()
    val musicAdded: SharedFlow<Unit> = _musicAdded

    /**
     * Runs after the fields declared above it are set, so loadMusic can use the map, flows and
     * storage. Fields declared below it, such as playerCallbacks, are not yet assigned when this
     * runs.
     */
    init {
        loadMusic()
        reloadOnDownloadFinished(viewModelScope, downloadManager.downloadFinished) { loadMusic() }
    }

    /**
     * Gives the player read access to the library, plus this view model's reload and error hooks.
     */
    private val playerCallbacks = PlayerCallbacks(
        { getAllMusic() },
        { id: String -> getMusic(id) },
        { loadMusic() },
        { message: String -> showError(message) },
    )

    private val mutex = Mutex()

    private val _dialogState = MutableStateFlow<MusicDialogState>(MusicDialogState.Hidden)
    val dialogState: StateFlow<MusicDialogState> = _dialogState

    private val _selectedIds = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Storage is written first. If that throws, memory, the index and the events stay unchanged
     * and null is returned.
     */
    suspend fun addMusic(music: Music, searchResult: SearchResult?, options: AddMusicOptions?): Music? {
        try {
            withContext(Dispatchers.IO) { storageManager.addMusic(music) }
        } catch (e: DuplicateMusicException) {
            // Uses the localized text when a context is available, and otherwise the English text
            // as is.
            _errorMessage.value = ViewModelAccessor.context?.let { StringResources.localize(it, "This file has already been added") }
                ?: "This file has already been added"
            Logger.warning(e.message ?: "音樂已存在", "MusicVM")
            return null
        } catch (e: Exception) {
            val prefix = ViewModelAccessor.context?.let { StringResources.localize(it, "Failed to add music") }
                ?: "Failed to add music"
            _errorMessage.value = prefix + ": " + e.message
            Logger.error("添加音樂失敗", "MusicVM", e)
            return null
        }
        musicById[music.id] = music
        // The new id is appended, so it appears last in getAllMusic until the next loadMusic
        // re-reads storage order.
        _musicIds.value = _musicIds.value + music.id
        rebuildIndex()
        _lastAddedMusicId.value = music.id
        // The flow has no replay or buffer, so emit suspends until the current subscribers have
        // received the event.
        _musicAdded.emit(Unit)
        val share = options != null && options.share
        Logger.info("添加音樂: ${music.title} (serverId: ${music.serverId}, share: $share)")
        if (options != null && options.share) {
            // Sharing runs in its own coroutine, so addMusic returns the music without waiting for
            // the share call.
            viewModelScope.launch { ApiService.getInstance().shareMusic(searchResult, options) }
        }
        return music
    }

    fun playMusic(
        music: Music,
        startPositionSec: Double? = null,
        context: PlaybackContext = PlaybackContext.SINGLE,
        savePosition: Boolean = false,
    ): Job {
        // The start position is worked out before launching, from the arguments and the track
        // duration.
        val startMs = requestStartMs(savePosition, startPositionSec, music.duration)
        // Only the most recent play request may take effect
        val requestId = requestGate.next()
        // The returned Job lets callers wait for or cancel the history write. If a newer playMusic
        // call has taken an id by the time this runs, nothing is recorded.
        return viewModelScope.launch {
            if (requestGate.isLatest(requestId)) {
                playbackHistoryRecorder.record(music, context, startMs)
            }
        }
    }

    override fun reload() {
        loadMusic()
    }

    override val coroutineScope: CoroutineScope
        get() = viewModelScope

    override fun showError(message: String) {
        _errorMessage.value = message
    }

    fun loadMusic() {
        viewModelScope.launch {
            // Storage is read off the main thread. The map and id list are then replaced
            // wholesale, in storage order.
            val all = withContext(Dispatchers.IO) { storageManager.loadAllMusic() }
            // Clearing first drops any music that has been removed from storage since the last
            // load.
            musicById.clear()
            all.forEach { musicById[it.id] = it }
            _musicIds.value = all.map { it.id }
            rebuildIndex()
        }
    }

    // Rebuilds the lookup of known music by server id and by normalized MD5
    fun rebuildIndex() {
        val noBackupDir = getApplication<Application>().noBackupFilesDir
        val musics = musicById.values
        // A track counts as downloaded when a file named after its id exists in the no-backup
        // directory.
        val isDownloaded = { music: Music -> File(noBackupDir, music.id).exists() }
        val byServerId = HashMap<String, MusicIndexEntry>(musics.size)
        val byMd5 = HashMap<String, MusicIndexEntry>(musics.size)
        for (music in musics) {
            val entry = MusicIndexEntry(music.id, isDownloaded(music))
            // Blank server ids are skipped, and putIfAbsent keeps the first track seen. Map
            // iteration order is unspecified, so which duplicate wins is not fixed.
            music.serverId?.takeIf { it.isNotEmpty() }?.let { byServerId.putIfAbsent(it, entry) }
            // MD5 keys are trimmed and lowercased, so " AB12 " and "ab12" share one entry. Keys
            // that end up empty are skipped.
            music.md5?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() }?.let { byMd5.putIfAbsent(it, entry) }
        }
        _musicIndex.value = MusicIndex(byServerId, byMd5)
    }

    suspend fun submitSuggestEdit(musicId: String, fields: EditSuggestionFields) {
        try {
            val prefs = getApplication<Application>().getSharedPreferences("quarotia_prefs", android.content.Context.MODE_PRIVATE)
            // A missing or empty stored id is replaced by a new random UUID, which is saved so
            // later suggestions reuse it.
            val deviceId = prefs.getString("device_id", null)?.takeIf { it.isNotEmpty() }
                ?: UUID.randomUUID().toString().also { prefs.edit().putString("device_id", it).apply() }
            val apiService = ApiService.getInstance()
            val response = apiService.suggestEdit(
                musicId = musicId,
                title = fields.title,
                category = fields.category,
                tags = fields.tags,
                categoryClear = fields.categoryClear,
                tagsClear = fields.tagsClear,
                deviceId = deviceId
            )
            // Failures are only logged here and are never written to errorMessage.
            if (response.isSuccess) {
                val result = response.getOrNull()!!
                Logger.info("編輯建議已提交: ${result.message} (editId: ${result.editId})")
            } else {
                Logger.error("編輯建議提交失敗: ${response.exceptionOrNull()?.message}")
            }
        } catch (e: Exception) { Logger.error("編輯建議提交異常", "MusicVM", e) }
    }

    fun dismissDialog() {
        if (_dialogState.value is MusicDialogState.Visible) {
            _dialogState.value = MusicDialogState.Hidden
        }
    }

    /**
     * Order follows _musicIds. Ids whose Music is missing from the map are dropped, not returned
     * as null.
     */
    fun getAllMusic(): List<Music> = _musicIds.value.mapNotNull { musicById[it] }

    fun getMusic(id: String): Music? = musicById[id]

    companion object {
        @Volatile
        private var instance: MusicViewModel? = null
    }
}
