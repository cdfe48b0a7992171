/*
 * Fills availableTagsState, availableDownloadedMusicsState and availablePlaylistsState from one
 * getAllMusic call plus scheduleStore's current playlists; a failure is only logged, leaving
 * states set before it unchanged.
 */
package app.quarotia.viewmodels

import app.quarotia.services.Logger

/**
 * Loads the available tags, downloaded music IDs and playlists.
 */
suspend fun loadAvailableData(owner: ScheduleViewModel) {
    try {
        val context = owner.getApplication<android.app.Application>()
        val noBackupDir = context.noBackupFilesDir
        // Load tags from all music
        val allMusic = owner.repository.getAllMusic()
        // Tags are deduplicated then sorted naturally, e.g. [rock, jazz, rock] becomes [jazz,
        // rock].
        val allTags = allMusic.flatMap { it.tags }.distinct().sorted()
        owner.availableTagsState.value = allTags
        // Enable only downloaded music
        val downloadedIds = allMusic
            .filter { it.isDownloaded(noBackupDir) }
            .map { it.id }
        owner.availableDownloadedMusicsState.value = downloadedIds
        // Load playlists
        owner.availablePlaylistsState.value = owner.scheduleStore.playlistsState.value
        Logger.info("已加載可用數據: ${allTags.size} 個標籤, ${downloadedIds.size} 首已下載音樂 (總共 ${allMusic.size} 首), ${owner.availablePlaylistsState.value.size} 個播放列表")
    } catch (e: Exception) {
        Logger.error("加載可用數據失敗", "SchedVM", e)
    }
}
