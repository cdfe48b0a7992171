/*
 * Renders one lazy-list item for the theme setting: a header row with an optional app title, the
 * current theme as a selectable option, and a divider. The option's dark flag comes from
 * themeMode, falling back to isDarkDefault. A tap calls SettingsOpen with appContext.
 */
package app.quarotia.ui5

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.ThemeSettingItem(
  isDarkDefault: Boolean,
  showAppTitle: Boolean,
  themeName: MutableState<String?>,
  themeMode: MutableState<String?>,
  appContext: Context
) {
  Row(
    modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(TitleSpacing),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = localizedString("Theme"),
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      style = MaterialTheme.typography.bodyMedium
    )
    if (showAppTitle) {
      AppTitle()
    }
  }
  // Reading both states here makes this item recompose when either value changes.
  val currentTheme = themeName.value
  val currentMode = themeMode.value
  // Only the exact strings "light" and "dark" override the default; null or any other mode, e.g.
  // "auto", uses isDarkDefault.
  val isDarkTheme = if (currentMode == "light") false else if (currentMode == "dark") true else isDarkDefault
  SelectableOption(
    title = currentTheme,
    isDark = isDarkTheme,
    onClick = { SettingsOpen(appContext) },
    modifier = Modifier.padding(bottom = 12.dp)
  )
  HorizontalDivider()
}
