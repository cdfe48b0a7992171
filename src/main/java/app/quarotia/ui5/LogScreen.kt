/*
 * Renders the log viewer: the screen loads logs once, shows the last 200 entries under a top bar,
 * and can open a privacy notice before logs are sent. LogsScreen collects six view-model flows as
 * state and passes them down. A remembered showDialog flag is shared between the top bar and the
 * dialog. Each LogEntryRow keeps its own copied flag, which shows a check icon after a tap and is
 * cleared from a launched effect.
 */
package app.quarotia.ui5

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.BugReport
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Error
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.quarotia.common.AppDialog
import app.quarotia.i18n.localized
import app.quarotia.services.DebugReportAPI
import app.quarotia.services.LogEntry
import app.quarotia.services.LogLevel
import app.quarotia.services.Logger
import app.quarotia.theme.LogColors
import app.quarotia.ui2.LogsScreenAction
import app.quarotia.viewmodels.DebugReportSender
import app.quarotia.viewmodels.LibraryViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

val OuterPadding: Float = 20f
val InnerPadding: Float = 16f

// Dialog explaining what the logs contain before they are sent
@Composable
fun showPrivacyDialog(
  onClose: () -> Unit,
  onSend: () -> Unit
) {
    val context: Context = LocalContext.current
    val linkColor = MaterialTheme.colorScheme.primary

    // The notice is one annotated string: the explanation, a line naming the send destination,
    // then a privacy link styled with the theme's primary color and an underline.
    val text = buildAnnotatedString {
        append(localized("Recent logs may contain music titles, playlist names, schedule details, and technical diagnostics."))
        append("\n\n")
        append(localized("Send") + " \u2192 " + DebugReportAPI.ENDPOINT)
        append("\n\n")
        withLink(
            LinkAnnotation.Clickable(
                "privacy",
                TextLinkStyles(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)),
                LinkInteractionListener { openPrivacyPolicy(context) }
            )
        ) {
            append(localized("Privacy Policy"))
        }
    }

    // onClose serves as the dialog's dismiss action and is also passed to the content alongside
    // onSend.
    AppDialog(onClose) {
        PrivacyNoticeContent(text, onSend, onClose)
    }
}

@Composable
internal fun LogsScreen(
   onClose: () -> Unit,
   viewModel: LibraryViewModel = viewModel(),
) {
    val context: Context = LocalContext.current
    val view: View = LocalView.current

    val recentLogs = viewModel.recentLogs.collectAsState()
    val sendingState = viewModel.loading.collectAsState()
    val reportCodeState = viewModel.reportCode.collectAsState()
    val sendFailedState = viewModel.sendFailed.collectAsState()
    val messageState = viewModel.pendingMessage.collectAsState()
    val cooldownState = viewModel.cooldown.collectAsState()

    val showDialog = remember { mutableStateOf(false) }

    // Keyed on Unit, so loadLogs runs once when the screen enters composition, not on each
    // recomposition. Leaving and re-entering the screen runs it again.
    LaunchedEffect(Unit) {
        viewModel.loadLogs()
    }

    // takeLast keeps only the final 200 entries of the list. With 350 entries, indices 150 to 349
    // are shown; with fewer than 200, all are shown.
    val recent = recentLogs.value.takeLast(200)

    Scaffold(
        topBar = {
            LogsTopBar(onClose, showDialog, viewModel, recentLogs, context, view, sendingState, cooldownState)
        }
    ) { padding ->
        LogsList(padding, recent, reportCodeState, sendFailedState, messageState, context)
    }

    // The dialog is composed only while showDialog is true. Its close callback sets the flag to
    // false, which removes the dialog on the next recomposition.
    if (showDialog.value) {
        showPrivacyDialog({ showDialog.value = false }, { sendLogs(viewModel, showDialog) })
    }
}

@Composable
internal fun EmptyLogsState() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            localized("No logs yet"),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

// One log line; tapping it copies the entry and briefly shows a check mark
@Composable
internal fun LogEntryRow(
    entry: LogEntry,
    expanded: Boolean,
    isFirst: Boolean,
    context: Context
) {

    // Remembered per row, so one row's check mark never appears on another. The flag resets if the
    // row leaves composition.
    val copied = remember { mutableStateOf(false) }

    val view: View = LocalView.current

    Column(modifier = Modifier.fillMaxWidth()) {

        // The divider is drawn only in expanded mode when not isFirst.
        if (expanded && !isFirst) {
            HorizontalDivider(
                modifier = Modifier.padding(bottom = 2.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f)
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { copyLogEntry(entry, context, view, copied) }
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {

            // Both when expressions are used as values, so they must cover every LogLevel. Adding
            // a level fails compilation until an icon and a tint are chosen for it.
            val iconVector: ImageVector = when (entry.level) {
                LogLevel.INFO -> Icons.Outlined.Info
                LogLevel.DEBUG -> Icons.Outlined.BugReport
                LogLevel.WARNING -> Icons.Outlined.Warning
                LogLevel.ERROR -> Icons.Outlined.Error
                LogLevel.SUCCESS -> Icons.Outlined.CheckCircle
            }

            val iconTint = when (entry.level) {
                LogLevel.INFO -> LogColors.info
                LogLevel.DEBUG -> LogColors.debug
                LogLevel.WARNING -> LogColors.warning
                LogLevel.ERROR -> LogColors.error
                LogLevel.SUCCESS -> LogColors.success
            }

            Icon(
                imageVector = iconVector,
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = iconTint
            )

            val text = buildAnnotatedString {
                // Expanded rows prefix the local time as HH:mm:ss in the info color. For example,
                // an entry logged at 14:05:09 reads "14:05:09 " followed by the message. Collapsed
                // rows use six spaces instead.
                if (expanded) {
                    withStyle(SpanStyle(color = LogColors.info)) {
                        append(SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(entry.timestamp)))
                        append(" ")
                    }
                } else {
                    append("      ")
                }
                append(entry.message)
            }

            Text(
                text,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelSmall
            )

            if (copied.value) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = LogColors.success
                )
                // Keyed on copied.value, this effect starts when the check mark appears. When the
                // flag turns false, the icon and the effect leave composition and the effect is
                // cancelled.
                LaunchedEffect(copied.value) {
                    clearCopiedFlag(copied)
                }
            }
        }
    }
}

