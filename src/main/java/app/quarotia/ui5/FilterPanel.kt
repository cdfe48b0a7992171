/*
 * Builds the search screen's Compose pieces: a query field row, a wrapping grid of category and
 * tag filter chips, progress and empty-state placeholders, and shared dimension constants.
 * SearchContent puts a one-line summary of the current selection above SearchResults, which lays
 * the chips out in a FlowRow held to three lines until expanded. These functions hold no state of
 * their own. Selection and expansion arrive as parameters, and taps go back to the caller through
 * the handlers. ThemeSection serves as the chip grid's expand and collapse toggle, so the caller
 * must flip isExpanded in onToggleExpanded for the grid to change.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.quarotia.i18n.localized

internal object FilterPanel {
  @OptIn(ExperimentalLayoutApi::class)
  @Composable
  fun SearchResults(
    categories: List<String>,
    tags: List<String>,
    isExpanded: Boolean,
    selectedCategory: String?,
    selectedTags: Set<String>,
    onToggleExpanded: () -> Unit,
    onCategoryClick: (String) -> Unit,
    onTagClick: (String) -> Unit
  ) {
    val colorScheme = MaterialTheme.colorScheme
    // Categories use the primary palette and tags the tertiary one, so the two kinds of chip look
    // different whether they are selected or not.
    val primaryChipColors = FilterChipDefaults.filterChipColors(
      containerColor = colorScheme.primaryContainer,
      labelColor = colorScheme.onPrimaryContainer,
      selectedContainerColor = colorScheme.primary,
      selectedLabelColor = colorScheme.onPrimary
    )
    val tertiaryChipColors = FilterChipDefaults.filterChipColors(
      containerColor = colorScheme.tertiaryContainer,
      labelColor = colorScheme.onTertiaryContainer,
      selectedContainerColor = colorScheme.tertiary,
      selectedLabelColor = colorScheme.onTertiary
    )
    // Collapsed to three lines; the collapse indicator appears from four lines on
    val overflow = FlowRowOverflow.expandOrCollapseIndicator(
      expandIndicator = { ThemeSection(expanded = false, onToggle = onToggleExpanded) },
      collapseIndicator = { ThemeSection(expanded = true, onToggle = onToggleExpanded) },
      minRowsToShowCollapse = 4
    )
    // isExpanded alone decides between the three-line cap with the expand arrow and the unbounded
    // layout. Nothing here stores it, so the chips only move when the caller passes a new value.
    FlowRow(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
      horizontalArrangement = Arrangement.spacedBy(6.dp),
      verticalArrangement = Arrangement.spacedBy(6.dp),
      maxLines = if (isExpanded) Int.MAX_VALUE else 3,
      overflow = overflow
    ) {
      // Categories come first and are single-select: a chip is on only when its text equals
      // selectedCategory exactly, and a tap passes that text to onCategoryClick.
      for (category in categories) {
        FilterChip(
          selected = category == selectedCategory,
          onClick = { onCategoryClick.invoke(category) },
          label = { Text(category) },
          colors = primaryChipColors
        )
      }
      // Tags follow the categories and are multi-select by set membership. A tap hands the tag's
      // own text to onTagClick and leaves selectedTags unchanged here.
      for (tag in tags) {
        FilterChip(
          selected = tag in selectedTags,
          onClick = { onTagClick.invoke(tag) },
          label = { Text(tag) },
          colors = tertiaryChipColors
        )
      }
    }
  }

  @Composable
  fun SearchContent(
    categories: List<String>,
    tags: List<String>,
    isExpanded: Boolean,
    selectedCategory: String?,
    selectedTags: Set<String>,
    onToggleExpanded: () -> Unit,
    onCategoryClick: (String) -> Unit,
    onTagClick: (String) -> Unit
  ) {
    Column {
      Surface(
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.surfaceVariant
      ) {
        // The category, when one is selected, is listed first, then the tags in the set's
        // iteration order. For example, category Rock with tags live and 80s gives "Rock, live, 80s".
        Text(text = (listOfNotNull(selectedCategory) + selectedTags).joinToString(", "))
      }
      SearchResults(
        categories = categories,
        tags = tags,
        isExpanded = isExpanded,
        selectedCategory = selectedCategory,
        selectedTags = selectedTags,
        onToggleExpanded = onToggleExpanded,
        onCategoryClick = onCategoryClick,
        onTagClick = onTagClick
      )
    }
  }

  @Composable
  fun SearchProgress(
    showRetry: Boolean,
    onRetry: () -> Unit
  ) {
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
      contentAlignment = Alignment.Center
    ) {
      // Exactly one of the two shows in the same centered box: the refresh button when showRetry
      // is true, otherwise the spinner.
      if (showRetry) {
        IconButton(onClick = onRetry) {
          Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
        }
      } else {
        CircularProgressIndicator()
      }
    }
  }

  @Composable
  fun SearchEmptyState(
    hasQuery: Boolean,
    hasFilters: Boolean,
    onClearFilters: () -> Unit,
    modifier: Modifier = Modifier
  ) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      Column(
        modifier = Modifier.padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // hasQuery picks the icon and the message together. After a query it shows a search-off
        // icon with "No results found"; before one it shows a plain search icon with the prompt.
        Icon(
          imageVector = if (hasQuery) Icons.Filled.SearchOff else Icons.Filled.Search,
          contentDescription = null,
          modifier = Modifier.size(SearchIconSize),
          tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
          text = if (hasQuery) localized("No results found") else localized("Search for music or paste a URL"),
          color = MaterialTheme.colorScheme.onSurfaceVariant,
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.bodyLarge
        )
        // The clear button depends only on hasFilters, so it can appear under either message.
        if (hasFilters) {
          Spacer(modifier = Modifier.height(12.dp))
          TextButton(onClick = onClearFilters) {
            Text(localized("Clear filters"))
          }
        }
      }
    }
  }

  @Composable
  fun LoadingIndicator(
    modifier: Modifier = Modifier
  ) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
      CircularProgressIndicator()
    }
  }

  @Composable
  fun SearchField(
    query: String,
    hasResults: Boolean,
    isCollapsed: Boolean,
    focusRequester: FocusRequester,
    onQueryChange: (String) -> Unit,
    onClear: (() -> Unit)?,
    onSubmit: (() -> Unit)?,
    trailingContent: (@Composable () -> Unit)?
  ) {
    val colorScheme = MaterialTheme.colorScheme
    Surface(
      modifier = Modifier.fillMaxWidth(),
      color = colorScheme.surfaceVariant
    ) {
      // The focus requester is attached to the whole row, so requesting focus through it targets
      // this row rather than the TextField alone.
      Row(
        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // Every keystroke goes straight to onQueryChange. The field shows only the query passed
        // in, so edits appear only after the caller feeds the new text back.
        TextField(
          value = query,
          onValueChange = { onQueryChange.invoke(it) },
          modifier = Modifier.weight(1f),
          singleLine = true,
          placeholder = { Text(localized("Search")) }
        )

        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
        // Optional caller content goes after the search icon and before the end spacer. With null,
        // the row holds only the field and the icon.
        if (trailingContent != null) {
          trailingContent.invoke()
        }

        Spacer(modifier = Modifier.width(BorderWidth))
      }
    }
  }

  @Composable
  fun ThemeSection(
    expanded: Boolean,
    onToggle: () -> Unit
  ) {
    // The arrow points up when expanded (a tap collapses) and down when collapsed. The button's
    // square size comes from ButtonHeight, 28.dp.
    IconButton(onClick = onToggle, modifier = Modifier.size(ButtonHeight)) {
      Icon(
        imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
        contentDescription = null
      )
    }
  }

  val TinySpacing = 4.dp
  val SmallSpacing = 10.dp
  /**
   * DefaultSpacing is an alias of SmallSpacing, so both are 10.dp and change together.
   */
  val DefaultSpacing = SmallSpacing
  val MediumSpacing = 20.dp
  val LargeSpacing = 36.dp
  val ButtonHeight = 28.dp
  val BorderWidth = 1.dp
  val SearchIconSize = 64.dp
  val EmptyStateHeight = 44.dp
}
