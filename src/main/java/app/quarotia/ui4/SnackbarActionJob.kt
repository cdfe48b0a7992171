/*
 * Optionally shows a snackbar on the given host and reacts only to its action button. Dismissal or
 * timeout leaves onAction uncalled.
 */
package app.quarotia.ui4

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

// Shows the snackbar when requested and runs the callback if its action was performed
internal suspend fun performSnackbarAction(
    snackbarAction: Boolean,
    repository: SnackbarHostState,
    actionLabel: String,
    actionMessage: String,
    onAction: () -> Unit,
) {
    if (!snackbarAction) return
    // Suspends until the snackbar is dismissed or its action is tapped.
    val result = repository.showSnackbar(message = actionMessage, actionLabel = actionLabel)
    if (result == SnackbarResult.ActionPerformed) onAction()
}
