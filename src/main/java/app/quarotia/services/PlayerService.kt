/*
 * Runs music playback as a Media3 session service. It owns one ExoPlayer and wraps it in a
 * QueueAwarePlayer, so system previous/next go through this service's own queue navigation.
 * Player, queue, volume and context state are published as StateFlows, and one-shot moments are
 * published as SharedFlow events. Every track start goes through submitPlay, which resolves the
 * queue transition, swaps the media item while position saving is gated off, and then advances the
 * schedule run, the notification and the playback generation. Track ends, manual skips and
 * playlist completion flow through handlePlaybackEnded, manualSkip, playNext and finishPlaylist.
 * Companion callers reach the service only after promoteToForeground publishes it, and onDestroy
 * clears it first.
 */
package app.quarotia.services

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.quarotia.models.Music
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The notification is posted only by this class, because onUpdateNotification ignores Media3's
 * requests. Any state change that alters the notification must therefore end in
 * updateNotification, directly or through syncPlaybackUiState or refreshCommands.
 */
class PlayerService : MediaSessionService() {

    companion object {
        private const val TAG = "PlayerSvc"
        private const val NOTIFICATION_ID = 1001

        const val ACTION_PLAY_PAUSE = "app.quarotia.ACTION_PLAY_PAUSE"
        const val ACTION_NEXT = "app.quarotia.ACTION_NEXT"
        const val ACTION_PREVIOUS = "app.quarotia.ACTION_PREVIOUS"

        /**
         * Holds the instance only from its first successful promotion until onDestroy clears it,
         * so companion calls do nothing outside that window.
         */
        internal val ready = ReadyHolder<PlayerService>()

        // 每次成功開始播放一首就加一
        private var playbackGeneration = 0L

        /** 檔案庫資料有異動時，請 Service 重新對齊佇列並刷新系統按鈕。 */
        fun requestCommandRefresh(downloaded: Music? = null) {
            // Returns silently when no service is published. Otherwise the refresh runs later on
            // the main-thread scope, not inside the caller's frame.
            val service = getInstance() ?: return
            service.serviceScope.launch { service.refreshAfterLibraryChange(downloaded) }
        }

        /** 已升為前台並發布的 Service。 */
        fun getReady(): ReadyHolder<PlayerService> = ready

        fun getInstance(): PlayerService? = ready.current

        /** 目前這一段播放的代號；每次成功開始播放一首就會變。 */
        fun getPlaybackGeneration(): Long = playbackGeneration
    }

    /**
     * All three lateinit players are assigned in onCreate, and touching them before that throws.
     */
    internal lateinit var player: ExoPlayer
    private lateinit var mediaSession: MediaSession
    private lateinit var sessionPlayer: QueueAwarePlayer
    /**
     * Changed only through setScheduleRun, so every change is logged and mirrored to
     * ScheduleManager.
     */
    private var scheduleRun: ScheduleRun? = null  // 沒有定時在播就是 null

    /**
     * Main dispatcher plus a plain Job, so work launched here touches the player on the main
     * thread. onDestroy cancels the Job, which drops event emissions that are still pending.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + Job())

    // 進度更新與定期存檔
    private val tickers = PlaybackTickers(
        serviceScope,
        { publishPlayhead() },
        { saveCurrentPosition() }
    )

    // ==================== 播放器狀態 ====================

    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying

    private val _isPaused = MutableStateFlow(false)
    val isPaused: StateFlow<Boolean> = _isPaused

    private val _currentMusic = MutableStateFlow<Music?>(null)
    val currentMusic: StateFlow<Music?> = _currentMusic

    private val _progress = MutableStateFlow(0f)
    /**
     * Computed by publishedProgress in publishPlayhead, and forced to 0 whenever there is no
     * current music.
     */
    val progress: StateFlow<Float> = _progress

    private val _currentPosition = MutableStateFlow(0L)
    val currentPosition: StateFlow<Long> = _currentPosition

    private val _duration = MutableStateFlow(0L)
    val duration: StateFlow<Long> = _duration

    /**
     * Lets publishPlayhead tell publishedProgress whether the media item is the same one as in the
     * previous publish.
     */
    private var progressTrackId: String? = null  // 上一次發布進度時的 mediaId

    // ==================== 播放清單狀態 ====================

    private val _playlist = MutableStateFlow<List<Music>>(emptyList())
    val playlist: StateFlow<List<Music>> = _playlist

    private val _currentIndex = MutableStateFlow(0)
    /**
     * Stays 0 even when the playlist is empty, so readers must check the playlist size before
     * indexing.
     */
    val currentIndex: StateFlow<Int> = _currentIndex

    private val _repeatMode = MutableStateFlow(RepeatMode.OFF)
    val repeatMode: StateFlow<RepeatMode> = _repeatMode

    // ==================== 音量狀態 ====================

    private val _volume = MutableStateFlow(1f)
    val volume: StateFlow<Float> = _volume

    // ==================== 播放上下文狀態 ====================

    private val _playbackContext = MutableStateFlow<PlaybackContext>(PlaybackContext.SINGLE)
    val playbackContext: StateFlow<PlaybackContext> = _playbackContext

