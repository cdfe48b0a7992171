/*
 * Keeps the in-memory schedule list in step with storage, arms one alarm per schedule, and feeds
 * picker data to the schedule editor. Every write saves through storageManager first and replaces
 * schedulesState only after that. A failed save therefore leaves the state untouched and sets
 * messageEventsState instead. All arming goes through armSchedule, which maps the outcome to an
 * ArmState and an optional user message. Picker lists are filled once at construction from the
 * music list and then follow scheduleStore's playlist flows; one instance is shared process-wide
 * via getInstance.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.quarotia.models.Playlist
import app.quarotia.models.Schedule
import app.quarotia.services.Logger
import app.quarotia.services.ScheduleAlarmManager
import app.quarotia.services.StorageManager
import helper.ActivityResultHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Loads/saves schedules and arms their alarms. Picker data (tags, downloaded
 * songs, playlists) comes from [MusicViewModel] and [ScheduleStore]; writes go
 * through [StorageManager]/[ScheduleAlarmManager].
 */
class ScheduleViewModel(application: Application) : AndroidViewModel(application) {
    internal val storageManager = StorageManager.getInstance(application)
    internal val alarmManager = ScheduleAlarmManager.getInstance(application)
    internal val repository = MusicViewModel.getInstance(application)
    internal val scheduleStore = ScheduleStore.getInstance(application)

    private val _schedules = MutableStateFlow<List<Schedule>>(emptyList())
    val schedulesState: MutableStateFlow<List<Schedule>> = _schedules

