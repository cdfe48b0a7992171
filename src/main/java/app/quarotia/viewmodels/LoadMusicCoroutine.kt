/*
 * Reloads the music view model's cached songs from storage, setting isLoading for the duration and
 * turning any failure into an error message.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import android.support.v4.media.session.b_2
import app.quarotia.services.Logger
/**
 * 從儲存 Repository 載入音樂列表
 */
suspend fun LoadMusicCoroutine(vm: MusicViewModel) {
    vm.isLoading.value = true
    try {
        val storedMusics = vm.storage.loadMusics()
        vm.musicById.clear()
        storedMusics.forEach { music ->
            vm.musicById[music.id] = music
        }

        // This is published only after the map is filled, so every listed id can be looked up; for
        // a duplicate id the map keeps the last song while this list keeps both entries.
        vm._musicIds.value = storedMusics.map { it.id }

        Logger.info("已加載 ${storedMusics.size} 首音樂")
    } catch (e: Exception) {
        vm._errorMessage.value = "${b_2.h?.let { StringResources.localize(it, "Failed to load music") } ?: "Failed to load music"}: ${e.message}"
        Logger.error("加載音樂失敗", "MusicVM", e)
    } finally {
        vm.isLoading.value = false
    }
}
