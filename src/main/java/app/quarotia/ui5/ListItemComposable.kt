/*
 * Renders a settings-style screen that gathers shared flows (repair running flag, preferences,
 * theme name, unread ticket count, pending ticket request) and passes them with callbacks into
 * SettingsContent. Each callback only flips a local boolean, and those flags decide which sheet or
 * dialog is composed after the Scaffold, so they draw over the content. The ticket router is told
 * to listen only while the screen is composed, and any request it holds is copied into local state
 * and then cleared. The smaller composables below are building blocks: a selectable chip, a pill
 * badge, a section header and a general row with optional badge, trailing content and chevron.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.quarotia.R
import app.quarotia.services.LocalDataRepair
import app.quarotia.services.QuarotiaReleaseLog
import app.quarotia.services.StorageManager
import app.quarotia.services.TixOpenRequest
import app.quarotia.services.TixOpenRouter
import app.quarotia.services.TixUnread
import app.quarotia.settings.SettingsStore
import app.quarotia.ui2.FullScreenSheet
import app.changelog.showHistory
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import app.quarotia.ui3.isExpandedWidth
import app.quarotia.viewmodels.MusicViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import theme2.LocalQuarotiaColors
import theme2.MMThemes
import theme2.ThemeMode

/**
 * BadgeHorizontalPadding reuses SmallSpacing, so changing SmallSpacing also widens or narrows the
 * badge drawn by AppTitle.
 */
private val LargeSpacing = 32.dp
private val SmallSpacing = 6.dp
private val BadgeHorizontalPadding = SmallSpacing
private val BadgeVerticalPadding = 2.dp

/**
 * Holds all screen state; onDone is only wired to the top bar's back action.
 */
@Composable
fun RepairScreen(onDone: () -> Unit) {
    val context = LocalContext.current
    // Resolved up front so the coroutine launched later for the repair toast only reads plain
    // strings.
    val repairedMessage = localized("Local data repaired")
    val repairFailedMessage = localized("Failed to repair local data")
    val scope = rememberCoroutineScope()
    // Wrapped in remember so the manager and view model are looked up once while the screen stays
    // composed, not on every recomposition.
    val manager = remember { StorageManager.getInstance(context) }
    val musicVM = remember { MusicViewModel.getInstance(context.applicationContext as Application) }
    var repairLog by remember { mutableStateOf(emptyList<String>()) }
    var showRepairDialog by remember { mutableStateOf(false) }
    val running by LocalDataRepair.running.collectAsState()

    // Keyed on running, so it runs on first composition and again each time the flag flips; when a
    // repair finishes (true to false) the log is reloaded from storage.
    LaunchedEffect(running) {
        if (!running) repairLog = withContext(Dispatchers.IO, UnreadableFilesJob(manager, null) as suspend CoroutineScope.() -> Set<String>).toList()
    }

    val supportsDynamicColor = rememberSaveable { Build.VERSION.SDK_INT >= Build.VERSION_CODES.S }
    val preferences by SettingsStore.appearanceMode.collectAsState()
    val themeName by SettingsStore.themeId.collectAsState()
    // True for any theme whose mode is not ADAPTIVE.
    val customTheme = MMThemes.findTheme(themeName).appearance != ThemeMode.ADAPTIVE
    val wideLayout = isExpandedWidth()
    var showShareDialog by remember { mutableStateOf(false) }
    var showTixDialog by remember { mutableStateOf(false) }
    val unreadTix by TixUnread.shared.count.collectAsState()
    val router = TixOpenRouter.shared
    // Kept apart from router.pending so clearing the router does not take the request away from an
    // open dialog.
    var pendingTix by remember { mutableStateOf<TixOpenRequest?>(null) }
    val pending by router.pending.collectAsState()

    // The router listens only while this screen is in composition; leaving the screen turns
    // listening off.
    DisposableEffect(router) {
        router.setListening(true)
        onDispose { router.setListening(false) }
    }

    // A request routed in from elsewhere opens the ticket dialog.
    LaunchedEffect(pending?.id) {
        // Reads the current value rather than the collected one. After clearPending the id becomes
        // null, the effect restarts and returns here early, so one request opens the dialog only
        // once.
        val request = router.pending.value ?: return@LaunchedEffect
        pendingTix = request
        showTixDialog = true
        router.clearPending()
    }

    val launcherContext = LocalContext.current
    // The result is ignored; the system page is opened only so the user can change this app's
    // settings there.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    // Keyed on launcher and context so the lambda stays the same object across recompositions; the
    // "package" URI points the details page at this app.
    val openSystemSettings: () -> Unit = remember(launcher, launcherContext) {
        {
            launcher.launch(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", launcherContext.packageName, null)
                )
            )
        }
    }

    var showReleaseLog by remember { mutableStateOf(false) }
    // Saveable, so the two full-screen sheets stay open across configuration changes, while the
    // dialog flags held in plain remember reset.
    var showInfoSheet by rememberSaveable { mutableStateOf(false) }
    var showDetailSheet by rememberSaveable { mutableStateOf(false) }

    Scaffold(
        topBar = { SettingsTopBar(onBack = onDone) }
    ) { padding ->
        SettingsContent(
            padding = padding,
            customTheme = customTheme,
            preferences = preferences,
            context = context,
            wideLayout = wideLayout,
            supportsDynamicColor = supportsDynamicColor,
            themeName = themeName,
            onOpenSystemSettings = openSystemSettings,
            onOpenTix = { showTixDialog = true },
            unreadTix = unreadTix,
            repairLog = repairLog,
            repairRunning = running,
            onRepair = { showRepairDialog = true },
            onShowInfo = { showInfoSheet = true },
            onShare = { showShareDialog = true },
            onShowReleaseLog = { showReleaseLog = true },
            onShowDetail = { showDetailSheet = true }
        )
    }

    if (showInfoSheet) {
        FullScreenSheet(onDismiss = { showInfoSheet = false }) {
            InfoSheet(onClose = { showInfoSheet = false })
        }
    }
    if (showDetailSheet) {
        FullScreenSheet(onDismiss = { showDetailSheet = false }) {
            LogsScreen(onClose = { showDetailSheet = false })
        }
    }
    // Dismissing also drops pendingTix, so a later manual open through onOpenTix shows the dialog
    // with a null request.
    if (showTixDialog) {
        TixOpenDialog(
            onDismiss = {
                showTixDialog = false
                pendingTix = null
            },
            request = pendingTix
        )
    }
    if (showReleaseLog) {
        val history = QuarotiaReleaseLog.INSTANCE.history
        showHistory(history, onDismiss = { showReleaseLog = false })
    }
    // Confirm closes the dialog first, then runs the repair in the screen's coroutine scope, which
    // is cancelled if the screen leaves composition.
    if (showRepairDialog) {
        AlertDialog(
            onDismissRequest = { showRepairDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showRepairDialog = false
                    scope.launch {
                        // runCatching turns any thrown exception into a failure result, so the
                        // toast below always shows and the old log is kept when the repair fails.
                        val result = runCatching { LocalDataRepair.run(manager, musicVM) ?: return@launch }
                        result.onSuccess { repairLog = it.remaining.toList() }
                        Toast.makeText(
                            context,
                            if (result.getOrNull()?.result?.isSuccess == true) repairedMessage else repairFailedMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { showRepairDialog = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.repair_local_data)) },
            text = { Text(stringResource(R.string.repair_local_data_description)) }
        )
    }
    if (showShareDialog) {
        // Translated pieces are joined with a blank line between the greeting and the link lines.
        val shareText = localized("Check out Quarotia - a scheduled music player app!") + "\n\n" +
            localized("Website") +
            ": https://player-app.example\nPlay Store: https://play.google.com/store/apps/details?id=YOUR_APP_ID"
        // The confirm slot is empty; the dialog closes through the title's close callback or by
        // dismissing outside it.
        AlertDialog(
            onDismissRequest = { showShareDialog = false },
            confirmButton = {},
            title = { ShareDialogTitle(onClose = { showShareDialog = false }) },
            text = { ShareDialogBody(shareText = shareText, context = context) }
        )
    }
}

