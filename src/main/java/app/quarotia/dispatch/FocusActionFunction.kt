/*
 * Runs one of several zero-argument actions picked by `kind`, each applied to the receiver passed
 * in at construction. The branches act on view models or the activity, and each reads or sets a
 * few fields.
 */
package app.quarotia.dispatch

import app.quarotia.MainActivity
import app.quarotia.services.Logger
import app.quarotia.services.softCheckForces
import app.quarotia.viewmodels.LibraryViewModel
import app.quarotia.viewmodels.SearchViewModel

/**
 * The constructor passes its arguments on to FunctionReferenceImpl. `kind` is the only field this
 * class adds, and it picks the branch in `invoke`. The receiver must have the type that branch
 * casts to, or the `as` cast throws `ClassCastException`.
 */
class FocusActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /** Returns `Unit` for every kind. */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = receiver as MainActivity
                // Ordinal 1 applies the status that `softCheckForces` derives from the current
                // `directCheckState` value. Ordinal 0 does nothing, and any other ordinal throws
                // `NoWhenBranchMatchedException`.
                when (activity.updateChannel.ordinal) {
                    1 -> activity.checkForUpdates(softCheckForces(activity.directCheckState.value))
                    0 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            5 -> (receiver as app.quarotia.ui5.LibraryViewModel).exportLibrary()
            6 -> {
                val viewModel = receiver as LibraryViewModel
                val logger = Logger
                // The logs are cleared first, so the 200-entry request that follows only sees what
                // the logger returns after `clearLogs`.
                logger.clearLogs()
                val recentLogs = logger.getRecentLogs(Logger.LOG_LIMIT)
                viewModel.recentLogsState.value = recentLogs
            }

            // Clears query, results, error and filters, then reloads the list.
            7 -> (receiver as SearchViewModel).reset()

            // Only the search error is cleared. Results and query stay as they are.
            8 -> {
                (receiver as SearchViewModel).clearError()
            }

            // Same as kind 8, but for the file manager's error.
            9 -> {
                (receiver as app.quarotia.ui5.LibraryViewModel).errorState.value = null
            }

            10 -> {
                // Kinds 10 and 12 run the same steps: they clear the selection and results,
                // cancel, then search with a request built from the current state.
                val viewModel = receiver as SearchViewModel
                viewModel.completedQueryState.value = null
                viewModel.resultsState.value = emptyList()
                viewModel.cancelSearch()
                viewModel.startSearch(viewModel.currentRequest())
            }

            // Each call flips the filter area, so two calls leave it as it was.
            11 -> (receiver as SearchViewModel).toggleFilterArea()

            12 -> {
                val viewModel = receiver as SearchViewModel
                viewModel.completedQueryState.value = null
                viewModel.resultsState.value = emptyList()
                viewModel.cancelSearch()
                viewModel.startSearch(viewModel.currentRequest())
            }

            // Resets the load-more failure, clears its error text and loads the next page again.
            13 -> (receiver as SearchViewModel).retryLoadMore()
        }
        // The result for every branch that did not return early.
        return Unit
    }
}
