/*
 * The items of the root bottom bar, one per BottomTab. The tab of the current route is selected.
 * Tapping it on one of its sub-screens goes back to the tab's own screen; tapping any other tab,
 * or the selected tab on its own screen, navigates to the tab's route with the stack popped to
 * "music_list" (inclusive), as a single top that restores the tab's saved state.
 */
package app.quarotia.ui4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.quarotia.i18n.localized
import navigation.BottomTab
import app.quarotia.viewmodels.TagsViewModel

/**
 * colorProvider is the tab of the current route, or null on a route of no tab. tagRepo is handed
 * on by RouteScaffold, which creates it with the bar; the items do not read it.
 */
@Composable
fun RowScope.BottomBarItems(
    colorProvider: BottomTab?,
    schemeColors: NavigationBarItemColors,
    currentRoute: String?,
    tagRepo: TagsViewModel,
    navController: NavHostController,
) {
    for (tab in BottomTab.entries) {
        val selected = tab == colorProvider
        NavigationBarItem(
            selected = selected,
            onClick = {
                if (selected && currentRoute != tab.route) {
                    navController.popBackStack(tab.route, inclusive = false)
                } else {
                    navController.navigate(tab.route) { NavArgBuilder.tabNavOptions(this) }
                }
            },
            icon = { Icon(tab.icon, contentDescription = null) },
            label = { Text(localized(tab.label)) },
            colors = schemeColors,
        )
    }
}
