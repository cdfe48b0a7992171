/*
 * The settings screen, opened from the gear of the library's top bar. Leaving it marks the
 * new-theme reminder as seen, so the gear's dot for it goes away.
 */
package app.quarotia.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app.quarotia.services.ThemeReminder
import app.quarotia.ui2.FullScreenSheet
import app.quarotia.ui5.RepairScreen

@Composable
fun LibraryInfoDialog(onDismiss: () -> Unit) {
    DisposableEffect(Unit) {
        onDispose { ThemeReminder.shared.settingsOpened() }
    }
    FullScreenSheet(onDismiss = onDismiss) {
        RepairScreen(onDone = onDismiss)
    }
}
