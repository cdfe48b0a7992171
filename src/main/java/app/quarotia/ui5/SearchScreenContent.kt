/*
 * The parts of the online search screen (MainScreen.Content): the search bar with back, paste or
 * clear, and import from the device; the result list with the filter chips, errors, one row per
 * result and the next page loaded when its end comes into view; and the sheet where a result is
 * edited before it is saved to the library. A row's download state comes from the library lookup
 * (by server id, then md5) and the download manager's in-flight ids, progress and errors.
 */
package app.quarotia.ui5

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material.icons.filled.UploadFile
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.quarotia.details.InfoRow
import app.quarotia.format.formatDuration
import app.quarotia.format.formatFileSize
import app.quarotia.i18n.localized
import app.quarotia.models.SearchResult
import app.quarotia.navigation.MusicKeyFormatter
import app.quarotia.services.LibraryImportResult
import app.quarotia.status.StatusLabel
import app.quarotia.viewmodels.ButtonState
import app.quarotia.viewmodels.ButtonStateIdle
import app.quarotia.viewmodels.ButtonStateNone
import app.quarotia.viewmodels.ButtonStateProgress
import app.quarotia.viewmodels.DefaultSettings
import app.quarotia.viewmodels.MusicLookup
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.SearchAddEdits
import app.quarotia.viewmodels.SearchFailed
import app.quarotia.viewmodels.SearchHelper
import app.quarotia.viewmodels.SearchViewModel
import app.quarotia.viewmodels.download
import app.quarotia.viewmodels.startDownload

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SearchBarContent(
    isExplicitSearch: Boolean,
    focusRequester: FocusRequester,
    searchViewModel: SearchViewModel,
    navController: NavController,
    libraryImportState: MutableState<Boolean>,
    filePicker: ManagedActivityResultLauncher<String, Uri?>,
    queryState: State<String>,
    loadingState: State<Boolean>,
    focusManager: FocusManager,
    clipboardManager: ClipboardManager,
) {
    Column {
        TopAppBar(
            title = { Text(localized("Add Music")) },
            navigationIcon = {
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = localized("Back"))
                }
            },
            actions = {
                IconButton(onClick = { libraryImportState.value = true }) {
                    Icon(Icons.Default.LibraryMusic, contentDescription = localized("Import from Library"))
                }
                IconButton(onClick = { filePicker.launch("audio/*") }) {
                    Icon(Icons.Default.UploadFile, contentDescription = localized("Import from Files"))
                }
            },
        )
        Box(Modifier.fillMaxWidth()) {
            FilterPanel.SearchField(
                query = queryState.value,
                hasResults = !loadingState.value,
                isCollapsed = isExplicitSearch,
                focusRequester = focusRequester,
                onQueryChange = searchViewModel::updateQuery,
                onClear = null,
                onSubmit = null,
                trailingContent = {
                    // A spinner while loading; else clear while there is a query or a filter, else
                    // paste.
                    if (loadingState.value) {
                        CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                    } else if (queryState.value.isNotEmpty() || isExplicitSearch) {
                        IconButton(onClick = searchViewModel::reset) {
                            Icon(Icons.Default.Clear, contentDescription = localized("Clear"))
                        }
                    } else {
                        IconButton(onClick = {
                            // Nothing happens when the clipboard holds no usable text.
                            val query = clipboardManager.getText()?.text?.let(SearchHelper::normalizeQuery)
                            if (query != null) {
                                focusManager.clearFocus()
                                searchViewModel.queryState.value = query
                                searchViewModel.cancelSearch()
                                searchViewModel.startSearch(searchViewModel.currentRequest())
                            }
                        }) {
                            Icon(Icons.Default.ContentPaste, contentDescription = localized("Paste"))
                        }
                    }
                },
            )
        }
    }
}

