/*
 * Keeps the in-memory music library for the UI. Stored music is read on a background thread into
 * an id-to-Music map and an ordered id list, and every change to them is followed by rebuildIndex
 * so the server-id and MD5 lookup stays in step. addMusic writes to storage first and only then
 * updates memory and emits events. playMusic records history only for the latest request. The
 * library reloads at creation and whenever the download manager reports a finished download, and
 * errors surface through errorMessage, which LibraryHost callers can also set through
 * showMessage.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.quarotia.models.Music
import app.quarotia.services.LibraryAudioItem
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
import app.quarotia.services.canStartLibraryImport
import app.quarotia.services.libraryItemUri
import app.quarotia.services.reloadOnDownloadFinished
import app.quarotia.services.requestStartMs
import app.quarotia.ui5.tagListOf
import helper.ActivityResultHelper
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

class MusicViewModel(application: Application) : AndroidViewModel(application), LibraryHost {

    val storageManager = StorageManager.getInstance(application)
    val localAudioImporter = LocalAudioImporter(application, storageManager)
    private val downloadManager: DownloadManager = DownloadManager.getInstance(application)
    internal val requestGate = LatestRequestGate()
    internal val playbackHistoryRecorder = PlaybackHistoryRecorder(Dispatchers.IO)
    /**
     * Holds the Music objects. _musicIds alone decides their order, so getAllMusic reads ids
     * through this map.
     */
    internal val musicById = ConcurrentHashMap<String, Music>()

    internal val _musicIds = MutableStateFlow<List<String>>(emptyList())
    val musicIds: StateFlow<List<String>> = _musicIds

    private val _musicIndex = MutableStateFlow(MusicLookup.EMPTY)
    val musicIndex: StateFlow<MusicLookup> = _musicIndex

    internal val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage

    internal val _isLoading = MutableStateFlow(false)
    private val _isImporting = MutableStateFlow(false)

    internal val _importState = MutableStateFlow<ImportState?>(null)
    val importState: StateFlow<ImportState?> = _importState

    internal val _lastAddedMusicId = MutableStateFlow<String?>(null)
    val lastAddedMusicId: StateFlow<String?> = _lastAddedMusicId

    internal val _libraryEvents = MutableSharedFlow<Unit>()
    val libraryEvents: SharedFlow<Unit> = _libraryEvents

    /** One emission per deleted music id, once its record and file are gone. */
    internal val _musicRemoved = MutableSharedFlow<String>()
    val musicRemoved: SharedFlow<String> = _musicRemoved

    private val _musicAdded = MutableSharedFlow<Unit>()
    val musicAdded: SharedFlow<Unit> = _musicAdded

    /**
     * Runs after the fields declared above it are set, so loadMusic can use the map, flows and
     * storage. Fields declared below it, such as playerCallbacks, are not yet assigned when this
     * runs.
     */
    init {
        loadMusic()
        viewModelScope.reloadOnDownloadFinished(downloadManager.downloadFinished) { loadMusic() }
    }

    /**
     * Gives the player read access to the library, plus this view model's reload and error hooks.
     */
    private val playerCallbacks = PlayerCallbacks(
        { getAllMusic() },
        { id: String -> getMusic(id) },
        { loadMusic() },
        { message: String -> showMessage(message) },
    )

    internal val mutex = Mutex()

    private val _dialogState = MutableStateFlow<MusicDialogState>(MusicDialogState.Hidden)
    val dialogState: StateFlow<MusicDialogState> = _dialogState

    private val _selectedIds = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Storage is written first. If that throws, memory, the index and the events stay unchanged
     * and null is returned.
     */
    suspend fun addMusic(music: Music, searchResult: SearchResult?, options: SearchAddEdits?): Music? {
        try {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, AddMusicAction(null, music, this) as suspend CoroutineScope.() -> Boolean)
        } catch (e: DuplicateMusicException) {
            // Uses the localized text when a context is available, and otherwise the English text
            // as is.
            _errorMessage.value = ActivityResultHelper.context?.let { StringResources.localize(it, "This file has already been added") }
                ?: "This file has already been added"
            Logger.warning(e.message ?: "音樂已存在", "MusicVM")
            return null
        } catch (e: Exception) {
            val prefix = ActivityResultHelper.context?.let { StringResources.localize(it, "Failed to add music") }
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
        val share = options != null && options.shareEnabled
        Logger.info("添加音樂: ${music.title} (serverId: ${music.serverId}, share: $share)")
        if (options != null && options.shareEnabled) {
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
        // The returned Job lets callers wait for or cancel the playback and its history write. If a
        // newer playMusic call has taken an id by the time this runs, nothing is played or recorded.
        return viewModelScope.launch {
            if (requestGate.isLatest(requestId)) {
                playSingleJob(music, this@MusicViewModel, requestId, context, startMs)
            }
        }
    }

    override fun reload() {
        loadMusic()
    }

    override fun getScope(): CoroutineScope = viewModelScope

    override fun getDownloadManager(): DownloadManager = downloadManager

    override fun getMessage(): StateFlow<String?> = errorMessage

    override fun showMessage(message: String?) {
        _errorMessage.value = message
    }

    fun loadMusic() {
        viewModelScope.launch { loadMusicList() }
    }

    /**
     * Persists a new library order; true once it is stored and shown, false after an error.
     */
    suspend fun saveOrder(orderedIds: List<String>): Boolean = MusicBatchUpdateJob(this, orderedIds).run()

    /** Forgets the id the library list should scroll to, once it has scrolled there. */
    fun clearLastAddedMusicId() {
        _lastAddedMusicId.value = null
    }

    /** Writes an edited music back to storage and to the shown library. */
    fun updateMusic(music: Music) {
        viewModelScope.launch { MusicUpdateJob(music, this@MusicViewModel).run() }
    }

    /**
     * Saves the title, category and comma-separated tags of the edit sheet; with share, changed
     * fields of a server track are also suggested to the server.
     */
    fun updateMusic(music: Music, hasChanges: Boolean, title: String, category: String, tags: String, share: Boolean) {
        // An unchanged sheet has nothing to write or to suggest.
        if (!hasChanges) return
        viewModelScope.launch { MusicSaveJob(this@MusicViewModel, music.id, title, category, tagListOf(tags), share).run() }
    }

    /** Removes a music from the library and, when nothing else refers to it, its audio file. */
    fun deleteMusic(music: Music) {
        viewModelScope.launch { DeleteMusicCoroutine(this@MusicViewModel, music).run() }
    }

    /** Imports one audio file picked from the device. */
    fun importLocalMusic(uri: Uri) {
        viewModelScope.launch { ImportLocalMusicJob(uri, this@MusicViewModel).run() }
    }

    /** Imports the tracks picked from the device's music library, one after another. */
    fun importFromLibrary(context: Context, selection: List<LibraryAudioItem>) {
        if (!canStartLibraryImport(selection.size, _importState.value == RunningStatus.INSTANCE)) return
        _importState.value = RunningStatus.INSTANCE
        val uris = selection.map { libraryItemUri(it.id) }
        viewModelScope.launch { LibraryImportCoroutine(this@MusicViewModel, uris).run() }
    }

    /** Clears a finished library import once its result has been shown. */
    fun consumeLibraryImportResult() {
        if (_importState.value is ImportDone) {
            _importState.value = null
        }
    }

    // Rebuilds the lookup of known music by server id and by normalized MD5
    fun rebuildIndex() {
        val noBackupDir = getApplication<Application>().noBackupFilesDir
        val musics = musicById.values
        // A track counts as downloaded when its audio file exists in the no-backup directory.
        val isDownloaded = { music: Music -> music.isDownloaded(noBackupDir) }
        val byServerId = HashMap<String, MusicLookupEntry>(musics.size)
        val byMd5 = HashMap<String, MusicLookupEntry>(musics.size)
        for (music in musics) {
            val entry = MusicLookupEntry(music.id, isDownloaded(music))
            // Blank server ids are skipped, and putIfAbsent keeps the first track seen. Map
            // iteration order is unspecified, so which duplicate wins is not fixed.
            music.serverId?.takeIf { it.isNotEmpty() }?.let { byServerId.putIfAbsent(it, entry) }
            // MD5 keys are trimmed and lowercased, so " AB12 " and "ab12" share one entry. Keys
            // that end up empty are skipped.
            music.md5?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() }?.let { byMd5.putIfAbsent(it, entry) }
        }
        _musicIndex.value = MusicLookup(byServerId, byMd5)
    }

    internal suspend fun submitSuggestEdit(musicId: String, fields: EditSuggestionFields) {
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
        internal var instance: MusicViewModel? = null

        fun getInstance(application: Application): MusicViewModel = ViewModels.getMusicVm(application)
    }
}