/**
 * A compact selectable chip showing an icon and the subtitle text, coloured by selection and
 * enabled state.
 */
@Composable
fun SettingsItem(
    title: String,
    subtitle: String,
    icon: ImageVector,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Selected chips use the accent: at 15% alpha on tinted palettes, otherwise at full strength.
    // Unselected chips use surfaceVariant at half alpha.
    val background = if (selected) {
        val palette = LocalQuarotiaColors.current
        if (!palette.isNative) palette.accent.copy(alpha = 0.15f) else palette.accent
    } else {
        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
    }
    var color = if (selected) LocalQuarotiaColors.current.onAccent else MaterialTheme.colorScheme.onSurfaceVariant
    // Disabled content is dimmed to 38% alpha on top of the chosen colour.
    if (!enabled) color = color.copy(alpha = 0.38f)
    Row(
        modifier = modifier
            .background(background, RoundedCornerShape(6.dp))
            .selectable(selected = selected, enabled = enabled, role = Role.RadioButton, onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, null, Modifier.size(14.dp), tint = color)
        Text(subtitle, color = color, maxLines = 1, style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * Draws badge_label as a pill; RoundedCornerShape(50) rounds each corner by 50% of the size, which
 * gives a capsule.
 */
@Composable
fun AppTitle() {
    Text(
        stringResource(R.string.badge_label),
        modifier = Modifier
            .background(LocalQuarotiaColors.current.accent, RoundedCornerShape(50))
            .padding(horizontal = BadgeHorizontalPadding, vertical = BadgeVerticalPadding),
        color = LocalQuarotiaColors.current.onAccent,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelSmall,
    )
}

/**
 * Primary-coloured title used to head a group of rows.
 */
@Composable
fun SectionHeader(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleSmall,
    )
}

/**
 * Row of icon, label column, then optional badge, trailing content and chevron. The label column
 * has weight 1, so it takes the spare width and pushes the end items to the right.
 */
@Composable
fun LabeledRow(
    leadingIcon: ImageVector,
    label: String,
    subtitle    : String?=null,
    onClick: (() -> Unit)?,
    showChevron: Boolean = true,
    count   : Int = 0,
    trailing: @Composable (() -> Unit)? = null,
    enabled: Boolean = true
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(leadingIcon, null, Modifier.size(24.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(16.dp))
        // The subtitle, when given, is placed 4dp below the label in the same column.
        Column(Modifier.weight(1f)) {
            Text(label, style = MaterialTheme.typography.bodyLarge)
            if (subtitle!=null) {
                Spacer(Modifier.height(4.dp))
                Text(
                    subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // The badge appears only for a positive count, so 0 or a negative value hides it.
        if (count > 0) {
            Spacer(Modifier.width(8.dp))
            Badge { Text(count.toString()) }
        }
        if (trailing != null) {
            Spacer(Modifier.width(8.dp))
            trailing()
        }
        // The chevron only marks rows that navigate somewhere.
        if (onClick != null && showChevron) {
            Spacer(Modifier.width(8.dp))
            Icon(Icons.Filled.ChevronRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