// Closes the dialog, then sends the recent logs unless a send is running or the cooldown has not
// ended; an empty log sends nothing.
internal fun sendLogs(viewModel: LibraryViewModel, dialogVisible: MutableState<Boolean>) {
    dialogVisible.value = false
    if (!viewModel.loading.value && DebugReportAPI.cooldownRemaining() <= 0) {
        val report = Logger.exportRecentLogs(200)
        if (report.isNotEmpty()) {
            // The earlier result is cleared before the send starts, so no stale code or error stays.
            viewModel.loadingState.value = true
            viewModel.sendFailedState.value = false
            viewModel.reportCodeState.value = null
            viewModel.pendingMessageState.value = null
            viewModel.viewModelScope.launch { DebugReportSender(report, viewModel).send() }
        }
    }
}

// Back, copy all and send; send waits while a report goes out and while the cooldown runs
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LogsTopBar(
    onClose: () -> Unit,
    showDialog: MutableState<Boolean>,
    viewModel: LibraryViewModel,
    recentLogs: State<List<LogEntry>>,
    context: Context,
    view: View,
    sendingState: State<Boolean>,
    cooldownState: State<Int>,
) {
    TopAppBar(
        title = { Text(localized("Logs")) },
        navigationIcon = {
            IconButton(onClick = onClose) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = localized("Back"))
            }
        },
        actions = {
            IconButton(
                onClick = {
                    LogsScreenAction(context, viewModel).invoke()
                    view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                },
                enabled = recentLogs.value.isNotEmpty()
            ) {
                Icon(Icons.Outlined.ContentCopy, contentDescription = localized("Copy"))
            }
            if (sendingState.value) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                val cooldown = cooldownState.value
                TextButton(onClick = { showDialog.value = true }, enabled = cooldown == 0) {
                    Text(if (cooldown > 0) "${localized("Send")} (${cooldown}s)" else localized("Send"))
                }
            }
        }
    )
}

// The last report's code or error above the entries, newest entry first; entries logged in the
// same second share one time stamp.
@Composable
internal fun LogsList(
    padding: PaddingValues,
    recent: List<LogEntry>,
    reportCodeState: State<Int?>,
    sendFailedState: State<Boolean>,
    messageState: State<String?>,
    context: Context,
) {
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        val code = reportCodeState.value
        if (code != null) {
            Text(
                "${localized("Report sent")}: $code",
                modifier = Modifier.padding(horizontal = OuterPadding.dp, vertical = 8.dp),
                color = LogColors.success,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        val message = messageState.value
        if (sendFailedState.value && message != null) {
            Text(
                localized(message),
                modifier = Modifier.padding(horizontal = OuterPadding.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        if (recent.isEmpty()) {
            EmptyLogsState()
            return@Column
        }
        val entries = recent.asReversed()
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = InnerPadding.dp, vertical = 8.dp)
        ) {
            itemsIndexed(entries) { index, entry ->
                val first = index == 0
                val expanded = first || entry.timestamp / 1000 != entries[index - 1].timestamp / 1000
                LogEntryRow(entry, expanded, first, context)
            }
        }
    }
}

// Copies one entry as its log line
internal fun copyLogEntry(entry: LogEntry, context: Context, view: View, copied: MutableState<Boolean>) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("log", entry.toString()))
    view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
    copied.value = true
}

internal suspend fun clearCopiedFlag(copied: MutableState<Boolean>) {
    delay(1500)
    copied.value = false
}

internal fun openPrivacyPolicy(context: Context) {
    LogsScreenAction(context, 1).invoke()
}

// The notice with Cancel and Send
@Composable
internal fun PrivacyNoticeContent(text: AnnotatedString, onSend: () -> Unit, onClose: () -> Unit) {
    Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(localized("Send logs"), style = MaterialTheme.typography.titleLarge)
        Text(text, style = MaterialTheme.typography.bodyMedium)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onClose) { Text(localized("Cancel")) }
            TextButton(onClick = onSend) { Text(localized("Send")) }
        }
    }
}
