/*
 * Turns a schedule being edited into a preview of its next play time, and lays out a feedback
 * form. ScheduleForm reads the caller's editing states and builds a throwaway Schedule from them.
 * Only the source field that matches the selection mode is carried over, so a stale tag, playlist
 * or track list never reaches the preview. FeedbackFormContent reads every value from State
 * objects supplied by the caller and routes every edit through FeedbackViewModel. It then shows a
 * success or an error dialog depending on those states.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.quarotia.components.PrimaryButton
import app.quarotia.components.SelectorButton
import app.quarotia.models.RepeatMode
import app.quarotia.models.Schedule
import app.quarotia.models.SelectionMode
import theme2.LocalQuarotiaColors
import app.quarotia.viewmodels.FeedbackViewModel
import java.util.Calendar
import java.util.UUID

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ScheduleForm(
    id: String?,
    defaultName: String,
    nameState: MutableState<String>,
    selectionModeState: MutableState<SelectionMode>,
    tagState: MutableState<String>,
    playlistState: MutableState<String?>,
    musicState: MutableState<PlaylistRowsState>,
    repeatModeState: MutableState<RepeatMode>,
    daysState: MutableState<Set<Int>>,
    timeState: TimePickerState
) {
    // When no id is given, a new random id is generated each time this body runs, because the
    // schedule exists only for the preview.
    val scheduleId = id ?: UUID.randomUUID().toString()
    val nameTrimmed = nameState.value.trim()
    // Blank names fall back to the default. For example, "  " trims to empty, so the preview uses
    // defaultName.
    val name = if (nameTrimmed.isNotEmpty()) nameTrimmed else defaultName
    val mode = selectionModeState.value
    // For example, in PLAYLIST mode the tag becomes empty and musicIds becomes an empty list,
    // which leaves playlistId as the only source taken from state.
    val tag = if (mode == SelectionMode.TAG) tagState.value else ""
    val playlistId = if (mode == SelectionMode.PLAYLIST) playlistState.value else null
    val musicIds = if (mode == SelectionMode.MUSIC) musicState.value.trackIds else emptyList()
    // The calendar starts from the current date and time and only the clock fields are
    // overwritten. For example, a picker time of 07:30 becomes today at 07:30:00.000 in the device
    // time zone.
    val calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, timeState.hour)
        set(Calendar.MINUTE, timeState.minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    // enabled is fixed to true, so the preview does not depend on any stored on/off flag.
    val previewSchedule = Schedule(
        id = scheduleId,
        name = name,
        selectionMode = mode,
        tag = tag,
        playlistId = playlistId,
        selectedMusicIds = musicIds,
        scheduledTime = calendar.timeInMillis,
        isEnabled = true,
        repeatMode = repeatModeState.value,
        selectedWeekdays = daysState.value
    )
    Column {
        SectionHeader(localized("Preview"))
        // The next play time is recomputed on every recomposition, so editing any of the passed-in
        // states updates the summary.
        ScheduleSummary(nextPlay = previewSchedule.getNextPlayTime())
    }
}

/**
 * This composable never writes the State objects it receives; it only calls viewModel methods and
 * redraws when the view model changes those states.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FeedbackFormContent(
    paddingValues: PaddingValues,
    categories: List<Pair<String, String>>,
    categoryState: State<String>,
    viewModel: FeedbackViewModel,
    titleState: State<String>,
    detailsState: State<String>,
    sendingState: State<Boolean>,
    successState: State<Boolean>,
    onBack: () -> Unit,
    resultState: State<String>,
    errorState: State<String?>
) {
    // Consuming the scaffold insets stops imePadding from adding them a second time, so the
    // content sits just above the keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .consumeWindowInsets(paddingValues)
            .imePadding()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // weight(1f) gives the scrollable fields all the height left over after the send button,
        // which keeps the button pinned at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    localized("Category"),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.labelMedium
                )
                // The menu's open flag is local UI state; it is remembered but not saved.
                val expandedState = remember { mutableStateOf(false) }
                // Categories are (key, label) pairs. The button shows the label whose key matches
                // categoryState, or empty text if no key matches.
                val selectedCategory = categories.firstOrNull { it.first == categoryState.value }
                SelectorButton(onClick = { expandedState.value = true }) {
                    Text(selectedCategory?.second.orEmpty())
                }
                DropdownMenu(
                    expanded = expandedState.value,
                    onDismissRequest = { expandedState.value = false }
                ) {
                    // Choosing an item sends its key to the view model and closes the menu. The
                    // button label changes only once categoryState reflects that key.
                    categories.forEach { category ->
                        DropdownMenuItem(
                            text = { Text(category.second) },
                            onClick = {
                                viewModel.selectCategory(category.first)
                                expandedState.value = false
                            }
                        )
                    }
                }
            }
            HorizontalDivider()
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    localized("Title"),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.labelMedium
                )
                // Each edit goes to updateTitle, and the field displays titleState, so typed text
                // appears only after the view model updates that state.
                OutlinedTextField(
                    value = titleState.value,
                    onValueChange = { viewModel.updateTitle(it) },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(localized("Title")) },
                    singleLine = true
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    localized("Details"),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.labelMedium
                )
                // The details field has a fixed height of 120dp, so its size stays the same inside
                // the scrolling column however much text it holds.
                OutlinedTextField(
                    value = detailsState.value,
                    onValueChange = { viewModel.updateDetails(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp),
                    placeholder = { Text(localized("Details")) },
                    maxLines = 10
                )
            }
        }
        // The button is enabled only when title and details are both non-empty and no send is in
        // progress. Text made only of spaces still counts as non-empty.
        PrimaryButton(
            onClick = { viewModel.submit() },
            modifier = Modifier.fillMaxWidth(),
            enabled = titleState.value.isNotEmpty() && detailsState.value.isNotEmpty() && !sendingState.value,
            colors = ButtonDefaults.buttonColors(containerColor = LocalQuarotiaColors.current.accent)
        ) {
            // While a send is in progress, a spinner replaces the check icon, and the enabled rule
            // above keeps the button disabled.
            if (sendingState.value) {
                CircularProgressIndicator()
            } else {
                Icon(Icons.Default.Check, contentDescription = null)
            }
        }
    }
    // Dismissing the dialog and pressing confirm both call reset and then onBack, so the two exits
    // behave the same way.
    if (successState.value) {
        AlertDialog(
            onDismissRequest = {
                viewModel.reset()
                onBack()
            },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.reset()
                    onBack()
                }) {
                    Icon(Icons.Default.Check, contentDescription = null)
                }
            },
            title = { Icon(Icons.Default.CheckCircle, contentDescription = null) },
            text = { Text(resultState.value) }
        )
    }
    // When errorState is null, composition ends here. Otherwise the message is captured as a
    // non-null value for the dialog text.
    val errorMessage = errorState.value ?: return
    // Both ways of dismissing call clearError, and the dialog keeps being shown for as long as
    // errorState holds a message.
    AlertDialog(
        onDismissRequest = { viewModel.clearError() },
        confirmButton = {
            TextButton(onClick = { viewModel.clearError() }) {
                Icon(Icons.Default.Check, contentDescription = null)
            }
        },
        title = { Icon(Icons.Default.Warning, contentDescription = null) },
        text = { Text(errorMessage) }
    )
}
