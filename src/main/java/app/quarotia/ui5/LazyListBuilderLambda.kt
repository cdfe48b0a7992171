/*
 * Builds the settings list inside a LazyListScope. Fixed items from SettingsListItems sit between
 * composable lambdas, and each lambda gets only the states it reads or writes. Items are added in
 * display order, so moving a call moves its row on screen. Only the queue item is conditional, and
 * every other row is added on each pass.
 */
package app.quarotia.ui5

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.changelog.AppUpdateHost
import app.quarotia.ui2.AppearanceComposableLambda
import app.quarotia.ui2.ComposeContentLambda
import app.ui.ScreenLambda
import app.ui.StateComposableLambda

private class LazyListBuilderLambda(
    private val showHeader: Boolean,
    private val headerState: MutableState<Boolean>,
    private val context: Context,
    private val showQueue: Boolean,
    private val showLyrics: Boolean,
    private val selectedState: MutableState<Set<Any>>,
    private val onBack: () -> Unit,
    private val titleState: MutableState<String>,
    private val artistState: MutableState<String>,
    private val favoritesState: MutableState<Set<Any>>,
    private val expandedState: MutableState<Boolean>,
    private val queueListState: MutableState<List<Any>>,
    private val playlistState: MutableState<List<Any>>,
    private val recentState: MutableState<List<Any>>,
    private val sheetState: AppUpdateHost,
    private val volumeState: MutableState<Float>,
    private val errorState: MutableState<String?>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = SettingsListItems.topItem)
        lazyListScope.item(content = AppearanceComposableLambda(showHeader, headerState, context))
        // headerState is shared with the appearance item above, so both rows read and write the
        // same flag.
        lazyListScope.item(content = ThemeSettingItem(showQueue, showLyrics, selectedState, headerState, context))
        lazyListScope.item(content = SettingsListItems.afterThemeItem)
        lazyListScope.item(content = ComposeContentLambda(onBack, titleState, artistState, 13))
        lazyListScope.item(content = SettingsListItems.afterNavigationItem)
        val empty = favoritesState.value.isEmpty()
        // The queue row shows when favorites are non-empty or the section is expanded. For
        // example, an empty set with expandedState true still shows it, while empty and collapsed
        // hides it.
        if (!empty || expandedState.value) {
            lazyListScope.item(content = ItemContentLambda(queueListState, expandedState, 1))
        }
        lazyListScope.item(content = SettingsItemContent(playlistState, 12))
        lazyListScope.item(content = SettingsListItems.beforeScreenItem)
        lazyListScope.item(content = ScreenLambda(context, 12))
        lazyListScope.item(content = SettingsItemContent(recentState, 13))
        // sheetState and volumeState go into one item, so that row sees both.
        lazyListScope.item(content = StateComposableLambda(sheetState, volumeState, 9))
        lazyListScope.item(content = SettingsItemContent(errorState, 14))
        lazyListScope.item(content = SettingsListItems.bottomItem)
    }
}
