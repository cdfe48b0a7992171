/*
 * Packs several click handlers into one Function0. The kind selects the logic, and the untyped
 * fields are cast according to that kind, so callers must pair each kind with matching field types
 * or the click throws ClassCastException. The handlers cover navigating to the current track,
 * choosing between two callbacks, and pausing or starting tag playback.
 */
package app.quarotia.ui4

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.quarotia.models.Music
import app.quarotia.navigation.MusicKeyFormatter
import app.quarotia.viewmodels.TagsViewModel

// Shared click handlers; kind picks the handler and opt picks its branch
class PlaylistActions(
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
                // Pauses when opt is set; otherwise plays the selected tag's downloaded tracks from
                // the clicked one (TagsViewModel.togglePlayback does both).
                mainVm.togglePlayback(field1 as Music, opt)
            }
        }
    }
}
