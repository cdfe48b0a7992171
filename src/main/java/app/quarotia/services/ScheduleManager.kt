/*
 * Turns a Schedule into a list of downloaded, playable tracks and announces each trigger.
 * handleScheduleTriggered picks a filter by selection mode: tag, playlist, or explicit ids. It
 * keeps only downloaded files, emits a ScheduleTriggeredEvent and returns the list. The class also
 * holds the id of the schedule now playing as a StateFlow, which is written only through
 * mirrorPlayingSchedule. One shared instance per process comes from getInstance.
 */
package app.quarotia.services

import android.content.Context
import app.quarotia.models.Music
import app.quarotia.models.Schedule
import app.quarotia.models.SelectionMode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 定時任務管理器
 *
 * 功能：
 * 1. 根據 Schedule 的設定過濾音樂（Tag/Playlist/個別）
 * 2. 觸發播放事件
 */
class ScheduleManager(private val context: Context) {

    /**
     * Used here only to look up playlists.
     */
    private val storageManager = StorageManager.getInstance(context)

    // 目前正在播放的 schedule ID
    private val _playingScheduleId = MutableStateFlow<String?>(null)
    val playingScheduleId: StateFlow<String?> = _playingScheduleId

    @Deprecated("改用 playingScheduleId")
    fun getPlayingScheduleId(): String? = _playingScheduleId.value

    // 定時任務觸發事件流
    private val _scheduleTriggeredEvent = MutableSharedFlow<ScheduleTriggeredEvent>()
    val scheduleTriggeredEvent: SharedFlow<ScheduleTriggeredEvent> = _scheduleTriggeredEvent

    /**
     * 根據音樂 ID 過濾
     */
    private fun filterMusicsByIds(
        allMusics: List<Music>,
        selectedIds: List<String>
    ): List<Music> {
        // The result follows the order of selectedIds. Unknown ids are dropped, and a duplicate id
        // yields the same track twice. Each id scans allMusics linearly.
        return selectedIds.mapNotNull { id ->
            allMusics.find { it.id == id }
        }
    }

    /**
     * 根據 Playlist 過濾
     */
    private fun filterMusicsByPlaylist(
        allMusics: List<Music>,
        playlistId: String
    ): List<Music> {
        // A missing playlist gives an empty list, not an error.
        val playlist = storageManager.loadPlaylists().find { it.id == playlistId }
            ?: return emptyList()

        // Order follows playlist.musicIds, with entries absent from allMusics skipped.
        return playlist.musicIds.mapNotNull { id ->
            allMusics.find { it.id == id }
        }
    }

    /**
     * 根據 Tag 過濾
     */
    private fun filterMusicsByTag(
        allMusics: List<Music>,
        tag: String
    ): List<Music> {
        // This is an exact, case-sensitive match on one tag, and it keeps allMusics order.
        return allMusics.filter { it.tags.contains(tag) }
    }

    /**
     * 處理定時任務觸發：過濾音樂並觸發事件
     *
     * @param schedule 定時任務
     * @param allMusics 所有音樂
     * @return 過濾後的可播放音樂列表
     */
    suspend fun handleScheduleTriggered(
        schedule: Schedule,
        allMusics: List<Music>
    ): List<Music> {
        Logger.info("處理定時任務觸發: ${schedule.name} (${schedule.id})")

        // 1. 根據模式過濾音樂
        val selectedMusics = when (schedule.selectionMode) {
            SelectionMode.TAG -> filterMusicsByTag(allMusics, schedule.tag)
            SelectionMode.PLAYLIST -> {
                // A PLAYLIST schedule with a null playlistId selects nothing.
                schedule.playlistId?.let { filterMusicsByPlaylist(allMusics, it) }
                    ?: emptyList()
            }
            SelectionMode.MUSIC -> filterMusicsByIds(allMusics, schedule.selectedMusicIds)
        }

        // 2. 過濾出已下載的音樂
        val downloadedMusics = selectedMusics.filter {
            // Tracks whose files are not present under noBackupFilesDir are dropped even when
            // selected.
            it.isDownloaded(context.noBackupFilesDir)
        }

        Logger.info("定時任務篩選結果: ${downloadedMusics.size} 首已下載音樂")

        // 3. 發送觸發事件
        _scheduleTriggeredEvent.emit(ScheduleTriggeredEvent(schedule.id, downloadedMusics))

        // The event flow above has no replay or buffer. With no collector the event is lost, and
        // with collectors emit suspends until each has received it.
        return downloadedMusics
    }

    // 同步目前正在播放的 schedule ID
    internal fun mirrorPlayingSchedule(scheduleId: String?) {
        // StateFlow skips equal values, so setting the same id again notifies no one.
        _playingScheduleId.value = scheduleId
    }

    companion object {
        @Volatile
        private var instance: ScheduleManager? = null

        fun getInstance(context: Context): ScheduleManager {
            // This is double-checked locking on the volatile field. The stored context is the
            // application context, so no Activity is retained.
            return instance ?: synchronized(this) {
                instance ?: ScheduleManager(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }
}
