/*
 * Compose UI for a search screen that draws its data from a shared SearchViewModel and
 * MusicViewModel, plus smaller composables for the empty state, the category and tag chips, a
 * result's edit sheet and a single result row. SearchScreen collects the flows it needs once, at
 * the top, and hands the resulting State objects and its remembered UI state to the top bar and
 * SearchScreenContent inside a Scaffold. The smaller composables receive values and callbacks and
 * report clicks back through lambdas. Of those, SearchResultItem alone holds editable local state,
 * seeded from the SearchResult it is given.
 */
package app.quarotia.ui2

import app.quarotia.i18n.localized
import android.app.Application
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.DownloadDone
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.quarotia.models.SearchResult
import app.quarotia.services.PlayerService
import util.formatFileSize
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.SearchViewModel

/**
 * Top-level screen. It resolves both view models from the application context, turns their flows
 * into Compose State, and passes the State holders down rather than their current values.
 */
@Composable
fun SearchScreen(navController: NavController) {
    val context = LocalContext.current
    // getInstance takes the Application, not the Activity context, and remember stops the lookup
    // from repeating on every recomposition.
    val vm = remember { SearchViewModel.getInstance(context.applicationContext as Application) }
    val viewModel = remember { MusicViewModel.getInstance(context.applicationContext as Application) }
    // Each collectAsState subscribes while this composable is in composition and triggers a
    // recomposition whenever its flow emits.
    val results = vm.results.collectAsState()
    val query = vm.query.collectAsState()
    val isLoading = vm.isLoading.collectAsState()
    val error = vm.error.collectAsState()
    val downloads = viewModel.downloads.collectAsState()
    val filters = vm.filters.collectAsState()
    // Filters only count as active when at least one category or tag is selected
    val activeFilters = filters.value
    // A null filter set counts as inactive, and so does one whose category and tag lists are both
    // empty; a single tag with no categories is enough to make it active.
    val hasActiveFilters = activeFilters != null &&
        (activeFilters.categories.isNotEmpty() || activeFilters.tags.isNotEmpty())
    val categories = vm.categories.collectAsState()
    val tags = vm.tags.collectAsState()
    val selectedCategory = vm.selectedCategory.collectAsState()
    val selectedTags = vm.selectedTags.collectAsState()
    val library = viewModel.library.collectAsState()

    // Remembered without a key, so the service is looked up once when the screen enters
    // composition, and a service that appears later is not seen until the screen is composed
    // again.
    val playerService = remember { PlayerService.getInstance() }
    // Without a running player service there is no current track to observe
    val currentTrackState = playerService?.currentMusic?.collectAsState()
        ?: remember { mutableStateOf(null) }

    val scope = rememberCoroutineScope()
    // Remembered so the same FocusRequester survives recompositions; a fresh instance on each pass
    // would drop any attachment made with the previous one.
    val dispatcher = remember { FocusRequester() }
    // Starts with no hovered result, and isActive starts as true; both are passed down as
    // MutableState, so children can write to them.
    val hoveredItem = remember { mutableStateOf<SearchResult?>(null) }
    val isActive = remember { mutableStateOf(true) }
    // GetContent opens the system content picker, and its callback gets a null uri if the user
    // backs out. The uri goes to handlePickedFile in either case, along with the scope, the music
    // view model and the NavController.
    val callbacks = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        handlePickedFile(uri, scope, viewModel, navController)
    }

    // Scaffold computes the inner padding for the top bar, and that padding is forwarded so the
    // content can avoid being drawn under it.
    Scaffold(
        topBar = { SearchTopBar(navController = navController, launcher = callbacks) },
        content = { padding ->
            SearchScreenContent(
                padding = padding,
                vm = vm,
                viewModel = viewModel,
                error = error,
                downloads = downloads,
                hasActiveFilters = hasActiveFilters,
                results = results,
                isLoading = isLoading,
                query = query,
                categories = categories,
                tags = tags,
                currentTrackState = currentTrackState,
                filters = filters,
                isActive = isActive,
                library = library,
                context = context,
                hoveredItem = hoveredItem,
                selectedCategory = selectedCategory,
                selectedTags = selectedTags,
                dispatcher = dispatcher,
                scope = scope
            )
        }
    )
}

/**
 * Centered placeholder for an empty list. hasResults true gives the SearchOff icon with "No
 * results found", and false gives the Search icon with "No Results" plus a hint line.
 */
@Composable
fun SearchEmptyState(hasResults: Boolean, showSheet: Boolean, onCreateAction: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // hasResults selects both this icon and the message below, so the two always change
            // together.
            val icon = if (hasResults) Icons.Filled.SearchOff else Icons.Filled.Search
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )

            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = if (hasResults) localized("No results found") else localized("No Results"),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge
            )
            // The hint line is added only in the false case, which makes the column taller and
            // shifts where it sits when centered.
            if (!hasResults) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = localized("Search for music or paste a URL"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // This depends on showSheet alone, so the button that calls onCreateAction can appear
            // under either message.
            if (showSheet) {
                Spacer(modifier = Modifier.height(12.dp))
                TextButton(onClick = onCreateAction) {
                    Text(localized("Clear filters"))
                }
            }
        }
    }
}

