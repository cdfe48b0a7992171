/*
 * Packs several click handlers into one Function0. The kind selects the logic, and the untyped
 * fields are cast according to that kind, so callers must pair each kind with matching field types
 * or the click throws ClassCastException. The handlers cover navigating to the current track,
 * choosing between two callbacks, pausing, starting tag playback, and a final opt-gated branch.
 */
package app.quarotia.ui4

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.quarotia.models.Music
import app.quarotia.services.Logger
import app.quarotia.services.PlayerService
import app.quarotia.ui2.MusicKeyFormatter
import app.quarotia.viewmodels.PlayTagJob
import app.quarotia.viewmodels.TagsViewModel
import kotlinx.coroutines.launch

// Shared click handlers; kind picks the handler and opt picks its branch
internal class PlaylistActions(
    private val kind: Int,
    private val field0: Any?,
    private val field1: Any?,
    private val opt: Boolean,
) : Function0<Unit> {
    /**
     * Puts onTrue in field0 and onFalse in field1 under kind 1.
     */
    constructor(opt: Boolean, onTrue: () -> Unit, onFalse: () -> Unit) : this(1, onTrue, onFalse, opt)

    override fun invoke() {
        when (kind) {
            0 -> if (opt) {
                val current0 = (field0 as State<Music?>).value
                // Nothing happens when no track is current, and nothing happens when opt is false.
                if (current0 != null) {
                    (field1 as NavController).navigate(MusicKeyFormatter.format(current0.id))
                }
            }
            1 -> if (opt) (field0 as () -> Unit).invoke() else (field1 as () -> Unit).invoke()
            // Makes the same choice as kind 1, written as a single cast on the selected field.
            2 -> ((if (opt) field0 else field1) as () -> Unit).invoke()
            3 -> {
                val mainVm = field0 as TagsViewModel
                // getInstance may return null, and in that case the pause is skipped.
                if (opt) PlayerService.Companion.getInstance()?.pause() else {
                    val music = field1 as Music
                    val tag = mainVm.tagFilter.value
                    // Nothing happens when no tag filter is set.
                    if (tag != null) {
                        // Plays the tag's downloaded tracks, starting at the clicked one
                        val downloadedTracks = (C3.o_2.P0(tag.musicIds) as Iterable<String>).mapNotNull { id -> mainVm.musicVm.musicById[id] }.filter { it.isDownloaded(mainVm.getContext().noBackupFilesDir) }
                        // Example: tag ids [a, b, c], where b is unknown and c is not downloaded,
                        // give [a]. Clicking a yields index 0, and clicking c yields -1, which
                        // logs an error.
                        val index = downloadedTracks.indexOfFirst { it.id == music.id }
                        // Playback starts in viewModelScope, so clearing the view model cancels a
                        // start that is still running.
                        if (index != -1) mainVm.viewModelScope.launch { PlayTagJob(mainVm, downloadedTracks, index, tag, music) }
                        else app.quarotia.services.Logger.error("音樂不在列表中")
                    }
                }
            }
            else -> {
                // Every other kind acts only when opt is true, and requires field1 to be a String.
                if (opt) (field0 as E1.f_2).a.b(field1 as String)
            }
        }
    }
}
