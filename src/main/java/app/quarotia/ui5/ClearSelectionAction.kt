/*
 * Click callback that sets the view model's selection to null, whatever kind it was built with.
 */
package app.quarotia.ui5

import app.quarotia.viewmodels.PlaylistViewModel2

class ClearSelectionAction(val viewModel: PlaylistViewModel2, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.selection.value = null
            else -> viewModel.selection.value = null
        }
    }
}
