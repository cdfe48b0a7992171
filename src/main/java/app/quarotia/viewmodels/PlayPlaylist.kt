/*
 * Starts playback of a playlist at a chosen track. It resolves the playlist's music, logs each id
 * with its download status, and refuses an undownloaded target. It then hands the list to the
 * player service, and on acceptance records the playback generation and saves the position. A
 * history entry is written whenever the player step is reached, accepted or not.
 */
package app.quarotia.viewmodels

import android.app.Application
import app.quarotia.i18n.StringResources
import app.quarotia.models.HistoryItemType
import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.services.Logger
import app.quarotia.services.PlaybackContext
import app.quarotia.services.PlayerService
import app.quarotia.services.awaitReadyPlayerService
import helper.ActivityResultHelper

suspend fun PlaylistViewModel2.playPlaylist(playlist: Playlist, music: Music, index: Int) {
        try {
            val musicList = musicsOf(playlist)
            Logger.info("📋 Playlist '${playlist.name}' 原始順序（共 ${playlist.musicIds.size} 項）:")
            playlist.musicIds.forEachIndexed { idx, musicId ->
                val m = musicLibrary.getMusic(musicId)
                if (m != null) {
                    val status = if (m.isDownloaded(getApplication<Application>().noBackupFilesDir)) "✅" else "❌"
                    Logger.info("  ${idx + 1}. ${m.title} $status")
                } else {
                    Logger.warning("  ${idx + 1}. [找不到音樂 ID: $musicId]")
                }
            }
            // Only the chosen track's download state blocks playback; other missing or
            // undownloaded entries are just logged.
            if (!music.isDownloaded(getApplication<Application>().noBackupFilesDir)) {
                errorMessage.value =
                    ActivityResultHelper.context?.let { StringResources.localize(it, "Music not downloaded") } ?: "Music not downloaded"
                Logger.error("音樂未下載: ${music.title}")
                return
            }

            Logger.info("播放播放清單 '${playlist.name}' 中的音樂，從原始索引 ${index} 開始")
            val player = awaitReadyPlayerService(getApplication())
            // A null service counts as not accepted, so neither the generation nor the position is
            // recorded.
            val accepted = player?.setPlaylist(musicList, index, PlaybackContext.PLAYLIST(playlist.id)) == true
            if (accepted) startedGenerations[playlist.id] = PlayerService.getPlaybackGeneration()
            if (accepted) {
                // withLastPlayedIndex may return null, and then nothing is saved.
                withLastPlayedIndex(playlists.value, playlist.id, index)?.let {
                    saveResumePosition("點播: 索引 $index", it)
                }
            }
            storage.addHistoryItem(HistoryItemType.playlist, playlist.id)
        } catch (e: Exception) {
            errorMessage.value = "${ActivityResultHelper.context?.let { StringResources.localize(it, "Failed to play") } ?: "Failed to play"}: ${e.message}"
            Logger.error("播放失敗", "PlVM", e)
        }
    }
