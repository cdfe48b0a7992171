/*
 * Holds the arguments of PlaylistScreenKt.PlaylistItem and calls it again on each invocation,
 * ORing 1 into the saved flags so the call is forced to run instead of skipped.
 */
package app.quarotia.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.quarotia.models.Playlist

/** Restartable composable lambda for [PlaylistScreenKt.PlaylistItem]. */
class PlaylistLambda(
    val playlist: Playlist,
    val position: Int,
    val editable: Boolean,
    val onUpdate: PlaylistPlayAction,
    val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        val changed = updateChangedFlags(flags or 1)
        PlaylistScreenKt.PlaylistItem(playlist, position, editable, onUpdate, p1, changed)
    }
}
