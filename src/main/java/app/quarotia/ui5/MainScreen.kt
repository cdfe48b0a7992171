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
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.changelog.PlayerComponents
import app.quarotia.services.InFlightSet
import app.quarotia.ui2.DispatchLambda
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.SearchViewModel

object MainScreen {
    val screenPadding = 8f

    @Composable
    fun Content(navController: x1.B_2) {
        val context = LocalContext.current
        val view = LocalView.current
        // remember keeps the same view model objects across recompositions, so getInstance and
        // getDownloadVm run only on first composition.
        val searchViewModel = remember { SearchViewModel.Companion.getInstance() }
        val musicViewModel = remember { MusicViewModel.Companion.getDownloadVm(context.applicationContext as Application) }

        val categoriesState = searchViewModel.categoriesFlow.collectAsState()
        val queryState = searchViewModel.queryFlow.collectAsState()
        val loadingState = searchViewModel.loadingFlow.collectAsState()
        val errorState = searchViewModel.errorFlow.collectAsState()
        val filtersState = searchViewModel.filtersFlow.collectAsState()
        val artistState = searchViewModel.artistFlow.collectAsState()
        val tagsState = searchViewModel.tagsFlow.collectAsState()
        val resultsState = searchViewModel.resultsFlow.collectAsState()
        val endReachedState = searchViewModel.endReachedFlow.collectAsState()
        val hasMoreState = searchViewModel.hasMoreFlow.collectAsState()
        val loadErrorState = searchViewModel.loadErrorFlow.collectAsState()
        val requestCounterState = searchViewModel.requestCounterFlow.collectAsState()
        val pageState = searchViewModel.pageFlow.collectAsState()
        val errorMessageState = musicViewModel.errorMessageFlow.collectAsState()
        val musicIndexState = musicViewModel.musicIndexCopy.collectAsState()
        val downloadManager = musicViewModel.downloadManager
        val pendingIdsState = downloadManager.inFlight.ids.collectAsState()
        // The paginator's value must be an InFlightSet for this cast to succeed during
        // composition.
        val cachedIdsState = (musicViewModel.paginator.value as InFlightSet).ids.collectAsState()
        val downloadProgressState = downloadManager.downloadProgress.collectAsState()
        val downloadErrorsState = downloadManager.downloadErrors.collectAsState()

        val appPrefs = PlayerComponents.localContentColorProvider
        val density = appPrefs.current
        val fontScale = density.f

        val scrollState = rememberCoroutineScope()
        val lifecycleOwner = x0.k0_2.g
        val lifecycle = lifecycleOwner.current
        val backDispatcherOwner = x0.k0_2.n
        val backDispatcher = backDispatcherOwner.current
        val currentThemeState = x0.k0_2.d
        val currentTheme = currentThemeState.current

        val scaffoldState = remember { c0.o_2() }
        val musicRepository = t.z_2.a(0)
        val settingsVmState = remember { mutableStateOf(null) }
        // The dismissedFlag initializer yields a MutableState holding false, which is why the cast
        // holds; rememberSaveable restores a saved value after recreation instead of calling it
        // again.
        val disponibleMusicButtonState = rememberSaveable(init = DefaultStateLambda.dismissedFlag) as MutableState<Boolean>
        val isPendingInstall = rememberSaveable(init = DefaultStateLambda.pinnedFlag) as MutableState<Boolean>

        // A search is explicit when an artist is chosen or at least one tag is selected; for
        // example, no artist with tags [rock] gives true.
        val isExplicitSearch = artistState.value != null || !tagsState.value.isEmpty()
        val filters = filtersState.value
        val availableCategories = filters?.categories ?: emptyList()
        val filters2 = filtersState.value
        val availableTags = filters2?.tags ?: emptyList()
        val currentSelectedTags = tagsState.value
        val selectedTagsList = C3.o_2.J0(currentSelectedTags)
        // Available tags that are not currently selected
        val unusedCollection = mutableListOf<String>().apply {
            val iterator = availableTags.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (!currentSelectedTags.contains(next as String)) {
                    add(next)
                }
            }
        }
        val unselectedTags = C3.o_2.H0(selectedTagsList, unusedCollection)
        // Filters are shown if any category exists or the tag list built above has entries; when
        // both are empty they are hidden.
        val displayFilters = !availableCategories.isEmpty() || !unselectedTags.isEmpty()

        val searchResults = resultsState.value
        val loadingStatus = loadingState.value
        val emptyResults = categoriesState.value
        // Four conditions must all hold: a result object exists, its query is non-empty or it has
        // filters, loading has finished, and there are no categories. For example, query "jazz",
        // not loading and empty categories gives true, while the same state during loading gives
        // false.
        val searchIsEmpty = searchResults != null && (searchResults.query.length != 0 || searchResults.hasFilters()) && !loadingStatus && emptyResults.isEmpty()

        // Keyed on Unit, this effect starts once when Content enters composition and is cancelled
        // when it leaves; it receives the search view model, scaffold state, back dispatcher and
        // dismissed flag.
        LaunchedEffect(Unit, SearchScreenContinuation(searchViewModel, scaffoldState, backDispatcher, disponibleMusicButtonState, null))

        val musicPlayBackSettings = musicRepository.i
        val musicActionsState = musicPlayBackSettings.b()
        // Keyed on the playback settings value, so the effect is cancelled and restarted each time
        // that value changes.
        LaunchedEffect(musicActionsState, MainScreenContinuation(musicRepository, lifecycle, null))

        // The launched activity's result goes to DispatchLambda with kind 11, together with the
        // coroutine scope, music view model and navigation controller.
        val searchFocusRequester = rememberLauncherForActivityResult(
            g.a_2(1),
            DispatchLambda(scrollState, musicViewModel, navController, 11)
        )

        // Both slots receive the same isPendingInstall state object, so a write from either one is
        // visible to the other.
        Scaffold(
            topBar = {
                SearchBarContent(
                    isExplicitSearch, scaffoldState, searchViewModel, navController,
                    musicViewModel, isPendingInstall, searchFocusRequester,
                    queryState, loadingState, lifecycle, currentTheme
                )
            }
        ) {
            SearchScreenContent(
                musicViewModel, isPendingInstall, searchViewModel, errorState,
                errorMessageState, downloadErrorsState, displayFilters,
                musicRepository, fontScale, categoriesState, searchIsEmpty,
                isExplicitSearch, loadingState, availableCategories, unselectedTags,
                endReachedState, artistState, tagsState, musicIndexState,
                cachedIdsState, pendingIdsState, downloadProgressState, context, lifecycle, navController, settingsVmState,
                hasMoreState, loadErrorState, requestCounterState,
                pageState, view
            )
        }
    }
}
