/*
 * Answers library queries and updates for the captured MusicViewModel through one Function1 whose
 * [kind] fixes both the input type and the result. The kinds cover existence checks and lookups by
 * id or md5, saving a new order, reporting a save failure, resolving a search hit, and deriving a
 * download button state.
 */
package app.quarotia.ui5

import android.app.Application
import app.quarotia.i18n.StringResources
import app.quarotia.models.Music
import app.quarotia.models.SearchResult
import helper.ActivityResultHelper
import app.quarotia.services.Logger
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.MusicLookup
import app.quarotia.viewmodels.ButtonState
import app.quarotia.viewmodels.ButtonStateIdle
import app.quarotia.viewmodels.ButtonStateProgress
import app.quarotia.viewmodels.SearchFailed
import app.quarotia.viewmodels.DefaultSettings
import kotlin.jvm.internal.Lambda

// One-argument callback over [viewModel]; [kind] selects the lookup or update performed.
class MusicLibraryMapper(val viewModel: MusicViewModel, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (this.kind) {
            0 -> {
                val md5 = input as String
                // Kinds 0 and 1 both answer whether getMusic finds anything, and kind 2 returns
                // the match itself or null.
                return this.viewModel.getMusic(md5) != null
            }
            1 -> {
                val musicId = input as String
                return this.viewModel.getMusic(musicId) != null
            }
            2 -> {
                val musicId = input as String
                return this.viewModel.getMusic(musicId)
            }
            3 -> {
                val md5 = input as String
                // Checks every stored Music for an md5 match, so the cost grows with the library
                // size, and the result is false for an empty library.
                return this.viewModel.musicById.values.any { it.md5 == md5 }
            }
            4 -> {
                val ordered = input as List<String>
                this.viewModel._musicIds.value = ordered
                Logger.info("音樂庫順序已儲存（${ordered.size} 首）")
                return Unit
            }
            5 -> {
                val exception = input as Exception
                val errorMessage = this.viewModel._errorMessage
                val appContext = ActivityResultHelper.appContext
                // Without an app context, the literal "Error" is shown instead of the localized
                // text, and the exception itself is only logged.
                val msg = if (appContext != null) StringResources.localize(appContext, "Error") else "Error"
                errorMessage.value = msg
                Logger.error("儲存音樂庫順序失敗", "MusicVM", exception)
                return Unit
            }
            6 -> {
                val result = input as SearchResult
                val musicIndex = this.viewModel.musicIndex
                val state = musicIndex.value as MusicLookup
                // The search hit is matched by id and md5 through the current MusicLookup, and its
                // musicId is then resolved against musicById, so a stale index entry yields null.
                val song = state.find(result.id, result.md5)
                return if (song != null) this.viewModel.musicById[song.musicId] else null
            }
            else -> {
                val music = input as Music
                val id = music.id
                val rootDir = this.viewModel.getApplication<Application>().noBackupFilesDir
                val musicState = this.viewModel.musicById[id]
                val isDownloaded = musicState?.isDownloaded(rootDir) ?: false
                val fileManager = this.viewModel.downloadManager
                val isInProgress = fileManager.inFlight.contains(id)
                val progressValue = fileManager.downloadProgress.value[id]
                // Progress of zero or below becomes null. The order of priority is in flight, then
                // downloaded, then recorded error, then idle. For example, an item in flight at
                // 0.0f gives ButtonStateProgress(null), even if an error is recorded.
                val activeProgress = progressValue?.let { if (it > 0.0f) it else null }
                val errorValue = fileManager.downloadErrors.value[id]
                val buttonState: ButtonState = if (isInProgress) {
                    ButtonStateProgress(activeProgress)
                } else {
                    if (isDownloaded) {
                        DefaultSettings.INSTANCE
                    } else {
                        errorValue?.let { SearchFailed(it) } ?: ButtonStateIdle
                    }
                }
                return buttonState
            }
        }
    }
}
