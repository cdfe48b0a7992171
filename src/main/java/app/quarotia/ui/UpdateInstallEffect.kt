/*
 * Shows the update snackbar only when checkUpdates is true and suspends until it closes; onInstall
 * runs only if the Install action was pressed.
 */
package app.quarotia.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

suspend fun UpdateInstallEffect(
    checkUpdates: Boolean,
    updater: SnackbarHostState,
    updateMessage: String,
    installLabel: String,
    onInstall: () -> Unit
) {
    if (checkUpdates) {
        val action = updater.showSnackbar(message = updateMessage, actionLabel = installLabel)
        if (action == SnackbarResult.ActionPerformed) {
            onInstall()
        }
    }
}
