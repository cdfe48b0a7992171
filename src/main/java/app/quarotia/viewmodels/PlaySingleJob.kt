/*
 * Plays one track after checking that it has an MD5 and that it is downloaded, and reports every
 * failure through the view model's errorMessage and the Logger. The download check runs on
 * Dispatchers.IO. The request ID is then compared with requestGate after that check and again
 * after waiting for the player service, so a later tap supersedes this one. An outcome is returned
 * only when playback was actually attempted, and early exits and exceptions yield null. Successful
 * outcomes record history and request a HISTORY refresh.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import android.app.Application
import app.quarotia.models.HistoryItemType
import app.quarotia.models.Music
import app.quarotia.services.Logger
import app.quarotia.services.PlaybackContext
import app.quarotia.services.SinglePlayOutcome
import app.quarotia.services.SinglePlayOutcomeKt
import app.quarotia.services.awaitReadyPlayerService
import helper.ActivityResultHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun playSingleJob(
    music: Music,
    viewModel: MusicViewModel,
    requestId: Long,
    context: PlaybackContext,
    position: Long?,
): SinglePlayOutcome? {
    try {
        // 檢查 MD5
        val md5 = music.md5
        // A null or empty MD5 stops playback before any IO work, and the title fills the
        // template's %s, localized when appContext is set.
        if (md5 == null || md5.isEmpty()) {
            val message = ActivityResultHelper.appContext?.let { ctx ->
                StringResources.localize(ctx, "Cannot play: \"%s\" - missing information.")
            } ?: "Cannot play: \"%s\" - missing information."
            viewModel._errorMessage.value = String.format(message, music.title)
            Logger.error("無法播放：缺少 MD5: ${music.title}")
            return null
        }

        // 檢查是否已下載
        val isDownloaded =
            withContext(Dispatchers.IO) { CheckDownloadedJob(music, viewModel).run() }
        // A newer requestId may have been issued while the check suspended; such a stale request
        // returns null without setting any error.
        if (!viewModel.requestGate.isLatest(requestId)) {
            Logger.info("略過已被後來點擊取代的播放請求: ${music.title}")
            return null
        }
        if (isDownloaded) {
            // 播放音樂
            val application = viewModel.getApplication<Application>()
            val playerService = awaitReadyPlayerService(application)
            // Checked again because waiting for the player service is a second suspension point.
            if (!viewModel.requestGate.isLatest(requestId)) {
                Logger.info("略過已被後來點擊取代的播放請求: ${music.title}")
                return null
            }
            // A missing service turns into playResult false, and hasPlayerService is passed
            // separately so the two failures can be told apart.
            val playResult = playerService?.play(music, context, startPositionMs = position) ?: false
            val outcome = SinglePlayOutcomeKt.resolveSinglePlayOutcome(
                playerService != null,
                playResult
            )
            if (outcome.writesHistory) {
                Logger.info("開始播放: ${music.title}")
                // record returns whether the title became recent, and its lambda writes the music
                // history entry (the history list refreshes on the storage's change event).
                val becameRecent = viewModel.playbackHistoryRecorder.record(music.title) {
                    viewModel.storageManager.addHistoryItem(HistoryItemType.music, music.id)
                }
                if (becameRecent) {
                    Logger.info("已記錄播放歷史: ${music.title}")
                }
            } else {
                // The message is the localized "Failed to play" plus ": " and the title, and the
                // non-null outcome is still returned below.
                viewModel._errorMessage.value = "${
                    ActivityResultHelper.appContext?.let { ctx ->
                        StringResources.localize(ctx, "Failed to play")
                    } ?: "Failed to play"
                }: ${music.title}"
                Logger.error("播放失敗（$outcome）: ${music.title}")
            }
            return outcome
        } else {
            val message = ActivityResultHelper.appContext?.let { ctx ->
                StringResources.localize(ctx, "Cannot play: \"%s\" is not downloaded yet.")
            } ?: "Cannot play: \"%s\" is not downloaded yet."
            viewModel._errorMessage.value = String.format(message, music.title)
            Logger.error("無法播放：檔案不存在: ${music.title}")
            return null
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other exception, including one from the download check, becomes "Failed to play: " plus
        // e.message and a null result.
        viewModel._errorMessage.value = "${
            ActivityResultHelper.appContext?.let { ctx ->
                StringResources.localize(ctx, "Failed to play")
            } ?: "Failed to play"
        }: ${e.message}"
        Logger.error("播放失敗", "MusicVM", e)
        return null
    }
}
