/*
 * Builds an export payload from the view model's song, playlist and history repositories plus
 * stored history, serializes it with Gson, and writes it on the IO dispatcher. Success or failure
 * is reported through the view model's error state, and the success message clears itself after
 * five seconds.
 */
package app.quarotia.ui5

import android.net.Uri
import app.quarotia.services.Logger
import app.quarotia.ui2.QuarotiaExportData
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ExportJsonJob(
    private val viewModel: LibraryViewModel,
    private val uri: Uri
) {
    suspend fun run() {
        val errorState = viewModel.errorState
        try {
            val rootJson: QuarotiaExportData = QuarotiaExportData(ArrayList(viewModel.songRepository.getAllMusic()), viewModel.playlistRepository.playlistsFlow.value, viewModel.historyRepository.schedulesState.value, viewModel.storage.loadHistory())
            val json: String = GsonBuilder().setPrettyPrinting().create().toJson(rootJson)
            // Only the file write moves to the IO dispatcher; gathering and serializing run on the
            // caller's dispatcher.
            withContext(Dispatchers.IO) { ExportFileWriter(viewModel, uri, json).write() }
            Logger.success("JSON 導出成功: ${rootJson.musics.size} musics, ${rootJson.playlists?.size ?: 0} playlists, ${rootJson.schedules?.size ?: 0} schedules")
            errorState.value = "✓ Export successful"
            delay(5000L)
            errorState.value = null
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Logger.error("導出 JSON 失敗", "FileMgr", error)
            // A failure message stays until something else replaces it.
            errorState.value = "✗ Export failed: ${error.message}"
        }
    }
}
