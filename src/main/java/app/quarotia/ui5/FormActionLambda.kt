/*
 * A no-argument action bound to a feedback view model, whose variant picks what runs. Variant 3
 * submits the form or reports missing fields, and every other variant calls i(null) on the submit
 * handler.
 */
package app.quarotia.ui5

import app.quarotia.i18n.StringResources
import helper.ActivityResultHelper
import app.quarotia.viewmodels.FeedbackViewModel
import feedback.SubmitFeedbackLambda
import kotlin.jvm.internal.Lambda

class FormActionLambda(
    @JvmField val viewModel: FeedbackViewModel,
    @JvmField val variant: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when (variant) {
            0, 1, 2, 4 -> viewModel.submitHandler.i(null)
            3 -> {
                val vm = viewModel
                // Both query and errorMessage must be non-empty to submit; if either is empty, a
                // required-fields message is passed to submitHandler.j instead.
                if (vm.query.value.length != 0 && vm.errorMessage.value.length != 0) {
                    // Only one submission runs at a time
                    if (vm.submitting.compareAndSet(false, true)) {
                        X3.w_2.s(androidx.lifecycle.T_2.j(vm), null, SubmitFeedbackLambda(vm, null), 3)
                    }
                } else {
                    val context = ActivityResultHelper.appContext
                    // Without an app context, the untranslated English message is used.
                    val message = if (context != null) {
                        StringResources.localize(context, "Title and content are required")
                    } else {
                        "Title and content are required"
                    }
                    val state = vm.submitHandler
                    state.j(null, message)
                }
            }
            else -> viewModel.submitHandler.i(null)
        }
    }
}
