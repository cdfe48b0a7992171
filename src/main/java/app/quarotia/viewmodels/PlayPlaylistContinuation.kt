/*
 * Starts playback of a playlist at a given index. It logs the playlist's stored order with each
 * track's download status and refuses music that is not downloaded. It then saves the index as the
 * playlist's last played position, marks the playlist as selected with a pending index, hands the
 * resolved music list to PlayerService and records a history entry. Any exception ends up as a
 * localized message in downloadProgressState.
 */
package app.quarotia.viewmodels

import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.services.Logger
import app.quarotia.services.PlaybackContext
import app.quarotia.services.PlayerService
import android.support.v4.media.session.b_2

/**
 * 播放播放列表
 */
internal suspend fun PlaylistViewModel.playPlaylist(playlist: Playlist, music: Music, index: Int) {
    try {
        // 取得該播放列表對應的音樂實例陣列
        val playlistMusic = getPlaylistMusic(playlist)

        // 調試：輸出播放列表原始順序
        Logger.info("📋 Playlist '${playlist.name}' 原始順序（共 ${playlist.musicIds.size} 項）:")
        playlist.musicIds.forEachIndexed { idx, id ->
            val m = repository.getMusicById(id)
            if (m != null) {
                val isDownloaded = m.isDownloaded(appContext.noBackupFilesDir)
                val status = if (isDownloaded) "✅" else "❌"
                Logger.info("  ${idx + 1}. ${m.title} $status")
            } else {
                Logger.warning("  ${idx + 1}. [找不到音樂 ID: $id]")
            }
        }

        // 檢查音樂是否已下載。若未下載，設置錯誤訊息並返回
        if (!music.isDownloaded(appContext.noBackupFilesDir)) {
            val context = b_2.h
            downloadProgressState.value = if (context != null) context.localizedString("Music not downloaded") else "Music not downloaded"
            Logger.error("音樂未下載: ${music.title}")
            // Returning here leaves the saved position, the selection and the player untouched.
            return
        }

        // 保存當前播放列表的播放位置到現有 Playlist 清單中
        val playlistIndex = playlistsState.value.indexOfFirst { it.id == playlist.id }
        if (playlistIndex != -1) {
            val updatedPlaylists = playlistsState.value.toMutableList()
            updatedPlaylists[playlistIndex] = updatedPlaylists[playlistIndex].updateLastPlayedIndex(index)
            playlistsState.value = updatedPlaylists
            persistPlaylists()
            Logger.info("💾 保存播放位置: 索引 $index - ${music.title}")
        }

        // 設置選中的播放列表和待播放索引
        selectedPlaylistState.value = playlist.id
        pendingPlaylistState.value = index

        Logger.info("播放播放列表 '${playlist.name}' 中的音樂，從原始索引 $index 開始")

        // 將該播放列表設置為當前播放上下文，啟動播放
        PlayerService.instance?.setPlaylist(playlistMusic, index, PlaybackContext.PLAYLIST(playlist.id))

        // 記錄歷史
        storageManager.addHistoryItem(app.quarotia.models.HistoryItemType.playlist, playlist.id)

    } catch (e: Exception) {
        val context = b_2.h
        downloadProgressState.value = "${if (context != null) context.localizedString("Failed to play") else "Failed to play"}: ${e.message}"
        Logger.error("播放失敗", "PlVM", e)
    }
}