    /**
     * Derived from schedulesState and started eagerly, so its value stays current even when
     * nothing collects it; it starts as an empty list.
     */
    val enabledSchedulesState: StateFlow<List<Schedule>> = schedulesState
        .map { list -> list.filter { it.isEnabled } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _availableTags = MutableStateFlow<List<String>>(emptyList())
    val availableTagsState: MutableStateFlow<List<String>> = _availableTags
    private val _availableDownloadedMusics = MutableStateFlow<List<String>>(emptyList())
    val availableDownloadedMusicsState: MutableStateFlow<List<String>> = _availableDownloadedMusics
    private val _availablePlaylists = MutableStateFlow<List<Playlist>>(emptyList())
    val availablePlaylistsState: MutableStateFlow<List<Playlist>> = _availablePlaylists
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshingState: StateFlow<Boolean> = _isRefreshing
    /**
     * Holds the latest user-facing message, translated when ActivityResultHelper has a context;
     * null means there is nothing to show. Each new message overwrites the previous one.
     */
    private val _messageEvents = MutableStateFlow<String?>(null)
    val messageEventsState: MutableStateFlow<String?> = _messageEvents

    init {
        loadSchedules()
        viewModelScope.launch {
            try {
                val context = getApplication<Application>()
                // Download status is checked against the no-backup files directory.
                val baseDir = context.noBackupFilesDir
                val musicList = repository.getAllMusic()
                // Tags are merged across all songs, deduplicated and sorted, so two songs both
                // tagged "rock" give a single picker entry.
                val tags = musicList.flatMap { it.tags }.distinct().sorted()
                _availableTags.value = tags
                val downloadedIds = musicList.filter { it.isDownloaded(baseDir) }.map { it.id }
                _availableDownloadedMusics.value = downloadedIds
                // Seeds the playlists from the store's current value; the collector below keeps
                // them updated afterwards.
                _availablePlaylists.value = scheduleStore.playlistsState.value
                Logger.info("已加載可用資料: ${tags.size} 個標籤, ${downloadedIds.size} 首已下載音樂 (總共 ${musicList.size} 首), ${_availablePlaylists.value.size} 個播放清單")
            } catch (e: Exception) {
                Logger.error("加載可用資料失敗", "SchedVM", e)
            }
        }
        viewModelScope.launch {
            scheduleStore.playlistsState.collect { playlists ->
                _availablePlaylists.value = playlists
                Logger.info("PlaylistViewModel 已更新: ${playlists.size} 個播放清單")
            }
        }
        viewModelScope.launch {
            // A non-blank id re-reads the store's current playlists; null or blank ids are
            // ignored.
            scheduleStore.newlyCreatedPlaylistId.collect { newId ->
                if (!newId.isNullOrBlank()) {
                    val playlists = scheduleStore.playlistsState.value
                    _availablePlaylists.value = playlists
                    Logger.info("檢測到新播放清單創建: $newId, 已更新 ${playlists.size} 個播放清單")
                }
            }
        }
        // 音樂被刪除時清理定時中的引用；曲庫重新載入時更新可選資料
        viewModelScope.launch { observeChangeEvents(this@ScheduleViewModel) }
        viewModelScope.launch { observeReloadEvents(this@ScheduleViewModel) }
        // 定時觸發時重新載入
        viewModelScope.launch { ScheduleRefreshJob(this@ScheduleViewModel).run() }
    }

    /** Lists the schedules that are in storage. */
    internal fun loadSchedules() {
        viewModelScope.launch {
            try {
                // Exceptions from loading are only logged, and the list keeps its previous value.
                _schedules.value = storageManager.loadSchedules()
                val set = _schedules.value
                if (set.isNotEmpty()) {
                    Logger.info("[${set.size} 個定時任務]")
                }
            } catch (error: Exception) {
                Logger.error("加載定時任務失敗", "SchedVM", error)
            }
        }
    }

    /** Saves the current list as it stands; a storage error goes to the caller. */
    internal fun persistSchedules() {
        storageManager.saveSchedules(_schedules.value)
    }

    /** Saves the schedules and re-arms this schedule's alarm. */
    fun updateSchedule(scheduleSet: List<Schedule>, schedule: Schedule): Boolean {
        // If the save fails, neither the in-memory list nor the alarms change; only a message is
        // set, and false is returned.
        try {
            storageManager.saveSchedules(scheduleSet)
        } catch (error: Exception) {
            val context = ActivityResultHelper.context
            _messageEvents.value = if (context != null) StringResources.localize(context, "Failed to update schedule") else "Failed to update schedule"
            Logger.error("更新定時任務失敗: ${schedule.name}", "SchedVM", error)
            return false
        }
        _schedules.value = scheduleSet
        // Clears any earlier message; armSchedule below may set a new one.
        _messageEvents.value = null
        // The old alarm for this id is cancelled first, so a schedule that is now disabled, which
        // armSchedule does not re-arm, keeps no earlier alarm. The method returns true after a
        // successful save even when arming fails.
        alarmManager.cancelAlarm(schedule.id)
        armSchedule(schedule)
        Logger.success("定時任務已更新: ${schedule.name} (mode=${schedule.selectionMode}, playlistId=${schedule.playlistId})")
        return true
    }

    fun reportNotFound() {
        val context = ActivityResultHelper.context
        _messageEvents.value = if (context != null) StringResources.localize(context, "Schedule not found") else "Schedule not found"
    }

    /** Returns the resulting arm state. Null only on a storage error. */
    fun addSchedule(schedule: Schedule): ArmState? {
        // The new list is sorted by hour, then minute: adding 07:15 to 08:30 and 21:00 gives
        // 07:15, 08:30, 21:00. The list is not checked for duplicates.
        val scheduleSet = (_schedules.value + schedule).sortedWith(compareBy(Schedule::hour, Schedule::minute))
        try {
            storageManager.saveSchedules(scheduleSet)
        } catch (error: Exception) {
            val context = ActivityResultHelper.context
            _messageEvents.value = if (context != null) StringResources.localize(context, "Failed to add schedule") else "Failed to add schedule"
            Logger.error("匯入定時任務失敗: ${schedule.name}", "SchedVM", error)
            return null
        }
        _schedules.value = scheduleSet
        Logger.success("定時任務已匯入: ${schedule.name}")
        // Arming runs only after a successful save, so a null result always means storage failed,
        // never an arming problem.
        return armSchedule(schedule)
    }

    /** Arms the alarm and reports why an enabled schedule isn't armed rather
     *  than saying "saved". Returns the resulting [ArmState]. */
    internal fun armSchedule(schedule: Schedule): ArmState {
        // Only enabled schedules reach scheduleAlarm, and an exception thrown there counts as not
        // armed.
        val armed = if (schedule.isEnabled) {
            try {
                alarmManager.scheduleAlarm(schedule)
            } catch (e: Exception) {
                Logger.error("設置鬧鐘失敗: ${schedule.name}", "SchedVM", e)
                false
            }
        } else {
            false
        }
        val isEnabled = schedule.isEnabled
        val hasNextTime = schedule.getNextPlayTime() != null
        val canScheduleExact = alarmManager.canScheduleExactAlarms()
        // The checks run in this order, so the first one that fails decides the state: an enabled
        // schedule with no next play time is NO_NEXT_TIME even if exact alarms are also
        // disallowed.
        val state = when {
            !isEnabled -> ArmState.NOT_NEEDED
            !hasNextTime -> ArmState.NO_NEXT_TIME
            !canScheduleExact -> ArmState.NO_PERMISSION
            armed -> ArmState.ARMED
            else -> ArmState.FAILED
        }
        // Only NO_PERMISSION and FAILED show a message, and both use the same text; NO_NEXT_TIME
        // gets a warning in the log below but nothing on screen.
        val reason = when (state) {
            ArmState.NO_PERMISSION ->
                "Saved, but this schedule could not be set to play."
            ArmState.FAILED ->
                "Saved, but this schedule could not be set to play."
            ArmState.NOT_NEEDED, ArmState.NO_NEXT_TIME, ArmState.ARMED -> null
        }
        reason?.let {
            val context = ActivityResultHelper.context
            _messageEvents.value = if (context != null) StringResources.localize(context, it) else it
        }
        if (state == ArmState.NO_NEXT_TIME || state == ArmState.NO_PERMISSION || state == ArmState.FAILED) {
            Logger.warning("定時已儲存但沒排上鬧鐘（$state）: ${schedule.name}")
        }
        return state
    }

    /** Process-wide instance. */
    companion object {
        /**
         * The volatile field plus the re-check inside synchronized means concurrent first calls
         * build only one instance.
         */
        @Volatile internal var instance: ScheduleViewModel? = null
        fun getInstance(application: Application): ScheduleViewModel = ViewModels.getScheduleVm(application)
    }
}
