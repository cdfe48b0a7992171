/*
 * Click callback that sets the view model's playingPlaylistId to null, whatever kind it was built
 * with.
 */
package app.quarotia.ui5

import app.quarotia.viewmodels.PlaylistViewModel2

class ClearSelectionAction(val viewModel: PlaylistViewModel2, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.playingPlaylistId.value = null
            else -> viewModel.playingPlaylistId.value = null
        }
    }
}
