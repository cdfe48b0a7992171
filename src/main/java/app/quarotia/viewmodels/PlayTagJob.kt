/*
 * Hands a fixed tag playlist to the player service, starting at the given index, with a TAG
 * playback context built from the tag name. Any exception is shown through the tags view model's
 * message as a localized text and logged.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import android.app.Application
import app.quarotia.models.Music
import app.quarotia.models.TagInfo
import app.quarotia.services.Logger
import app.quarotia.services.PlaybackContext
import app.quarotia.services.awaitReadyPlayerService
import helper.ActivityResultHelper
import java.util.ArrayList

/**
 * 播放標籤音樂
 * @param music 音樂數據
 * @param tag 標籤信息
 * @param fixedPlaylist 固定播放列表
 * @param startingIndex 起始索引
 */
suspend fun playTagJob(
    vm: TagsViewModel, fixedPlaylist: ArrayList<Music>, startingIndex: Int, tag: TagInfo,
    music: Music,
) {
    try {
        val playerService = awaitReadyPlayerService(vm.getApplication<Application>())
        val context = PlaybackContext.TAG(tag.tag)
        // If no player service becomes ready, setPlaylist is skipped without an error, and the
        // start is still logged.
        playerService?.setPlaylist(fixedPlaylist, startingIndex, context)
        Logger.info("播放標籤音樂: ${music.title}, 索引: $startingIndex")
    } catch (e: Exception) {
        vm.showMessage(
            "${ActivityResultHelper.appContext?.let { ctx -> StringResources.localize(ctx, "Failed to play") } ?: "Failed to play"}: ${e.message}")
        Logger.error("播放失敗", "TagsVM", e)
    }
}
