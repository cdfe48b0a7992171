package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import androidx.lifecycle.viewModelScope
import app.quarotia.models.Music
import app.quarotia.models.SearchResult
import app.quarotia.services.DownloadManager
import app.quarotia.services.InFlightSet
import app.quarotia.services.Logger
import app.quarotia.services.PlayerService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import helper.ActivityResultHelper

suspend fun downloadAndReport(host: LibraryHost, music: Music, forceReload: Boolean) {
    val downloadResult = host.downloadManager.downloadWithRefreshAndCallbacks(
        music,
        forceReload,
        // The library reloads on downloadFinished, which follows the callbacks.
        {},
    )

    // This runs before the early return, so it happens on both success and failure; a failed
    // result passes null here.
    PlayerService.requestCommandRefresh(downloadResult.getOrNull())
    val error = downloadResult.exceptionOrNull() ?: return

    Logger.error("更新或下載失敗: ${music.title} - ${error.message}")
    // Without a context the untranslated text is used
    val context = ActivityResultHelper.current
    // Each known DownloadError type gets its own text, and the titled ones put music.title into
    // the %s. Any other error, for example an I/O exception, falls to the generic retry message.
    val message = when (error) {
        is DownloadManager.DownloadError.MissingServerInfo ->
            String.format(
                context?.let { StringResources.localize(it, "Cannot download: missing server information for \"%s\"") }
                    ?: "Cannot download: missing server information for \"%s\"",
                music.title,
            )
        is DownloadManager.DownloadError.CannotFetchInfo ->
            String.format(
                context?.let { StringResources.localize(it, "Cannot get music information for \"%s\"") }
                    ?: "Cannot get music information for \"%s\"",
                music.title,
            )
        is DownloadManager.DownloadError.ServerStillProcessing ->
            context?.let { StringResources.localize(it, "File expired. Server is re-downloading, please try again later.") }
                ?: "File expired. Server is re-downloading, please try again later."
        is DownloadManager.DownloadError.ServerProcessingFailed ->
            context?.let { StringResources.localize(it, "Failed to process this music on the server.") }
                ?: "Failed to process this music on the server."
        is DownloadManager.DownloadError.EmptyMD5 ->
            String.format(
                context?.let { StringResources.localize(it, "Cannot download: missing MD5 for \"%s\"") }
                    ?: "Cannot download: missing MD5 for \"%s\"",
                music.title,
            )
        is DownloadManager.DownloadError.DuplicateMusic ->
            context?.let { StringResources.localize(it, "This file has already been added") }
                ?: "This file has already been added"
        else -> String.format(
            context?.let { StringResources.localize(it, "Download failed: \"%s\". Please try again later.") }
                ?: "Download failed: \"%s\". Please try again later.",
            music.title,
        )
    }
    // The error is stored under the id so that a later startDownload can tell whether the message
    // on screen is this stale error and hide it.
    host.downloadManager.setError(music.id, message)
    host.showMessage(message)
    host.reload()
}

fun startDownload(host: LibraryHost, music: Music, forceReload: Boolean): Boolean {
    // tryBegin returns false when this id is already downloading, so the duplicate request
    // launches nothing and the caller gets false.
    if (!host.downloadManager.inFlight.tryBegin(music.id)) {
        Logger.info("已在下載中，忽略重複請求: ${music.title} (${music.id})")
        return false
    }

    val previousError = host.downloadManager.downloadErrors.value[music.id]
    host.downloadManager.clearError(music.id)
    val currentMessage = host.message.value
    // The shown message is cleared only when it is exactly this id's old error, so unrelated
    // messages stay on screen.
    if (previousError != null && currentMessage == previousError) {
        host.showMessage(null)
    }

    val job = host.scope.launch {
        downloadAndReport(host, music, forceReload)
    }

    // The completion handler also runs on failure or cancellation, so the id can't stay marked as
    // in flight.
    job.invokeOnCompletion {
        host.downloadManager.inFlight.end(music.id)
    }
    return true
}

/**
 * The search results being saved, by result id: their rows show a download in progress until the
 * track is in the library.
 */
val MusicViewModel.savingResultIds: Lazy<InFlightSet>
    get() = savingResults

private val savingResults = lazy { InFlightSet() }

/**
 * Saves a search result into the library, with the title, category and tags of the edit sheet when
 * there are edits, and starts its download; a duplicate or failed add starts nothing. A result
 * already in the library is only downloaded.
 */
fun MusicViewModel.download(result: SearchResult, edits: SearchAddEdits? = null): Job = viewModelScope.launch {
    val entry = musicIndex.value.find(result.id, result.md5)
    if (entry != null) {
        getMusic(entry.musicId)?.let { startDownload(this@download, it, false) }
        return@launch
    }
    if (!savingResultIds.value.tryBegin(result.id)) return@launch
    try {
        val music = Music.fromSearchResult(result).let {
            if (edits == null) it else it.copy(title = edits.title, category = edits.category, tags = edits.tags)
        }
        val added = addMusic(music, result, edits) ?: return@launch
        startDownload(this@download, added, false)
    } finally {
        savingResultIds.value.end(result.id)
    }
}
