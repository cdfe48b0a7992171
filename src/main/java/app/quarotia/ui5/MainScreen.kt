/*
 * Builds the main search screen. It obtains the search and music view models once and turns their
 * flows, and the download manager's flows, into Compose state. From the current filters, tags and
 * results it derives flags for explicit search, filter visibility and empty results, then starts
 * two effects. Everything goes to a Scaffold with a search top bar and a search body. Because
 * values are read from state during composition, any flow emission recomposes Content and
 * recomputes the derived flags.
 */
package app.quarotia.ui5

import android.app.Application
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavController
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.SearchViewModel
import app.quarotia.viewmodels.savingResultIds

object MainScreen {
    val screenPadding = 8f

    @Composable
    fun Content(navController: NavController) {
        val context = LocalContext.current
        // remember keeps the same view model objects across recompositions, so both instance
        // lookups run only on first composition.
        val searchViewModel = remember { SearchViewModel.instance() }
        val musicViewModel = remember { MusicViewModel.getInstance(context.applicationContext as Application) }

        val resultsState = searchViewModel.resultsFlow.collectAsState()
        val queryState = searchViewModel.queryFlow.collectAsState()
        val loadingState = searchViewModel.loadingFlow.collectAsState()
        val errorState = searchViewModel.errorFlow.collectAsState()
        val filtersState = searchViewModel.filtersFlow.collectAsState()
        val categoryState = searchViewModel.categoryFlow.collectAsState()
        val tagsState = searchViewModel.tagsFlow.collectAsState()
        val completedQueryState = searchViewModel.completedQueryFlow.collectAsState()
        val hasMoreState = searchViewModel.hasMoreFlow.collectAsState()
        val loadErrorState = searchViewModel.loadErrorFlow.collectAsState()
        val filterAreaState = searchViewModel.filterAreaFlow.collectAsState()
        val errorMessageState = musicViewModel.errorMessage.collectAsState()
        val musicIndexState = musicViewModel.musicIndex.collectAsState()
        val downloadManager = musicViewModel.downloadManager
        val pendingIdsState = downloadManager.inFlight.ids.collectAsState()
        // The set holds the ids of the search results being saved.
        val cachedIdsState = musicViewModel.savingResultIds.value.ids.collectAsState()
        val downloadProgressState = downloadManager.downloadProgress.collectAsState()
        val downloadErrorsState = downloadManager.downloadErrors.collectAsState()

        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        val clipboardManager = LocalClipboardManager.current

        val focusRequester = remember { FocusRequester() }
        val listState = rememberLazyListState()
        // rememberSaveable restores a saved value after recreation instead of starting from false
        // again, so the field is focused only on the screen's first opening.
        val searchFocusDone = rememberSaveable { mutableStateOf(false) }
        // Set by the top bar's "Import from Library", read by the content, which shows the dialog.
        val showLibraryImport = rememberSaveable { mutableStateOf(false) }

        // A search is explicit when an artist is chosen or at least one tag is selected; for
        // example, no artist with tags [rock] gives true.
        val isExplicitSearch = categoryState.value != null || !tagsState.value.isEmpty()
        val filters = filtersState.value
        val availableCategories = filters?.categories ?: emptyList()
        val availableTags = filters?.tags ?: emptyList()
        val currentSelectedTags = tagsState.value
        val selectedTagsList = currentSelectedTags.toList()
        // Available tags that are not currently selected
        val unselectedTags = mutableListOf<String>().apply {
            val iterator = availableTags.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (!currentSelectedTags.contains(next)) {
                    add(next)
                }
            }
        }
        val orderedTags = selectedTagsList + unselectedTags
        // Filters are shown if any category exists or the tag list built above has entries; when
        // both are empty they are hidden.
        val displayFilters = !availableCategories.isEmpty() || !orderedTags.isEmpty()

        val searchResults = completedQueryState.value
        val loadingStatus = loadingState.value
        val results = resultsState.value
        // Four conditions must all hold: a result object exists, its query is non-empty or it has
        // filters, loading has finished, and there are no categories. For example, query "jazz",
        // not loading and empty categories gives true, while the same state during loading gives
        // false.
        val searchIsEmpty = searchResults != null && (searchResults.query.length != 0 || searchResults.hasFilters()) && !loadingStatus && results.isEmpty()

        // Keyed on Unit, this effect starts once when Content enters composition and is cancelled
        // when it leaves; it receives the search view model, focus requester, keyboard and
        // dismissed flag.
        LaunchedEffect(Unit) {
            DelayedFlagResetContinuation(searchViewModel, focusRequester, keyboardController, searchFocusDone).run()
        }

        val isScrolling = listState.isScrollInProgress
        // Keyed on the list's scrolling, so the effect is cancelled and restarted each time that
        // value changes.
        LaunchedEffect(isScrolling) { MainScreenContinuation(listState, focusManager).run() }

        // The picked audio file is imported into the library, and the screen goes back to it.
        val filePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                musicViewModel.importLocalMusic(uri)
                navController.popBackStack()
            }
        }

        Scaffold(
            topBar = {
                SearchBarContent(
                    isExplicitSearch, focusRequester, searchViewModel, navController,
                    showLibraryImport, filePicker, queryState, loadingState, focusManager, clipboardManager
                )
            }
        ) { padding ->
            SearchScreenContent(
                padding, musicViewModel, searchViewModel, errorState,
                errorMessageState, downloadErrorsState, displayFilters,
                listState, resultsState, searchIsEmpty,
                isExplicitSearch, loadingState, availableCategories, orderedTags,
                categoryState, tagsState, musicIndexState,
                cachedIdsState, pendingIdsState, downloadProgressState, navController, showLibraryImport,
                hasMoreState, loadErrorState, filterAreaState
            )
        }
    }
}
