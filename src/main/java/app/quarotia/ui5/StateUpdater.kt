/*
 * Function object whose caseIndex picks one action on the FeedbackViewModel: index 0 registers a
 * reset on dispose, 1 and 2 set the selected id or the error message, and any other index sets the
 * category.
 */
package app.quarotia.ui5

import androidx.compose.runtime.DisposableEffectScope
import app.quarotia.viewmodels.FeedbackViewModel

class StateUpdater(
    val viewModel: FeedbackViewModel,
    val caseIndex: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> (p1 as DisposableEffectScope).onDispose { viewModel.reset() }
            1 -> {
                viewModel.selectedId.value = p1 as String
                Unit
            }
            2 -> {
                viewModel.errorMessage.value = p1 as String
                Unit
            }
            else -> {
                viewModel.categoryState.value = p1 as String
                Unit
            }
        }
    }
}
