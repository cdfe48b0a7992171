/*
 * Shows a dialog that asks for read access to the device's audio library, lists its tracks once
 * access is known, lets the user tick tracks and passes the chosen selection to
 * MusicViewModel.importFromLibrary. The access and load states together pick the shown stage. A
 * permission result, or a change noticed on resume, resets the load to Pending so the query effect
 * can fetch tracks again. Selected ids live in a saveable LongArray and are mapped back to items
 * through librarySelection. While the view model reports RunningStatus the dialog cannot be
 * closed, and each ImportDone result is handed to the listener and may add a warning row.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.quarotia.services.LibraryAccess
import app.quarotia.services.LibraryAudioItem
import app.quarotia.services.LibraryImportResult
import app.quarotia.services.LibraryLayerStage
import app.quarotia.services.LibraryLoad
import app.quarotia.services.canDismissLibraryLayer
import app.quarotia.services.currentLibraryAccess
import app.quarotia.services.libraryAccessAfterResult
import app.quarotia.services.libraryLayerStage
import app.quarotia.services.librarySelection
import app.quarotia.services.startsLibraryQuery
import app.quarotia.theme.SuccessColor
import app.quarotia.viewmodels.ImportDone
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.RunningStatus

/**
 * ContentPadding, RowSpacing and ListPadding below are aliases, so changing ScreenPadding or
 * ItemSpacing also changes them.
 */
val ScreenPadding = 16.dp
private val TinySpacing = 8.dp
private val ItemSpacing = 12.dp
private val SectionSpacing = 20.dp
private val IconSpacing = 10.dp
private val ContentPadding = ScreenPadding
private val RowSpacing = ItemSpacing
private val ListPadding = ContentPadding

/**
 * The listener receives the result of every ImportDone state seen while the dialog is composed,
 * including one already present when the dialog opens.
 */