/**
 * Builds two groups of FilterChips in one wrapping row, queuedFiles first and downloads after. A
 * click only hands the chip text back to the caller, and selection comes from the parameters, so a
 * chip's look changes only when the caller passes new values.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchResultSections(
    queuedFiles: List<String>,
    downloads: List<String>,
    searchQuery: String,
    tags: List<String>,
    viewModel: (String) -> Unit,
    lifecycleOwner: (String) -> Unit
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // A chip here is selected when its text equals searchQuery.
        queuedFiles.forEach { category ->
            FilterChip(
                selected = category == searchQuery,
                onClick = { viewModel(category) },
                label = { Text(category) }
            )
        }
        // A chip here is selected when its text is in tags, so several can be selected at once;
        // each check is a linear scan of that list.
        downloads.forEach { tag ->
            FilterChip(
                selected = tag in tags,
                onClick = { lifecycleOwner(tag) },
                label = { Text(tag) }
            )
        }
    }
}

/**
 * Bottom sheet for editing one result. Title, category and tags are copied into local state, with
 * a null category becoming an empty string and tags joined by comma and space; for example, tags
 * rock and live become "rock, live". Both dismissing the sheet and the content's onDismiss call
 * lifecycleOwner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchResultItem(file: SearchResult, viewModel: SearchViewModel, lifecycleOwner: () -> Unit) {
    val context = LocalContext.current
    val onRetry = rememberCoroutineScope()
    val filterText = remember { mutableStateOf(file.title) }
    val searchQuery = remember { mutableStateOf(file.category ?: "") }
    val videoUrl = remember { mutableStateOf(file.tags.joinToString(", ")) }
    // Read once from the app-private preferences file (mode 0 is MODE_PRIVATE) with false as the
    // default; later writes to the flag are not seen while this state stays remembered.
    val forwarding = remember { mutableStateOf(context.getSharedPreferences("quarotia_prefs", 0).getBoolean("share_preference", false)) }
    // Recomputed only when one of the three edited values changes, and always compared with the
    // original result, so an edit that is typed and then undone leaves hasChanges false. A null
    // category compared with an empty field also counts as unchanged.
    val hasChanges = remember(filterText.value, searchQuery.value, videoUrl.value) {
        filterText.value != file.title ||
        searchQuery.value != (file.category ?: "") ||
        videoUrl.value != file.tags.joinToString(", ")
    }

    ModalBottomSheet(
        onDismissRequest = lifecycleOwner,
        containerColor = MaterialTheme.colorScheme.surface
    ) {
        SearchResultEditContent(
            onDismiss = lifecycleOwner,
            scope = onRetry,
            tags = videoUrl,
            viewModel = viewModel,
            result = file,
            hasChanges = hasChanges,
            title = filterText,
            category = searchQuery,
            shareEnabled = forwarding,
            context = context
        )
    }
}

/**
 * One result row. isFiltered switches the row to a dimmed, compact form: 60% alpha, a smaller
 * title style, tighter spacing and the DownloadDone and Check icons. It also disables both the
 * icon button and the text column, so neither onImageClick nor onFilter can fire.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchResultContent(file: SearchResult, isFiltered: Boolean, onImageClick: () -> Unit, onFilter: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .alpha(if (isFiltered) 0.6f else 1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = onImageClick,
            modifier = Modifier.size(40.dp),
            enabled = !isFiltered
        ) {
            Icon(
                imageVector = if (isFiltered) Icons.Filled.DownloadDone else Icons.Filled.Download,
                contentDescription = null
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        Column(
            modifier = Modifier
                .weight(1f)
                .clickable(enabled = !isFiltered) { onFilter() }
        ) {
            val titleColor = if (isFiltered)
                MaterialTheme.colorScheme.onSurfaceVariant
            else MaterialTheme.colorScheme.onSurface
            val titleStyle = if (isFiltered)
                MaterialTheme.typography.bodyMedium
            else
                MaterialTheme.typography.bodyLarge

            Text(
                file.title, color = titleColor, style = titleStyle,
                maxLines = 1, overflow = TextOverflow.Ellipsis
            )

            Spacer(modifier = Modifier.height(if (isFiltered) 2.dp else 4.dp))

            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(if (isFiltered) 4.dp else 6.dp),
                verticalArrangement = Arrangement.spacedBy(if (isFiltered) 2.dp else 4.dp)
            ) {
                // A null category is skipped, so the row can show tags alone.
                file.category?.let {
                    Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                }
                file.tags.forEach { tag ->
                    Text(tag, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                }
            }

            Spacer(modifier = Modifier.height(if (isFiltered) 2.dp else 4.dp))

            Row(
                horizontalArrangement = Arrangement.spacedBy(if (isFiltered) 6.dp else 8.dp)
            ) {
                val duration = file.duration
                if (duration != null) {
                    // Goes through Double and is truncated toward zero, so fractional seconds are
                    // dropped; 185.9 becomes 185.
                    val totalSeconds = duration.toDouble().toLong()
                    val h = totalSeconds / 3600
                    val m = (totalSeconds % 3600) / 60
                    val s = totalSeconds % 60
                    // Hours appear only when nonzero: 3725 gives h=1, m=2, s=5 and "1:02:05",
                    // while 185 gives "3:05". Minutes are zero-padded only in the hour form.
                    val dur = if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
                    Text(dur, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                }

                // The bullet is drawn only when both duration and size are present, so a lone
                // value has no stray separator.
                if (file.duration != null && file.size != null) {
                    Text("•", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                }

                val size = file.size
                if (size != null) {
                    // Size is converted to Long before it is passed to formatFileSize.
                    Text(
                        formatFileSize(size.toLong()),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }

        Spacer(modifier = Modifier.width(8.dp))
        // The trailing icon uses the same isFiltered switch: a small Check on filtered rows and a
        // larger ChevronRight on the rest.
        val check = if (isFiltered) Icons.Filled.Check else Icons.Filled.ChevronRight
        Icon(
            check,
            contentDescription = null,
            modifier = Modifier.size(if (isFiltered) 16.dp else 20.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
