/*
 * Keeps state for managing downloaded music, taking the shared song, playlist and schedule
 * repositories and the storage manager at construction. It exposes state flows for a list, a size
 * label, an info text and an error. exportLibrary starts FileListLoader in viewModelScope, so
 * the task is cancelled when the view model is cleared. Companion helpers format byte counts,
 * delete a track's files and dump every repository plus history as pretty-printed JSON into the
 * info flow.
 */
package app.quarotia.ui5

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.quarotia.services.Logger
import app.quarotia.services.StorageManager
import app.quarotia.ui2.QuarotiaExportData
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.PlaylistViewModel2
import app.quarotia.viewmodels.ScheduleViewModel
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File

class LibraryViewModel(application: Application) : AndroidViewModel(application) {
    val songRepository: MusicViewModel = MusicViewModel.getInstance(application)
    val playlistRepository: PlaylistViewModel2 = PlaylistViewModel2.getInstance(application)
    val historyRepository: ScheduleViewModel = ScheduleViewModel.getInstance(application)
    val storage = StorageManager.getInstance(application)
    /**
     * Resolved once here; deleteTrack builds position file paths from this directory.
     */
    val musicDir = storage.getMusicDir()
    val musicDirState = MutableStateFlow(emptyList<DownloadedFile>())
    val musicDirFlow = musicDirState
    val sizeState = MutableStateFlow("0 B")
    val sizeFlow = sizeState
    val infoState = MutableStateFlow("")
    val infoFlow = infoState
    val errorState = MutableStateFlow<Any?>(null)
    val errorFlow = errorState

    fun exportLibrary() {
        viewModelScope.launch { FileListLoader(this@LibraryViewModel).load() }
    }

    companion object {
        /**
         * Uses powers of 1024 with integer division, so 1536 gives "1 KB" and 1048575 gives "1023
         * KB"; negative values fall into the byte branch.
         */
        @JvmStatic
        fun formatSize(size: Long): String = when {
            (size < 1024L) -> "$size B"
            (size < 1048576L) -> "${size / 1024L} KB"
            (size < 1073741824L) -> "${size / 1048576L} MB"
            else -> "${size / 1073741824L} GB"
        }

        /** Deletes the track's audio file and then its saved play position; false if the audio file remains. */
        @JvmStatic
        fun deleteTrack(viewModel: LibraryViewModel, track: DownloadedFile): Boolean {
            val audioFile = File(track.path)
            audioFile.delete()
            // Existence, not the result of delete(), decides the outcome, so a path that never
            // existed also counts as deleted.
            return if (audioFile.exists()) {
                Logger.error("刪除音訊失敗，保留播放位置與下載狀態: ${track.filename}", "FileMgr")
                false
            } else {
                val positionFile = File(viewModel.musicDir, "${track.md5}.pos")
                // A leftover position file only logs a warning; the track still counts as deleted
                // because its audio is gone.
                if (positionFile.exists() && !positionFile.delete()) {
                    Logger.warning("無法刪除播放位置檔案: ${positionFile.name}", "FileMgr")
                }
                true
            }
        }

        @JvmStatic
        fun exportJson(viewModel: LibraryViewModel) {
            val state = viewModel.infoState
            try {
                val json = GsonBuilder().setPrettyPrinting().create().toJson(
                    QuarotiaExportData(
                        ArrayList(viewModel.songRepository.getAllMusic()),
                        viewModel.playlistRepository.playlists.value,
                        viewModel.historyRepository.schedulesState.value,
                        viewModel.storage.loadHistory(),
                    )
                )
                state.value = json
            } catch (error: Exception) {
                Logger.error("加載 JSON 失敗", "FileMgr", error)
                // Any failure while collecting or serializing replaces the info text with this
                // fixed message.
                state.value = "Failed to load JSON"
            }
        }
    }
}
