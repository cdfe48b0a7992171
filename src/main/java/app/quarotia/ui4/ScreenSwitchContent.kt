/*
 * Picks one composable for a page index and binds it to the given NavController. Indices 0 to 10
 * each map to a fixed screen or icon button. Any other value, whether negative or above 10, falls
 * through to the last icon button. Icon buttons run DeepLinkNavAction with a fixed number when
 * tapped, while screens receive the controller and navigate on their own.
 */
package app.quarotia.ui4

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.quarotia.ui5.DeepLinkNavAction
import app.quarotia.ui5.FooterSlot
import app.quarotia.ui5.HistoryScreen
import app.quarotia.ui5.IconSizeTokens
import app.quarotia.ui5.LibraryScreen
import app.quarotia.ui5.MainScreen
import app.quarotia.ui5.MusicNotFoundState
import app.quarotia.ui5.PlaylistNotFound
import app.quarotia.ui5.PlaylistsScreen
import app.quarotia.ui5.ProfileKeys
import app.quarotia.ui5.ScheduleScreen
import app.quarotia.ui5.TagKeys

// Content for the given page, bound to the host controller
@Composable
fun ScreenSwitchContent(page: Int, host: NavController) {
    when (page) {
        // Page 0 is the only page given a modifier, and that modifier fills all the available
        // space.
        0 -> ScreenContainer(host, Modifier.fillMaxSize())
        1 -> HistoryScreen(host)
        // Example: page 2 shows IconSizeTokens' content, and tapping it runs
        // DeepLinkNavAction(host, 0).
        2 -> IconButton(onClick = app.quarotia.ui5.DeepLinkNavAction(host, 0), content = IconSizeTokens.content)
        3 -> MainScreen(host)
        4 -> app.quarotia.ui5.MusicNotFoundState(host)
        5 -> app.quarotia.ui5.LibraryScreen(host)
        6 -> IconButton(onClick = app.quarotia.ui5.DeepLinkNavAction(host, 4), content = ProfileKeys.content)
        7 -> app.quarotia.ui5.PlaylistNotFound(host)
        8 -> app.quarotia.ui5.PlaylistsScreen(host)
        9 -> IconButton(onClick = app.quarotia.ui5.DeepLinkNavAction(host, 6), content = TagKeys.content)
        10 -> app.quarotia.ui5.ScheduleScreen(host)
        else -> IconButton(onClick = app.quarotia.ui5.DeepLinkNavAction(host, 9), content = FooterSlot.content)
    }
}
