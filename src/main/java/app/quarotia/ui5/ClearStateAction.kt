package app.quarotia.ui5

import app.quarotia.viewmodels.FeedbackViewModel

/**
 * Resets the feedback view model's submit-in-progress flag and selected id, then calls onDone.
 */
class ClearStateAction(
    private val viewModel: FeedbackViewModel,
    private val onDone: () -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.submitInProgress.value = false
        viewModel.selectedId.value = null
        onDone()
    }
}
