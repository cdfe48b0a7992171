/*
 * Reloads the music list from storage into musicById and musicIds, then rebuilds the lookup and
 * emits a refresh request. isLoading is true for the whole run and is reset even on failure.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import app.quarotia.services.Logger
import helper.ActivityResultHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
/**
 * Loads the music list from storage and rebuilds the id index and lookup.
 */
internal suspend fun MusicViewModel.loadMusicList() {
    try {
        _isLoading.value = true

        // Storage is read off the main thread. The map and id list are then replaced wholesale,
        // in storage order.
        val musicList = withContext(Dispatchers.IO) { storageManager.loadMusics() }

        // Rebuild musicById and the id list. Clearing first drops any music that has been removed
        // from storage since the last load.
        musicById.clear()
        // If two songs share an id, the later one wins in musicById, while musicIds keeps both.
        for (m in musicList) musicById[m.id] = m
        _musicIds.value = musicList.map { it.id }

        // Rebuild the lookup and notify listeners.
        rebuildIndex()
        _libraryEvents.emit(Unit)

        Logger.info("已加載 ${musicList.size} 首音樂")
    } catch (e: Exception) {
        val context = ActivityResultHelper.context
        // On failure, the exception's message is appended to the error text.
        _errorMessage.value = (if (context != null) StringResources.localize(context, "Failed to load music") else "Failed to load music") + ": ${e.message}"
        Logger.error("加載音樂失敗", "MusicVM", e)
    } finally {
        _isLoading.value = false
    }
}
