/*
 * The feedback tickets dialog of the settings screen: the list of this device's tickets with their
 * unread dots, one ticket with its replies and a reply field, and the form for a new ticket. A
 * request routed in from a reply notification opens its ticket once the list has loaded.
 */
package app.quarotia.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.changelog.ReleaseItemRenderer
import app.quarotia.i18n.localized
import app.quarotia.models.TixComment
import app.quarotia.models.TixDetail
import app.quarotia.services.Logger
import app.quarotia.services.TixOpenRequest
import app.quarotia.services.TixUnread
import app.quarotia.ui2.FullScreenSheet
import app.quarotia.ui2.TixDetailItems
import app.quarotia.ui2.tixCategoryName
import app.quarotia.viewmodels.FeedbackViewModel

@Composable
fun TixOpenDialog(onDismiss: () -> Unit, request: TixOpenRequest?) {
    val viewModel: FeedbackViewModel = viewModel()
    FullScreenSheet(onDismiss) {
        TixOpenRequestContent(onDismiss, request, viewModel, 0, 0)()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TixOpenRequestScreen(onDismiss: () -> Unit, request: TixOpenRequest?, viewModel: FeedbackViewModel) {
    // The ticket shown, and whether the new-ticket form is shown; TixDetailsLoader sets both for a
    // routed request.
    val pendingTixId = remember { mutableStateOf<String?>(null) }
    val showSheet = remember { mutableStateOf(false) }
    LaunchedEffect(request?.id) {
        TixDetailsLoader(request, viewModel, pendingTixId, showSheet).invoke(this)
    }
    LaunchedEffect(pendingTixId.value) {
        pendingTixId.value?.let { viewModel.openTicket(it) }
    }
    val openId = pendingTixId.value
    when {
        showSheet.value -> Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(localized("New feedback")) },
                    navigationIcon = {
                        IconButton(onClick = { showSheet.value = false }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = localized("Back"))
                        }
                    }
                )
            }
        ) { padding ->
            val sentText = localized("Thank you! Your feedback was sent.")
            FeedbackFormContent(
                paddingValues = padding,
                categories = listOf("bug", "feature", "question", "other").map { it to tixCategoryName(it) },
                categoryState = viewModel.categoryFlow.collectAsState(),
                viewModel = viewModel,
                titleState = viewModel.titleFlow.collectAsState(),
                detailsState = viewModel.detailsFlow.collectAsState(),
                sendingState = viewModel.loadingFlow.collectAsState(),
                successState = viewModel.submitSucceededFlow.collectAsState(),
                onBack = { showSheet.value = false },
                resultState = rememberUpdatedState(sentText),
                errorState = viewModel.errorMessageFlow.collectAsState(),
            )
        }
        openId != null -> Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(localized("Feedback")) },
                    navigationIcon = {
                        IconButton(onClick = { pendingTixId.value = null }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = localized("Back"))
                        }
                    }
                )
            }
        ) { padding ->
            TixDetailContent(padding, openId, viewModel)
        }
        else -> Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(localized("Feedback")) },
                    navigationIcon = {
                        IconButton(onClick = onDismiss) {
                            Icon(Icons.Filled.Close, contentDescription = localized("Close"))
                        }
                    },
                    actions = {
                        IconButton(onClick = { showSheet.value = true }) {
                            Icon(Icons.Filled.Add, contentDescription = localized("New feedback"))
                        }
                    }
                )
            }
        ) { padding ->
            TixListContent(padding, viewModel) { pendingTixId.value = it }
        }
    }
}

@Composable
private fun TixListContent(padding: PaddingValues, viewModel: FeedbackViewModel, onOpen: (String) -> Unit) {
    val tickets by viewModel.ticketsState.collectAsState()
    val loading by viewModel.submitInProgressFlow.collectAsState()
    val error by viewModel.errorMessageFlow.collectAsState()
    val unread by TixUnread.shared.unread.collectAsState()
    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        when {
            tickets.isEmpty() && loading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            tickets.isEmpty() -> Text(
                error ?: localized("No feedback yet"),
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(tickets, key = { it.uuid }) { item ->
                    Box(modifier = Modifier.clickable { onOpen(item.uuid) }) {
                        TixItemContent(unread = item.uuid in unread, item = item)
                    }
                    HorizontalDivider()
                }
            }
        }
    }
}

@Composable
private fun TixDetailContent(padding: PaddingValues, uuid: String, viewModel: FeedbackViewModel) {
    val loaded by viewModel.selectionFlow.collectAsState()
    val error by viewModel.errorMessageFlow.collectAsState()
    val reply by viewModel.replyTextFlow.collectAsState()
    val sending by viewModel.replySendingFlow.collectAsState()
    val detail: TixDetail? = loaded?.takeIf { it.uuid == uuid }
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            if (detail == null) {
                if (error != null) {
                    Text(error!!, modifier = Modifier.align(Alignment.Center), color = MaterialTheme.colorScheme.error)
                } else {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
                    item { TixDetailItems(0, detail)(this) }
                    item { TixDetailItems(1, detail)(this) }
                    item { TixDetailItems(2, detail)(this) }
                    items(detail.comments.size) { index -> ReleaseItemRenderer(1, detail.comments).Content(index) }
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            OutlinedTextField(
                value = reply,
                onValueChange = { viewModel.replyText.value = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text(localized("Reply")) },
                maxLines = 4
            )
            if (sending) {
                CircularProgressIndicator()
            } else {
                IconButton(onClick = { SwitchAction(viewModel, uuid, 4)() }, enabled = detail != null && reply.isNotBlank()) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = localized("Send"))
                }
            }
        }
    }
}

@Composable
fun TixCategoryLabel(category: String) {
    Text(
        text = tixCategoryName(category),
        color = MaterialTheme.colorScheme.secondary,
        style = MaterialTheme.typography.labelSmall
    )
}

@Composable
fun TixStatusBadge(status: String) {
    Surface(
        shape = RoundedCornerShape(50),
        color = if (status == "open") MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
    ) {
        Text(
            localized(status.replaceFirstChar { it.uppercase() }),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            style = MaterialTheme.typography.labelSmall
        )
    }
}

object TixScreens {
    // One reply: who wrote it and when, then the text
    @Composable
    fun renderComment(comment: TixComment) {
        val mine = comment.authorType == "user"
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(
                    if (mine) localized("You") else localized("Support"),
                    color = if (mine) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelMedium
                )
                Text(
                    Logger.formatTimestamp(comment.tsA),
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            Text(comment.content, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
