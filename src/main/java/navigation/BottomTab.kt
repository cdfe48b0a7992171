/*
 * The four tabs of the root bottom bar, each with the route it opens, the key of its label and its
 * icon. RouteScaffold maps every route of a tab's screens to its tab.
 */
package navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.QueueMusic
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

enum class BottomTab(val route: String, val label: String, val icon: ImageVector) {
    MUSIC("music_list", "Music", Icons.Filled.LibraryMusic),
    PLAYLIST("playlist", "Playlist", Icons.AutoMirrored.Filled.QueueMusic),
    HISTORY("history", "History", Icons.Filled.History),
    SCHEDULE("schedule", "Schedule", Icons.Filled.Schedule),
}
