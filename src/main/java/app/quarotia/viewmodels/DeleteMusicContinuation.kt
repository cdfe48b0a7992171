/*
 * Deletes a cached track through the repository on the IO dispatcher and drops it from the
 * in-memory map and id list. Its audio file is removed only when no other track shares its md5,
 * and observers are then notified; any failure becomes search-query text.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import app.quarotia.models.Music
import app.quarotia.services.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
internal suspend fun MusicViewModel.deleteMusicContinuation(
    music: Music
) {
    try {
        // Only tracks already in the cache are deleted, and unknown ids are just logged.
        val storedMusic = musicById[music.id] ?: run {
            Logger.warning("找不到要刪除的音樂: ${music.id}")
            return
        }

        Logger.info("刪除音樂: ${music.title}")

        val musicRepo = this.musicRepo
        withContext(Dispatchers.IO) {
            musicRepo.deleteMusic(music.id)
        } ?: throw IllegalStateException("找不到音樂 ${music.id}")

        // 更新内存中的缓存
        musicById.remove(music.id)
        musicIds.value = musicIds.value.filter { it != music.id }

        // 文件引用计数：仅当无 Music 仍引用该 md5 时才删除文件
        val md5 = storedMusic.md5
        if (md5 != null) {
            // This check runs after the map removal, so the deleted track cannot count as a
            // reference to its own file.
            val stillReferenced = musicById.values.any { it.md5 == md5 }
            if (!stillReferenced) {
                storage.deleteMusicFile(md5, storedMusic.fileExtension ?: "mp3")
                Logger.info("檔案已刪除（無其他引用）: $md5")
            } else {
                Logger.info("檔案保留（仍有其他引用）: $md5")
            }
        }

        musicFlow.emit(storedMusic.id)
        playlistFlow.emit(Unit)
        Logger.success("音樂已刪除: ${music.title}")
    } catch (e: Exception) {
        searchQuery.value = (android.support.v4.media.session.b_2.h?.let { ctx ->
            StringResources.localize(ctx, "Failed to delete music")
        } ?: "Failed to delete music") + ": ${e.message}"
        Logger.error("刪除音樂失敗", "MusicVM", e)
    }
}
