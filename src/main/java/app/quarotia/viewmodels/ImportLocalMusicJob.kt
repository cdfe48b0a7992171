/*
 * Imports one local audio file by running ImportUriAction on the IO dispatcher. The returned Music
 * is then registered in the view model's map and id list, the index is rebuilt, and the id is
 * marked as pending save. Each failure becomes a user-facing errorMessage. Duplicates and
 * unsupported formats get fixed texts, and any other exception has its message appended. Texts are
 * localized through StringResources when an app context exists, with the English key used
 * otherwise.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import android.net.Uri
import app.quarotia.models.Music
import app.quarotia.services.DuplicateMusicException
import app.quarotia.services.Logger
import app.quarotia.services.UnsupportedAudioFormatException
import helper.ActivityResultHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImportLocalMusicJob(private val uri: Uri, private val viewModel: MusicViewModel) {

    suspend fun run() {
        try {
            Logger.info("開始導入本地檔案: $uri")
            // Only the import work leaves the caller's dispatcher; the state updates below run
            // after withContext returns.
            @Suppress("UNCHECKED_CAST")
            val music = withContext(Dispatchers.IO, ImportUriAction(null, uri, viewModel) as suspend CoroutineScope.() -> Music)
            // The map entry is written before the id is published, so anything reacting to
            // musicIds can already find the Music.
            viewModel.musicById[music.id] = music
            // Assigning a new list rather than mutating gives observers a changed value.
            viewModel._musicIds.value =
                viewModel._musicIds.value + music.id

            // Runs after both the map and the id list hold the new track.
            viewModel.rebuildIndex()
            viewModel._lastAddedMusicId.value = music.id

            Logger.success("本地檔案導入成功: ${music.title}")
        } catch (e: DuplicateMusicException) {
            val context = ActivityResultHelper.appContext
            viewModel._errorMessage.value = if (context != null) {
                StringResources.localize(context, "This file has already been added")
            } else {
                "This file has already been added"
            }
            // A duplicate is logged as a warning, not an error.
            Logger.warning(e.message ?: "檔案已存在")
        } catch (e: UnsupportedAudioFormatException) {
            val context = ActivityResultHelper.appContext
            viewModel._errorMessage.value = if (context != null) {
                StringResources.localize(context, "Unsupported audio format")
            } else {
                "Unsupported audio format"
            }
            Logger.error("匯入失敗：${e.message}", tag = "MusicVM")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val context = ActivityResultHelper.appContext
            viewModel._errorMessage.value = if (context != null) {
                "${StringResources.localize(context, "Import failed")}: ${e.message}"
            } else {
                "Import failed: ${e.message}"
            }
            Logger.error("導入失敗", "MusicVM", e)
        }
    }
}
