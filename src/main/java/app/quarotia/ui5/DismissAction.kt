/*
 * The mode is ignored; each call sets the message to null, so calling it again changes nothing
 * further.
 */
package app.quarotia.ui5

import app.quarotia.viewmodels.ScheduleViewModel

/** 清除 ViewModel 的訊息。 */
internal class DismissAction(private val viewModel: ScheduleViewModel, private val mode: Int) : () -> Unit {
    override fun invoke() {
        viewModel.messageEventsState.value = null
    }
}