    // 單曲播放結束事件
    private val _playbackEndedEvent = MutableSharedFlow<Unit>()
    /**
     * These SharedFlows keep no replay, so an event emitted while nobody collects is lost. Emits
     * are launched on serviceScope because emit can suspend until collectors take the value.
     */
    val playbackEndedEvent: SharedFlow<Unit> = _playbackEndedEvent

    // 播放清單收尾事件
    private val _playlistCompletedEvent = MutableSharedFlow<PlaylistCompletion>()
    val playlistCompletedEvent: SharedFlow<PlaylistCompletion> = _playlistCompletedEvent

    // 成功開始播放事件
    private val _trackStartedEvent = MutableSharedFlow<TrackStarted>()
    /**
     * Carries the queue, index, song and generation as they stood right after a successful start.
     */
    val trackStartedEvent: SharedFlow<TrackStarted> = _trackStartedEvent

    // 換曲期間關住位置存檔
    private val positionSaveGate = PositionSaveGate()

    // 每次送出媒體項就加一，用來產生 mediaId
    private var submitSequence = 0L

    // 被中止的那次送出的 mediaId；它播完時不做收尾
    private var haltedSubmitId: String? = null

    /**
     * Snapshot of the four queue flows; submitPlay keeps it to roll back after a failed
     * submission.
     */
    private fun currentQueueState() =
        PlayQueueState(_playlist.value, _currentIndex.value, _currentMusic.value, _playbackContext.value)

    /** 套用佇列狀態，並重新同步播放狀態與按鈕狀態。 */
    private fun applyQueueState(state: PlayQueueState) {
        // All four fields are written before any sync, so UI state and command computation see the
        // new queue as one whole.
        _playlist.value = state.playlist
        _currentIndex.value = state.currentIndex
        _currentMusic.value = state.currentMusic
        _playbackContext.value = state.playbackContext
        syncPlaybackUiState()
        // Skip availability depends on the playlist, the index and the context, so the system
        // buttons are recomputed after every queue change.
        refreshCommands()
    }

    // 目前已發布的通知內容；還沒發布過就是 null
    private var publishedNotification: NotificationContent? = null

    // ==================== 生命週期 ====================

    override fun onCreate() {
        super.onCreate()

        // Passing true with the audio attributes lets ExoPlayer manage audio focus. Noisy handling
        // pauses when output becomes noisy, for example when headphones are unplugged. The network
        // wake mode keeps the device awake while playing.
        player = ExoPlayer.Builder(this)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .setUsage(C.USAGE_MEDIA)
                    .build(),
                true
            )
            .setHandleAudioBecomingNoisy(true)
            .setWakeMode(C.WAKE_MODE_NETWORK)
            .build()

