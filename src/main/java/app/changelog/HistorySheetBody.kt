/*
 * Body of the release history sheet: the changelog header with its close button, the update
 * status row (a tap runs the host's action for its channel and status), then one block per
 * release, newest first.
 */
package app.changelog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import app.quarotia.services.ReleaseLogEntry
import app.quarotia.services.updateAction

@Composable
fun HistorySheetBody(history: List<ReleaseLogEntry>, onDismiss: () -> Unit, host: AppUpdateHost) {
    LazyColumn(
        contentPadding = PaddingValues(start = SpacingCard, end = SpacingCard, bottom = SpacingXLarge),
        verticalArrangement = Arrangement.spacedBy(SpacingLarge),
    ) {
        item { ChangelogSectionLambda(onDismiss, 0).Content() }
        item { UpdateStatusRow(host.status) { host.onAction(updateAction(host.channel, host.status)) } }
        items(history.size, key = { history[it].version }) { ReleaseItemRenderer(0, history).Content(it) }
    }
}