@Composable
fun LibraryImportDialog(viewModel: MusicViewModel, onDismiss: () -> Unit, listener: LibraryImportListener) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val importState = viewModel.importState.collectAsState()
    val isImporting = importState.value == RunningStatus.INSTANCE
    // Access survives configuration changes, but load uses plain remember and so starts again as
    // Pending after recreation, which lets the track query run again.
    val access = rememberSaveable { mutableStateOf(LibraryAccess.UNKNOWN) }
    val load = remember { mutableStateOf<LibraryLoad>(LibraryLoad.Pending) }
    val selectedIds = rememberSaveable { mutableStateOf(longArrayOf()) }
    // Any answer changes access, and with it the inputs that decide whether the query effect runs.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        access.value = libraryAccessAfterResult(granted)
    }
    // Closing is ignored while an import is running
    val dismiss = {
        if (canDismissLibraryLayer(viewModel.importState.value == RunningStatus.INSTANCE)) {
            onDismiss()
        }
    }

    val startsQuery = startsLibraryQuery(access.value, load.value)
    // The effect restarts only when the boolean key flips, so it checks again with current values
    // before querying; while the key stays true, later state changes do not launch a second query.
    LaunchedEffect(startsQuery) {
        LibraryQueryEffect(access, load, context)
    }

    // Re-check the library permission whenever the screen comes back to the foreground
    DisposableEffect(lifecycleOwner) {
        // Only a real change in permission resets the load, for example access granted in system
        // settings while the app was in the background. An unchanged result leaves the loaded list
        // alone.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                val refreshed = currentLibraryAccess(context)
                if (refreshed != access.value) {
                    access.value = refreshed
                    load.value = LibraryLoad.Pending
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed when the lifecycle owner changes or the dialog leaves
        // composition, so no old observer keeps writing to these states.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Keyed on the state value, so each distinct state runs once; an equal ImportDone value
    // arriving again does not call the listener a second time.
    LaunchedEffect(importState.value) {
        val state = importState.value
        if (state is ImportDone) {
            listener.onImportFinished(state.result)
        }
    }

    // Any load other than Loaded gives an empty list, which shows the no-music message unless the
    // Intro stage is shown.
    val items = (load.value as? LibraryLoad.Loaded)?.items ?: emptyList()
    // Recomputed on every composition from the current items and the saved ids, so the Import
    // button always sees the latest ticks.
    val selection = librarySelection(items, selectedIds.value.toSet())
    val stage = libraryLayerStage(access.value, load.value, isImporting)
    val importResult = (importState.value as? ImportDone)?.result
    // Only AllSkipped, with its count, and Failed show a warning; any other result or a missing
    // result shows nothing.
    val statusMessage = when (importResult) {
        is LibraryImportResult.AllSkipped -> stringResource(2131755022, importResult.count)
        LibraryImportResult.Failed -> localized("Import failed")
        else -> null
    }

    Dialog(onDismissRequest = dismiss) {
        Surface(shape = MaterialTheme.shapes.large) {
            Column(
                modifier = Modifier.padding(ContentPadding),
                verticalArrangement = Arrangement.spacedBy(RowSpacing)
            ) {
                if (stage == LibraryLayerStage.INTRO) {
                    // weight with fill = false lets the content shrink inside the dialog so the
                    // button row below stays on screen.
                    LibraryImportIntro(Modifier.weight(1f, fill = false))
                } else {
                    Box(Modifier.weight(1f, fill = false)) {
                        LibraryTrackList(items, selectedIds.value) { id, checked ->
                            selectedIds.value = if (checked) {
                                selectedIds.value + id
                            } else {
                                selectedIds.value.filter { it != id }.toLongArray()
                            }
                        }
                    }
                }
                statusMessage?.let { WarningRow(it) }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(TinySpacing, Alignment.End)
                ) {
                    // Disabled during an import, matching the guard inside dismiss.
                    TextButton(onClick = dismiss, enabled = !isImporting) {
                        Text(localized("Cancel"))
                    }
                    if (stage == LibraryLayerStage.INTRO) {
                        Button(onClick = {
                            permissionLauncher.launch(
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    Manifest.permission.READ_MEDIA_AUDIO
                                } else {
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                }
                            )
                        }) {
                            Text(localized("Continue"))
                        }
                    } else {
                        // Enabled only when no import is running and at least one loaded track is
                        // selected.
                        Button(
                            onClick = { viewModel.importFromLibrary(context, selection) },
                            enabled = !isImporting && selection.isNotEmpty()
                        ) {
                            Text(localized("Import"))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Row with a check icon and small text; a null contentDescription marks the icon as decorative.
 */
@Composable
fun SupportedSourceRow(text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(TinySpacing)
    ) {
        Icon(Icons.Filled.CheckCircle, contentDescription = null, modifier = Modifier.size(SectionSpacing), tint = SuccessColor)
        Text(text, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Error-coloured warning icon and text, used for the import status message.
 */
@Composable
fun WarningRow(text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(TinySpacing)
    ) {
        Icon(
            Icons.Outlined.Warning,
            contentDescription = null,
            modifier = Modifier.size(SectionSpacing),
            tint = MaterialTheme.colorScheme.error
        )
        Text(text, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The caller's modifier carries the weight, and vertical scrolling keeps long translated text
 * reachable in a small dialog.
 */
@Composable
fun LibraryImportIntro(modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(ScreenPadding),
        verticalArrangement = Arrangement.spacedBy(ItemSpacing)
    ) {
        Text(localized("Import from Music Library"), style = MaterialTheme.typography.titleMedium)
        Text(localized("You can import your own music:"), style = MaterialTheme.typography.bodyMedium)
        SupportedSourceRow(localized("Personal MP3/AAC files"))
        SupportedSourceRow(localized("Music imported from CDs"))
    }
}

@Composable
fun LibraryTrackList(tracks: List<LibraryAudioItem>, selectedIds: LongArray, onToggle: (Long, Boolean) -> Unit) {
    // An empty list shows a centred message and returns before building the LazyColumn.
    if (tracks.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(localized("No Music Available"), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        items(tracks) { item ->
            val checked = item.id in selectedIds
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onToggle(item.id, !checked) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(checked = checked, onCheckedChange = { onToggle(item.id, it) })
                Text(item.title)
            }
        }
    }
}

/** Told the result of each library import the dialog sees finish. */
fun interface LibraryImportListener {
    fun onImportFinished(result: LibraryImportResult)
}
