/*
 * The parts of the online search screen (MainScreen.Content): the search bar with back, paste or
 * clear, and import from the device; the result list with the filter chips, errors, one row per
 * result (SearchResultItemContent) and the next page loaded when its end comes into view
 * (QueueRefresher); and the sheet where a result is edited before it is saved to the library
 * (SearchResultSheetLambda with the items below).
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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material.icons.filled.UploadFile
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.quarotia.i18n.localized
import app.quarotia.models.SearchResult
import app.quarotia.services.LibraryImportResult
import app.quarotia.viewmodels.MusicLookup
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.SearchAddEdits
import app.quarotia.viewmodels.SearchHelper
import app.quarotia.viewmodels.SearchViewModel
import app.quarotia.viewmodels.download
import kotlinx.coroutines.CoroutineScope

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
    addingIdsState: State<Set<String>>,
    pendingIdsState: State<Set<String>>,
    downloadProgressState: State<Map<String, Float>>,
    navController: NavController,
    libraryImportState: MutableState<Boolean>,
    hasMoreState: State<Boolean>,
    loadErrorState: State<Boolean>,
    filterAreaState: State<Boolean>,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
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
        // One row per result, keyed by its server id; its download state comes from the library
        // lookup, the results being added and the download manager.
        val rowContent = SearchResultItemContent(
            results, musicIndexState, addingIdsState, pendingIdsState, downloadProgressState,
            downloadErrorsState, context, musicViewModel, focusManager, navController, sheetResult
        )
        items(
            results.size,
            key = { index -> results[index].id },
        ) { index -> rowContent(this, index) }
        if (hasMoreState.value && results.isNotEmpty()) {
            item(key = "more") {
                FilterPanel.SearchProgress(loadErrorState.value, searchViewModel::retryLoadMore)
                // The next page is asked for once the end of the list comes into view.
                LaunchedEffect(results.size, QueueRefresher(searchViewModel, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
    sheetResult.value?.let { result ->
        SearchResultSheet(result, musicViewModel, searchViewModel) { sheetResult.value = null }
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
 * Edits a result's title, category and tags before saving it (SearchResultSheetLambda); with share
 * on, the edited values are also sent to the server. A tapped tag closes the sheet and searches by
 * that tag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SearchResultSheet(
    result: SearchResult,
    musicViewModel: MusicViewModel,
    searchViewModel: SearchViewModel,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // A null category is edited as an empty string, and tags as one ", "-joined string.
    val initial = remember { MusicEditFields(result.title, result.category ?: "", result.tags.joinToString(", ")) }
    val title = remember { mutableStateOf(initial.title) }
    val category = remember { mutableStateOf(initial.category) }
    val tags = remember { mutableStateOf(initial.tags) }
    val prefs = remember { context.getSharedPreferences("quarotia_prefs", Context.MODE_PRIVATE) }
    val share = remember { mutableStateOf(prefs.getBoolean("share_preference", false)) }
    val hasChanges = initial != MusicEditFields(title.value, category.value, tags.value)
    val content = SearchResultSheetLambda(
        result, onDismiss, { edits -> musicViewModel.download(result, edits) },
        title, category, tags, hasChanges, share,
        { tag ->
            onDismiss()
            searchViewModel.searchByTag(tag)
        },
    )
    ModalBottomSheet(onDismissRequest = onDismiss) { content(this) }
}

/**
 * The sheet's header: its title, close, and save, which adds the result with the edited values
 * and starts its download. Saving needs a title.
 */
internal fun SearchSheetActionsItem(
    onDismiss: () -> Any?,
    onSave: (SearchAddEdits) -> Unit,
    title: MutableState<String>,
    category: MutableState<String>,
    tags: MutableState<String>,
    hasChanges: Boolean,
    share: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") unused: Int,
): @Composable LazyItemScope.() -> Unit = {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(localized("Add Music"), style = MaterialTheme.typography.headlineSmall)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            IconButton(onClick = { onDismiss() }) {
                Icon(Icons.Default.Close, contentDescription = localized("Cancel"))
            }
            IconButton(
                onClick = {
                    // Sharing sends only edited values, so without changes nothing is shared.
                    val edits = SearchAddEdits(title.value.trim(), category.value.trim().ifEmpty { null }, tagListOf(tags.value), share.value && hasChanges)
                    onSave(edits)
                    onDismiss()
                },
                enabled = title.value.isNotBlank(),
            ) {
                Icon(Icons.Default.Check, contentDescription = localized("Add and download"))
            }
        }
    }
}

/** The sheet's fields: title, category, tags, and the share switch, which needs changes to share. */
internal fun SearchSheetOptionsItem(
    title: MutableState<String>,
    category: MutableState<String>,
    tags: MutableState<String>,
    hasChanges: Boolean,
    share: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TextField(title.value, { title.value = it }, Modifier.fillMaxWidth(), label = { Text(localized("Title")) })
        TextField(category.value, { category.value = it }, Modifier.fillMaxWidth(), label = { Text(localized("Category")) })
        TextField(tags.value, { tags.value = it }, Modifier.fillMaxWidth(), label = { Text(localized("Tags")) })
        // The choice is remembered for the next sheet.
        ActionButtons(share.value, hasChanges, false) { checked ->
            share.value = checked
            val prefs = context.getSharedPreferences("quarotia_prefs", Context.MODE_PRIVATE)
            prefs.edit().putBoolean("share_preference", checked).apply()
        }
    }
}

/** The details of a result (SearchResultDetails) on a panel, the sheet's last item. */
@Composable
internal fun SearchResultItem(result: SearchResult) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
    ) {
        SearchResultDetails(result)()
    }
}

/** Clears the search field's focus, which also hides the keyboard, while the result list scrolls. */
internal class MainScreenContinuation(private val listState: LazyListState, private val focusManager: FocusManager) {
    fun run() {
        if (listState.isScrollInProgress) focusManager.clearFocus()
    }
}
