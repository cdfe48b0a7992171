/*
 * The mode is ignored; each call sets the message to null, so calling it again changes nothing
 * further.
 */
package app.quarotia.ui5

import app.quarotia.viewmodels.ScheduleViewModel

/** 清除 ViewModel 的訊息。 */
private class DismissAction(private val mode: Int, private val viewModel: ScheduleViewModel) {
    operator fun invoke() {
        viewModel.message.value = null
    }
}
