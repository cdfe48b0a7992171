/*
 * Copies duration, size, md5 and file extension from a finished download or a search refresh onto
 * Music records, keeping every other field of the current record. applyToQueue applies the
 * download merge to each queue entry with the same id and returns other entries unchanged.
 */
package app.quarotia.services

import app.quarotia.models.Music
import app.quarotia.models.SearchResult

object DownloadMetadata {
    fun mergeDownloadOwnedFields(current: Music, downloaded: Music): Music =
        current.copy(
            duration = downloaded.duration,
            size = downloaded.size,
            md5 = downloaded.md5,
            fileExtension = downloaded.fileExtension
        )

    /**
     * Null result fields keep the old value, but md5 is taken from result with no fallback.
     */
    fun applyRefresh(music: Music, result: SearchResult): Music =
        music.copy(
            duration = result.duration ?: music.duration,
            size = result.fileSize ?: music.size,
            md5 = result.md5,
            fileExtension = result.fileExtension ?: music.fileExtension
        )

    fun applyToQueue(queue: List<Music>, downloaded: Music): List<Music> {
        if (queue.isEmpty()) return queue
        if (queue.none { it.id == downloaded.id }) return queue
        return queue.map { music ->
            if (music.id == downloaded.id) mergeDownloadOwnedFields(music, downloaded) else music
        }
    }
}