        // 監聽播放器事件
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // The isPlaying/isPaused state is synced before the ended handling, so that
                // handling starts from fresh UI flags.
                syncPlaybackUiState()
                when (playbackState) {
                    Player.STATE_ENDED -> handlePlaybackEnded()
                    // Publishing on READY makes a newly prepared item show its real duration at
                    // once, instead of waiting for the next tick.
                    Player.STATE_READY -> publishPlayhead()  // 新媒體一 ready 就直接發布 duration／position，別空等下一拍
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    // 開始播放，啟動進度更新和定期儲存
                    tickers.startProgressUpdate()
                    // Both tickers run only while the player is actually playing.
                    tickers.startPositionSave()
                } else {
                    // 暫停時停止進度更新，進度條定格在最近一次 tick
                    tickers.stopProgressUpdate()
                    // Publishes the exact pause point, because the progress ticker has just
                    // stopped and would not update again.
                    publishPlayhead()
                    // 暫停時停止定期儲存，並儲存最終位置
                    tickers.stopPositionSave()
                    // Saving after stopping the periodic saver leaves the final position on disk.
                    saveCurrentPosition()
                }
                syncPlaybackUiState()
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                // playWhenReady and the suppression reason both feed playbackUiState, so either
                // one changing can flip isPlaying/isPaused.
                syncPlaybackUiState()
            }

            override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
                syncPlaybackUiState()
            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                // Seek 完成時立即更新進度
                if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                    // Only seeks trigger a publish here; other discontinuities wait for the ticker
                    // or for STATE_READY.
                    publishPlayhead()
                }
            }
        })

        // 系統的上一首／下一首改走佇列導覽
        sessionPlayer = QueueAwarePlayer(player, ::skipToNext, ::skipToPrevious)
        // The session is built on the wrapper, so controllers get its command set and its skip
        // routing rather than the raw player's.
        mediaSession = MediaSession.Builder(this, sessionPlayer).build()

        PlayerNotifications.createNotificationChannel(this)

        // The service is not published yet; companion calls see it only after an action-less start
        // request promotes it.
        Logger.info("PlayerService 已建立（等啟動請求升為前台）")
    }

    override fun onDestroy() {
        // Cleared first, so companion calls stop reaching a service that is being torn down.
        ready.clear(this)
        // The running schedule, if any, is advanced with the ServiceDestroyed event before the
        // player goes away.
        setScheduleRun(scheduleRunAfter(scheduleRun, ScheduleRunEvent.ServiceDestroyed), "播放服務銷毀")
        // Must run before player.release, because saveCurrentPosition reads the player's position
        // and duration.
        saveCurrentPosition()
        tickers.stopProgressUpdate()
        tickers.stopPositionSave()
        // The session is released before the player it wraps.
        mediaSession.release()
        player.release()
        // Cancels launched event emissions that have not finished.
        serviceScope.coroutineContext[Job]?.cancel()
        super.onDestroy()
        Logger.info("PlayerService 已銷毀")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            // Chooses pause or resume from the published isPlaying flag, not from the player
            // directly.
            ACTION_PLAY_PAUSE -> if (_isPlaying.value) pause() else resume()
            ACTION_NEXT -> skipToNext()
            ACTION_PREVIOUS -> skipToPrevious()
            // 沒有動作的啟動請求：升為前台
            null -> if (intent != null) promoteToForeground()
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        super.onStartCommand(intent, flags, startId)
        return START_NOT_STICKY
    }

    /** 升為前台；被系統拒絕時，若還沒發布過就停掉自己。 */
    private fun promoteToForeground() {
        // The content is built once, so the value recorded as published matches exactly what was
        // posted.
        val content = currentNotificationContent()
        val notification: Notification = createNotification(content)
        try {
            // API 34 and later require the media-playback service type in the startForeground
            // call.
            if (Build.VERSION.SDK_INT >= 34) {
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
        } catch (e: IllegalStateException) {
            // Only the API 31+ foreground-not-allowed exception is handled here; any other
            // IllegalStateException propagates.
            if (Build.VERSION.SDK_INT < 31 || e !is ForegroundServiceStartNotAllowedException) throw e
            val published = ready.current === this
            Logger.error("PlayerService 不准升為前台（已發布=$published）", throwable = e)
            // A service that was never published stops itself. One that is already published keeps
            // running with its existing notification.
            if (!published) stopSelf()
            return
        }
        // Recorded only after startForeground succeeds, so updateNotification compares against
        // what the system actually shows.
        publishedNotification = content
        // Publishes only once; later action-less start requests just re-post the notification.
        if (ready.current !== this) {
            ready.publish(this)
            Logger.info("PlayerService 已升為前台並發布")
        }
    }

    /** 停掉再清掉目前的媒體；回傳是否確認播放器已放掉媒體。 */
    private fun stopAndClearMedia(): Boolean {
        // Each player call is guarded separately, so a throw in one is logged rather than aborting
        // cleanup.
        val stopped = try {
            player.stop()
            true
        } catch (e: Exception) {
            Logger.error("停止媒體項失敗: ${e.message}", TAG, e)
            false
        }
        // Clearing is attempted only when stop succeeded; otherwise cleared is false without
        // calling clearMediaItems.
        val cleared = stopped && try {
            player.clearMediaItems()
            true
        } catch (e: Exception) {
            Logger.error("清除媒體項失敗: ${e.message}", TAG, e)
            false
        }
        // 讀不到就當作媒體還在
        var hasMediaItem = true
        // Defaults to true, so a failed read counts against confirmation.
        try {
            hasMediaItem = player.currentMediaItem != null
        } catch (e: Exception) {
            Logger.error("讀取播放器的媒體項失敗: ${e.message}", TAG, e)
        }
        // cleanupConfirmed receives all three facts, and its answer is what callers get.
        return cleanupConfirmed(stopped, cleared, hasMediaItem)
    }

    /** 取消播放意圖並放掉媒體。 */
    private fun releaseMedia(reason: String) {
        try {
            // Play intent is dropped before stopping, so a failed stop or clear does not leave the
            // player wanting to play.
            player.playWhenReady = false
        } catch (e: Exception) {
            Logger.error("取消播放意圖失敗: ${e.message}", TAG, e)
        }
        // An unconfirmed release is only logged; callers carry on either way.
        if (!stopAndClearMedia()) {
            Logger.error("沒能確認播放器已放掉媒體（$reason）", TAG)
        }
    }

    /** 把收尾的一個步驟包起來，失敗就記錄並回報 false。 */
    private fun cleanupStep(name: String, step: () -> Unit): Boolean = try {
        // Any Exception becomes a logged false, while other Throwables propagate.
        step()
        true
    } catch (e: Exception) {
        Logger.error("${name}失敗: ${e.message}", TAG, e)
        false
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession = mediaSession

    // 通知只由 App 自己發布
    override fun onUpdateNotification(session: MediaSession, startInForegroundRequired: Boolean) {
        // Returns without calling super, so Media3 neither posts nor starts a foreground
        // notification of its own.
        Logger.info("略過 Media3 的通知更新（通知只由 App 發布）：需要前台=$startInForegroundRequired")
    }

    // ==================== 控制方法 ====================

    /**
     * 播放指定音樂
     *
     * @param music 要播放的音樂
     * @param context 播放上下文資訊
     * @return 成功開始播放時為 true
     */
    fun play(
        music: Music,
        context: PlaybackContext = PlaybackContext.SINGLE,
        isReplay: Boolean = false,
        startPositionMs: Long? = null
    ): Boolean {
        // A direct request with no queue index, so the queue transition decides how the single
        // song fits in.
        val outcome = submitPlay(
            music, context, isReplay, null,
            FailurePolicy.DIRECT_REQUEST,
            startPositionMs
        )
        // HALTED and NOT_STARTED both return false.
        return outcome.result == SubmitResult.STARTED
    }

    /**
     * 以 [context] 播放 [musics]，從 [startIndex] 開始；[context] 不能是 SCHEDULE（定時要走 [startSchedule]）。
     * 成功開始時回傳 true。
     */
    fun setPlaylist(musics: List<Music>, startIndex: Int = 0, context: PlaybackContext): Boolean {
        // SCHEDULE contexts are refused here because only startSchedule passes startsRun, which
        // captures the restore target.
        if (context is PlaybackContext.SCHEDULE) {
            Logger.error("定時只能經 startSchedule 開始（setPlaylist 不開始定時）", TAG)
            return false
        }
        return startQueue(musics, startIndex, context, startsRun = false, scheduleName = null)
    }

    /** 從第一首開始播放定時 [scheduleId] 的歌單。成功開始時回傳 true。 */
    fun startSchedule(musics: List<Music>, scheduleId: String, scheduleName: String): Boolean {
        // A schedule always starts from the first song, and startsRun makes submitPlay record
        // where to return afterwards.
        val ok = startQueue(
            musics, startIndex = 0,
            context = PlaybackContext.SCHEDULE(scheduleId),
            startsRun = true,
            scheduleName = scheduleName
        )
        Logger.info("開始定時「$scheduleName」: ${if (ok) "已開始" else "沒有開始"}")
        return ok
    }

    /** [setPlaylist] 與 [startSchedule] 共用：起始索引在範圍內才送出。 */
    private fun startQueue(
        musics: List<Music>,
        startIndex: Int,
        context: PlaybackContext,
        startsRun: Boolean,
        scheduleName: String?
    ): Boolean {
        // Rejects an empty list and any out-of-range start; for example, 3 songs with startIndex 3
        // returns false without touching the player.
        if (startIndex !in musics.indices) {
            Logger.error("無法設置播放清單：${musics.size} 首、起始索引 $startIndex 不在範圍內", TAG)
            return false
        }
        // fromSchedule is true exactly for SCHEDULE contexts. That affects how the start position
        // is resolved, and it resets the song's saved position to 0 after a successful start.
        val outcome = submitPlay(
            musics[startIndex], context,
            context is PlaybackContext.SCHEDULE,
            startIndex,
            FailurePolicy.DIRECT_REQUEST,
            setPlaylist = musics,
            startsRun = startsRun,
            scheduleName = scheduleName
        )
        // Logged whether or not the start succeeded.
        Logger.info("設置播放清單: ${musics.size} 首音樂，從第 $startIndex 首開始，context=$context")
        return outcome.result == SubmitResult.STARTED
    }

    /** 暫停播放 */
    fun pause() {
        // The position is saved while the player still reports the pre-pause state.
        saveCurrentPosition()
        player.pause()
        syncPlaybackUiState()
        Logger.info("已暫停")
    }

    /** 繼續播放 */
    fun resume() {
        // Without current music there is nothing to resume; only the UI flags are re-synced.
        if (_currentMusic.value == null) {
            syncPlaybackUiState()
            Logger.warning("無法恢復播放：目前沒有音樂")
            return
        }
        // resumeFromState receives the playback state plus a rewind action and a play action, and
        // it picks which to run from that state.
        resumeFromState(
            player.playbackState,
            { player.seekTo(0L) },
            { player.play() }
        )
        syncPlaybackUiState()
        Logger.info("已恢復播放")
    }

    /** 停止播放 */
    fun stop() {
        // Must come before clearing current music, since saveCurrentPosition returns early when
        // there is none.
        saveCurrentPosition()
        // Cleared before release, so the publish and sync that follow already treat the player as
        // empty.
        _currentMusic.value = null
        releaseMedia("使用者停止")
        syncPlaybackUiState()
        refreshCommands()
        // A user stop also advances any running schedule with the Stopped event.
        setScheduleRun(scheduleRunAfter(scheduleRun, ScheduleRunEvent.Stopped), "使用者停止")
        updateNotification()
        Logger.info("已停止")
    }

    /** 跳到指定位置 */
    fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
        // Publishes the requested target right away; onPositionDiscontinuity publishes again when
        // the seek completes.
        publishPlayhead()
        Logger.info("Seek 到: $positionMs ms")
    }

    /** 儲存目前這首的播放位置；離結尾不到 5 秒就存成 0。 */
    fun saveCurrentPosition() {
        // The gate is closed while submitPlay switches media, so the new item's position is never
        // written onto the old song.
        if (!positionSaveGate.allowsSave) return
        val music = _currentMusic.value ?: return
        val position = player.currentPosition
        val duration = player.duration
        // Example: duration 180000 and position 176000 leave 4000 < 5000, so 0 is saved and the
        // next play starts at the top. An unknown duration (not positive) skips this rule.
        if (duration > 0L && duration - position < 5000L) {
            music.savePosition(noBackupFilesDir, 0L)
            return
        }
        // The saved value is read back by submitPlay through getLastPosition on the next start.
        music.savePosition(noBackupFilesDir, position)
    }

    /** 上一首 */
    fun skipToPrevious() = manualSkip(SkipDirection.PREVIOUS)

    /**
     * [skipToNext] 與 [skipToPrevious] 共用：依佇列狀態試著換首。
     * FINISH 走收尾；NONE 只更新系統按鈕狀態。
     */
    private fun manualSkip(direction: SkipDirection) {
        // The playlist and context are snapshotted, so the callbacks index the list as it was even
        // if a submission replaces _playlist midway.
        val playlist = _playlist.value
        val playbackContext = _playbackContext.value
        // Built before any submission, so manualQueueStep plans from the pre-skip queue.
        val state = manualSkipState()
        // 途中是否有一次送出已替換掉媒體後才失敗
        var anyReplaced = false
        // manualQueueStep gets a playability check and a try-to-start callback that returns each
        // attempt's SubmitResult.
        val step = manualQueueStep(
            state,
            direction,
            { index -> playlist[index].isDownloaded(noBackupFilesDir) },
            { index ->
                val outcome = submitPlay(
                    playlist[index], playbackContext,
                    state.isSchedule, index,
                    FailurePolicy.KEEP_RUN
                )
                // Sticky across attempts: once any attempt replaced media before failing, the flag
                // stays true.
                anyReplaced = replacedSoFar(anyReplaced, outcome)
                outcome.result
            }
        )
        Logger.info("手動${if (direction == SkipDirection.NEXT) "下一首" else "上一首"}：$step（途中替換後失敗：$anyReplaced）")
        // FINISH runs the end-of-queue handling; NONE only refreshes the buttons; other outcomes
        // need nothing more here.
        when (manualSkipFinish(step, anyReplaced)) {
            ManualSkipEnd.FINISH -> finishAfterNothingStarted(playlist.isNotEmpty())
            ManualSkipEnd.NONE -> refreshCommands()
            else -> {}
        }
    }

    /**
     * Same inputs that refreshCommands feeds to systemCommands, so the buttons match what a manual
     * skip would actually do.
     */
    private fun manualSkipState() = ManualSkipState(
        _currentMusic.value != null,
        _playlist.value.size,
        _currentIndex.value,
        _repeatMode.value,
        _playbackContext.value is PlaybackContext.SCHEDULE
    )

    /** 下一首。 */
    fun skipToNext() = manualSkip(SkipDirection.NEXT)

    /** 設定音量，限制在 0 到 1 之間。 */
    fun setVolume(volume: Float) {
        // Example: 1.5 becomes 1.0 and -0.2 becomes 0.0.
        val clampedVolume = volume.coerceIn(0f, 1f)
        // Kept so submitPlay can reapply it to every new media item.
        _volume.value = clampedVolume
        player.volume = clampedVolume
        Logger.info("音量設置為: $clampedVolume")
    }

    /** 切換到下一個重複模式 */
    fun toggleRepeat() {
        _repeatMode.value = nextRepeatMode(_repeatMode.value)
        // The repeat mode changes which skips are possible, so the system buttons are recomputed.
        refreshCommands()
        Logger.info("重複模式: ${_repeatMode.value}")
    }

    /** 依目前佇列重算系統按鈕；有變才更新通知。 */
    private fun refreshCommands() {
        val playlist = _playlist.value
        val commands = systemCommands(manualSkipState()) { index -> playlist[index].isDownloaded(noBackupFilesDir) }
        // updateCommands reports whether anything changed; the notification is reposted only then.
        if (sessionPlayer.updateCommands(commands)) updateNotification()
    }

    /** 把一首歌送進播放器；結果與失敗種類記在回傳的 [SubmitOutcome]。 */
    private fun submitPlay(
        music: Music,
        context: PlaybackContext,
        fromSchedule: Boolean,
        setPlaylistIndex: Int?,
        failurePolicy: FailurePolicy,
        startPositionMs: Long? = null,
        setPlaylist: List<Music>? = null,
        startsRun: Boolean = false,
        scheduleName: String? = null,
        startPaused: Boolean = false
    ): SubmitOutcome {
        // Snapshot taken before any change; failure handling rolls back from it.
        val state = currentQueueState()
        // 開始定時時，先記下結束後要還原到哪裡
        val scheduleRestoreTarget = if (startsRun) restoreTargetAt(state) else null
        // getFilePath can return null; both a null path and a missing file reach
        // resolvePlayQueueTransition as not existing.
        val audioFile = music.getFilePath(noBackupFilesDir)?.let { File(it) }
        val fileExists = audioFile?.exists() == true

        val queueTransition: PlayQueueTransition = resolvePlayQueueTransition(
            state,
            music,
            context,
            fileExists,
            setPlaylistIndex,
            setPlaylist
        )

        // Nothing has changed yet on this path, so the failure kind is NOT_REPLACED.
        if (audioFile == null || !queueTransition.proceed) {
            Logger.error("無法播放：檔案不存在 (${music.title})")
            return SubmitOutcome(SubmitResult.NOT_STARTED, SubmitFailure.NOT_REPLACED)
        }

        // 換曲前先存下舊歌的位置
        saveCurrentPosition()

        // The saved position is read lazily, only if resolveStartPosition asks for it.
        val effectiveStartPosition = resolveStartPosition(fromSchedule, startPositionMs) {
            music.getLastPosition(noBackupFilesDir)
        }

        // The increasing sequence gives every submission its own mediaId, so failures and ended
        // events can tell whose item the player holds.
        submitSequence += 1
        val mediaId = submitMediaId(submitSequence)

        Logger.info("開始播放: ${music.title}")

        // 換曲期間關住位置存檔；失敗時回傳失敗資訊
        val failure: FailedSubmit? = positionSaveGate.whileSwitching {
            try {
                // The new queue is applied before the media swap; the catch path rolls it back.
                applyQueueState(queueTransition.state)

                val nowPlaying = nowPlayingFields(
                    music,
                    scheduleNameIfStarted(scheduleRun, context, startsRun, scheduleName)
                )
                val mediaItem = MediaItem.Builder()
                    .setUri(audioFile.toURI().toString())
                    .setMediaId(mediaId)
                    .setMediaMetadata(mediaMetadataOf(nowPlaying))
                    .build()

                // swapMedia gets three actions: clear play intent, load and prepare the item, and
                // play. startPaused decides whether the last one applies.
                swapMedia(
                    startPaused,
                    { player.playWhenReady = false },
                    {
                        player.setMediaItem(mediaItem)
                        player.prepare()

                        // Only a positive start position seeks; 0 starts from the top.
                        if (effectiveStartPosition > 0) {
                            player.seekTo(effectiveStartPosition)
                            Logger.info("恢復播放位置: $effectiveStartPosition ms")
                        }
                        publishPlayhead()
                        // Volume is reapplied after every new item, using the stored clamped
                        // value.
                        player.volume = _volume.value
                    },
                    { player.play() }
                )

                // A null result marks success for the code after the gate.
                null
            } catch (exception: Exception) {
                Logger.error("播放失敗: ${exception.message}", TAG, exception)
                // 依播放器目前的媒體判斷新媒體是否已替換掉舊的
                val replaced = classifySubmitFailure(player.currentMediaItem?.mediaId, mediaId)
                // Stop and clear are attempted only when replaced; otherwise the old media is left
                // alone.
                val stoppedAndCleared = replaced == SubmitFailure.REPLACED && stopAndClearMedia()
                // Restores the queue from the pre-submission snapshot, adjusted for whether media
                // was replaced.
                applyQueueState(queueStateAfterFailedSubmit(state, replaced))
                if (replaced == SubmitFailure.REPLACED) publishPlayhead()

                // submitResultAfterFailure turns the failure kind and the cleanup outcome into
                // NOT_STARTED or HALTED.
                FailedSubmit(replaced, submitResultAfterFailure(replaced, stoppedAndCleared))
            }
        }

        if (failure != null) {
            // The failure policy tells scheduleRunAfter how this failure affects a running
            // schedule.
            setScheduleRun(
                scheduleRunAfter(
                    scheduleRun,
                    ScheduleRunEvent.SubmitFailed(failure.kind, failure.result, failurePolicy)
                ), "送出失敗"
            )
            if (failure.result == SubmitResult.HALTED) {
                // Remembered so handlePlaybackEnded ignores the end of this item instead of
                // advancing the queue.
                haltedSubmitId = mediaId
                Logger.error("無法確認失敗的媒體項已停止並移除：中止這次換曲（不再試下一首、不收尾）", TAG)
            }
            updateNotification()
            return SubmitOutcome(failure.result, failure.kind)
        }

        if (fromSchedule) {
            // A schedule start resets the song's saved position to 0.
            music.savePosition(noBackupFilesDir, 0L)
        }
        // startsRun and the restore target are captured here, so the run knows where to return
        // when finishPlaylist ends it.
        setScheduleRun(
            scheduleRunAfter(
                scheduleRun,
                ScheduleRunEvent.Started(context, startsRun, scheduleRestoreTarget, scheduleName)
            ), "送出成功"
        )

        syncPlaybackUiState()
        updateNotification()
        // Incremented only on a successful start; failures leave the generation unchanged.
        playbackGeneration += 1
        // Read after applyQueueState, so the event reflects the queue actually in effect.
        val startedContext = _playbackContext.value
        val startedPlaylist = _playlist.value
        val startedIndex = _currentIndex.value
        val startedSong = music
        val startedGeneration = playbackGeneration
        val started = TrackStarted(
            startedContext, startedPlaylist.map { it.id }, startedIndex, startedSong.id, startedGeneration
        )
        // Launched because emit may suspend; submitPlay returns STARTED without waiting for
        // collectors.
        serviceScope.launch {
            _trackStartedEvent.emit(started)
        }
        return SubmitOutcome(SubmitResult.STARTED)
    }

    /** 送出失敗時的失敗種類與結果。 */
    class FailedSubmit(val kind: SubmitFailure, val result: SubmitResult)

    /** 依目前播放器狀態算出定時結束後要還原的目標。 */
    private fun restoreTargetAt(state: PlayQueueState): RestoreTarget? =
        restoreTargetAtScheduleStart(
            scheduleRun,
            state,
            player.playbackState,
            player.playWhenReady,
            player.currentPosition
        )

    private fun setScheduleRun(next: ScheduleRun?, reason: String) {
        /**
         * An equal run is a no-op, so there is no log and no mirror call.
         */
        if (next == scheduleRun) return
        val title = next?.restore?.music?.title ?: "無"
        Logger.info("正在播的定時：${scheduleRun?.scheduleId} → ${next?.scheduleId}（還原目標：$title；$reason）")
        scheduleRun = next
        /**
         * Mirrors only the schedule id, or null when no run is active.
         */
        ScheduleManager.getInstance(applicationContext).mirrorPlayingSchedule(next?.scheduleId)
    }

    /** 一首播完時，依重複模式與佇列決定要停、重播或播下一首。 */
    private fun handlePlaybackEnded() {
        Logger.info("播放結束")
        // The end of a halted submission's item never triggers replay, next or finish.
        if (isHaltedItem(player.currentMediaItem?.mediaId, haltedSubmitId)) {
            Logger.warning("被中止的媒體項播完，忽略")
            return
        }
        // At the end, duration minus position is under 5000 ms, so this typically saves 0 for the
        // finished song.
        saveCurrentPosition()

        val hasPlaylist = _playlist.value.isNotEmpty()
        val music = _currentMusic.value
        val context = _playbackContext.value
        // The repeat mode, playlist presence, current music and schedule context decide stop,
        // replay or next.
        val action = resolvePlaybackEndAction(
            _repeatMode.value,
            hasPlaylist,
            music != null,
            context is PlaybackContext.SCHEDULE
        )
        when (action) {
            PlaybackEndAction.FINISH_SINGLE -> {
                // Returns early, so no finish-after-nothing handling runs for single playback.
                finishSinglePlayback()   // 單曲：直接停在結束點
                return
            }
            PlaybackEndAction.REPLAY_CURRENT -> {
                val replay = music?.let {
                    // Replays pass fromSchedule true, just as playNext's ReplayCurrent branch
                    // does.
                    submitPlay(it, context, true, null, FailurePolicy.KEEP_RUN).result
                } ?: SubmitResult.NOT_STARTED
                // Only NOT_STARTED finishes; HALTED deliberately leaves things as they are.
                if (replay == SubmitResult.NOT_STARTED) finishAfterNothingStarted(hasPlaylist)
            }
            PlaybackEndAction.PLAY_NEXT -> {
                val next = playNext()
                if (next == SubmitResult.NOT_STARTED) finishAfterNothingStarted(hasPlaylist)
            }
        }
    }

    /** 單曲播完：暫停並發出播放結束事件。 */
    private fun finishSinglePlayback() {
        // Pausing leaves the player parked at the end position rather than releasing the media.
        player.pause()
        syncPlaybackUiState()
        updateNotification()
        Logger.info("單曲播放已完成")
        serviceScope.launch { _playbackEndedEvent.emit(Unit) }
    }

    /** 播放清單播完：有定時就還原到定時開始前的狀態，並依結果收尾。 */
    private fun finishPlaylist() {
        // Context and generation are captured before the restore submission can change either of
        // them.
        val completion = PlaylistCompletion(_playbackContext.value, playbackGeneration)
        Logger.info("播放清單已完成: ${completion.context}")
        // A restore exists only when the current run recorded one at its start.
        val restore = scheduleRun?.restore
        val result = if (restore != null) {
            Logger.info(
                "定時結束，還原: ${restore.music.title}（${restore.positionMs} ms，" +
                    "${if (restore.playIntent) "播放" else "暫停"}）"
            )
            // The restore replays the earlier song, queue, index and position, and stays paused
            // when the earlier state had no play intent.
            submitPlay(
                restore.music, restore.context, false, restore.index,
                FailurePolicy.KEEP_RUN, restore.positionMs, restore.playlist,
                startPaused = !restore.playIntent
            ).result
        } else {
            null
        }
        // scheduleEndAction maps the restore result (null when there is none) to whether to clear
        // current music, release media and announce completion.
        val end = scheduleEndAction(result)
        if (end.clearsCurrent) {
            _currentMusic.value = null
            if (end.releasesMedia) {
                releaseMedia("播放清單收尾")
            }
            syncPlaybackUiState()
            refreshCommands()
        }
        // The run is finished only after the restore attempt, so that attempt still sees the run
        // and its failure policy.
        setScheduleRun(scheduleRunAfter(scheduleRun, ScheduleRunEvent.Finished), "播放清單收尾")
        updateNotification()
        // Collectors receive the context and generation captured before the restore.
        if (end.announcesCompletion) {
            serviceScope.launch { _playlistCompletedEvent.emit(completion) }
        }
    }

    /** 沒有任何歌開始播放時的收尾。 */
    private fun finishAfterNothingStarted(hasPlaylist: Boolean) {
        // finishWhenNothingStarted chooses playlist or single finishing from whether a playlist
        // exists; other outcomes do nothing.
        when (finishWhenNothingStarted(hasPlaylist)) {
            EndFinish.PLAYLIST -> finishPlaylist()
            EndFinish.SINGLE -> finishSinglePlayback()
            else -> {}
        }
    }

    /** 自動播下一首。 */
    private fun playNext(): SubmitResult {
        // Snapshotted for the same reason as in manualSkip: the callbacks index the list as it
        // was.
        val playlist = _playlist.value
        val playbackContext = _playbackContext.value
        val isSchedule = playbackContext is PlaybackContext.SCHEDULE
        // nextQueueStep may try several indices through the callback; PlayAt means one of them
        // already started.
        val step = nextQueueStep(
            playlist.size,
            _currentIndex.value,
            _repeatMode.value,
            isSchedule,
            { index -> playlist[index].isDownloaded(noBackupFilesDir) },
            { index ->
                submitPlay(
                    playlist[index], playbackContext, isSchedule, index,
                    FailurePolicy.KEEP_RUN
                ).result
            }
        )
        return when (step) {
            QueueStep.NoQueue -> {
                Logger.info("單曲播放沒有下一首")
                SubmitResult.NOT_STARTED
            }
            QueueStep.EndOfQueue -> {
                Logger.info("已經是播放清單最後一首")
                SubmitResult.NOT_STARTED
            }
            QueueStep.NothingPlayable -> {
                // No queued song is playable, so only the UI flags and notification are refreshed.
                _syncUnavailableNavigationState()
                Logger.warning("沒有可播放的下一首音樂")
                SubmitResult.NOT_STARTED
            }
            QueueStep.ReplayCurrent -> _currentMusic.value?.let {
                submitPlay(it, playbackContext, true, null, FailurePolicy.KEEP_RUN).result
            } ?: SubmitResult.NOT_STARTED
            is QueueStep.PlayAt -> SubmitResult.STARTED
            // HALTED propagates so handlePlaybackEnded does not run finishing logic.
            QueueStep.Halted -> SubmitResult.HALTED
        }
    }

    private fun _syncUnavailableNavigationState() {
        syncPlaybackUiState()
        updateNotification()
    }

    /** 把播放器的位置、長度與進度發布到 StateFlow。 */
    private fun publishPlayhead() {
        val hasMusic = _currentMusic.value != null
        // With no current music, 0 position and unset duration are published regardless of the
        // player's state.
        val position = if (hasMusic) player.currentPosition else 0L
        val duration = if (hasMusic) player.duration else C.TIME_UNSET
        val mediaId = if (hasMusic) player.currentMediaItem?.mediaId else null

        _currentPosition.value = position
        _duration.value = duration
        _progress.value = if (hasMusic) {
            // The sameness flag lets publishedProgress treat a new media item differently from a
            // later tick on the same one.
            PlaybackProgressKt.publishedProgress(position, duration, _progress.value, mediaId == progressTrackId)
        } else 0f
        // Updated after the comparison, so the next call compares against this publish.
        progressTrackId = mediaId
    }

    /** 檔案庫資料有異動時，把 [mutated] 的新資料套到佇列；佇列沒變就只刷新系統按鈕。 */
    private fun refreshAfterLibraryChange(mutated: Music?) {
        // applyToQueue receives the current playlist and the changed song; with no song, the
        // playlist is kept as is.
        val newPlaylist = mutated?.let { DownloadMetadata.applyToQueue(_playlist.value, it) } ?: _playlist.value
        // Identity check: only a different list object counts as a change.
        if (newPlaylist !== _playlist.value) {
            applyQueueState(currentQueueState().copy(playlist = newPlaylist))
        } else {
            refreshCommands()
        }
    }

    private fun updateNotification() {
        // Failures are logged and swallowed, so callers never see notification errors.
        try {
            val nextNotification = currentNotificationContent()
            // Skips posting when shouldPublishNotification finds nothing new compared with what
            // was last published.
            if (!shouldPublishNotification(publishedNotification, nextNotification)) return

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(NOTIFICATION_ID, createNotification(nextNotification))
            // Recorded only after notify succeeds.
            publishedNotification = nextNotification
            Logger.info("通知已更新")
        } catch (e: Exception) {
            Logger.error("更新通知失敗: ${e.message}", TAG, e)
        }
    }

    /**
     * Built from current music, isPlaying, the running schedule's name and the wrapper's skip
     * state.
     */
    private fun currentNotificationContent(): NotificationContent = PlayerNotifications.content(
        this, _currentMusic.value, _isPlaying.value,
        scheduleRun?.scheduleName,
        sessionPlayer.skip
    )

    private fun createNotification(content: NotificationContent) =
        PlayerNotifications.createNotification(this, content, mediaSession.sessionCompatToken)

    /** 依播放器狀態更新 isPlaying／isPaused；有變才更新通知。 */
    private fun syncPlaybackUiState() {
        val hasCurrentMusic = _currentMusic.value != null
        // The flags come from the current music, playback state, play intent and whether playback
        // is suppressed.
        val nextState = playbackUiState(
            hasCurrentMusic,
            player.playbackState,
            player.playWhenReady,
            player.playbackSuppressionReason != Player.PLAYBACK_SUPPRESSION_REASON_NONE
        )

        // Unchanged flags return early, which avoids reposting the notification on every player
        // event.
        if (
            nextState.playing == _isPlaying.value &&
            nextState.paused == _isPaused.value
        ) return

        _isPlaying.value = nextState.playing
        _isPaused.value = nextState.paused
        updateNotification()
    }

}