@Composable
internal fun SearchScreenContent(
    padding: PaddingValues,
    musicViewModel: MusicViewModel,
    searchViewModel: SearchViewModel,
    errorState: State<String?>,
    errorMessageState: State<String?>,
    downloadErrorsState: State<Map<String, String>>,
    displayFilters: Boolean,
    listState: LazyListState,
    resultsState: State<List<SearchResult>>,
    searchIsEmpty: Boolean,
    isExplicitSearch: Boolean,
    loadingState: State<Boolean>,
    availableCategories: List<String>,
    tagChips: List<String>,
    artistState: State<String?>,
    tagsState: State<Set<String>>,
    musicIndexState: State<MusicLookup>,
    pendingIdsState: State<Set<String>>,
    downloadProgressState: State<Map<String, Float>>,
    navController: NavController,
    libraryImportState: MutableState<Boolean>,
    hasMoreState: State<Boolean>,
    loadErrorState: State<Boolean>,
    filterAreaState: State<Boolean>,
) {
    val sheetResult = remember { mutableStateOf<SearchResult?>(null) }
    LazyColumn(Modifier.fillMaxSize().padding(padding), state = listState) {
        // Always the first item, even while empty, so the list stays anchored above the filters
        // when they arrive after the results.
        item(key = "filters") {
            if (displayFilters) {
                SearchContentItem(availableCategories, tagChips, searchViewModel, filterAreaState, artistState, tagsState)
            }
        }
        errorState.value?.let { error ->
            item(key = "error") { LabelText.LabeledIconRow(error, searchViewModel::clearError) }
        }
        // An error already shown for a single row is not repeated at the top.
        val musicError = errorMessageState.value
        if (musicError != null && musicError !in downloadErrorsState.value.values) {
            item(key = "music_error") { LabelText.LabeledIconRow(musicError) { musicViewModel.showMessage(null) } }
        }
        val results = resultsState.value
        if (results.isEmpty()) {
            item(key = "empty", content = filterBarItem(searchViewModel, loadingState, searchIsEmpty, isExplicitSearch))
        }
        items(results, key = { it.id }) { result ->
            val entry = musicIndexState.value.find(result.id, result.md5)
            val localId = entry?.musicId
            val error = localId?.let { downloadErrorsState.value[it] }
            // In flight first, then downloaded, then a recorded error; a result not in the
            // library can only be added.
            val buttonState: ButtonState = when {
                entry == null -> ButtonStateNone
                localId in pendingIdsState.value ->
                    ButtonStateProgress(downloadProgressState.value[localId]?.takeIf { it > 0f })
                entry.isDownloaded -> DefaultSettings.INSTANCE
                error != null -> SearchFailed(error)
                else -> ButtonStateIdle
            }
            LabelText.ResultItem(
                result = result,
                buttonState = buttonState,
                onStartDownload = {
                    if (entry == null) {
                        musicViewModel.download(result)
                    } else {
                        musicViewModel.getMusic(entry.musicId)?.let { startDownload(musicViewModel, it, false) }
                    }
                },
                onRetry = { localId?.let { navController.navigate(MusicKeyFormatter.format(it)) } },
                onShowBatchQuantity = { sheetResult.value = result },
                onDismissError = { localId?.let(musicViewModel.downloadManager::clearError) },
            )
        }
        if (hasMoreState.value && results.isNotEmpty()) {
            item(key = "more") {
                FilterPanel.SearchProgress(loadErrorState.value, searchViewModel::retryLoadMore)
                // The next page is asked for once the end of the list comes into view.
                LaunchedEffect(results.size) { searchViewModel.loadNextPage() }
            }
        }
    }
    sheetResult.value?.let { result ->
        SearchResultSheet(result, musicViewModel) { sheetResult.value = null }
    }
    if (libraryImportState.value) {
        // Once tracks are imported, the screen goes back to the library, as after a file import.
        LibraryImportDialog(musicViewModel, { libraryImportState.value = false }) { result ->
            libraryImportState.value = false
            if (result is LibraryImportResult.Imported) navController.popBackStack()
        }
    }
}

/**
 * Edits a result's title, category and tags before saving it; with share on, the edited values are
 * also sent to the server. The share choice is remembered for the next time.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SearchResultSheet(result: SearchResult, musicViewModel: MusicViewModel, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val prefs = remember { context.getSharedPreferences("quarotia_prefs", Context.MODE_PRIVATE) }
    val title = remember { mutableStateOf(result.title) }
    // A null category is edited as an empty string, and tags as one ", "-joined string.
    val category = remember { mutableStateOf(result.category ?: "") }
    val tags = remember { mutableStateOf(result.tags.joinToString(", ")) }
    val share = remember { mutableStateOf(prefs.getBoolean("share_preference", false)) }
    val hasChanges = title.value != result.title || category.value != (result.category ?: "") ||
        tags.value != result.tags.joinToString(", ")
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            OutlinedTextField(title.value, { title.value = it }, Modifier.fillMaxWidth(), label = { Text(localized("Title")) }, singleLine = true)
            OutlinedTextField(category.value, { category.value = it }, Modifier.fillMaxWidth(), label = { Text(localized("Category")) }, singleLine = true)
            OutlinedTextField(tags.value, { tags.value = it }, Modifier.fillMaxWidth(), label = { Text(localized("Tags")) }, singleLine = true)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(localized("Share edits with the catalogue"), Modifier.weight(1f))
                Switch(share.value, { checked ->
                    share.value = checked
                    prefs.edit().putBoolean("share_preference", checked).apply()
                })
            }
            SearchResultDetailsPanel(result)
            Button(
                onClick = {
                    val tagList = ArrayList(tags.value.split(",").map { it.trim() }.filter { it.isNotEmpty() })
                    val edits = SearchAddEdits(title.value.trim().ifEmpty { result.title }, category.value.trim().ifEmpty { null }, tagList, share.value && hasChanges)
                    musicViewModel.download(result, edits)
                    onDismiss()
                },
                modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
            ) {
                Text(localized("Add and download"))
            }
        }
    }
}

/**
 * The details panel of one SearchResult (the composable form of the compiled SearchResultDetails
 * kind 0): header, divider, duration, size, a shortened MD5 and the status when there is one.
 */
@Composable
internal fun SearchResultDetailsPanel(result: SearchResult) {
    // Children are stacked with 12 dp between them inside 16 dp of padding.
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SectionHeader(localized("Details"))
        HorizontalDivider()
        // A null duration shows as zero; any other value is truncated by toLong, so 185.9 becomes 185.
        InfoRow(localized("Duration"), formatDuration((result.duration ?: 0.0).toLong()))
        InfoRow(localized("Size"), formatFileSize(result.fileSize ?: 0L))
        // Only the first 8 characters of the MD5 are shown, always followed by three dots.
        InfoRow(localized("MD5"), result.md5.take(8) + "...")
        result.status?.let { StatusLabel(it) }
    }
}

/** Clears the search field's focus, which also hides the keyboard, while the result list scrolls. */
internal class MainScreenContinuation(private val listState: LazyListState, private val focusManager: FocusManager) {
    fun run() {
        if (listState.isScrollInProgress) focusManager.clearFocus()
    }
}
