/*
 * Supplies the composable body for every navigation destination. The graph builder creates one
 * instance per route with a fixed kind, and Content reads that route's arguments from the back
 * stack entry and calls the matching screen with the shared controller. Routes with a required
 * argument compose nothing when that argument is missing.
 */
package app.quarotia.ui4

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.quarotia.ui2.LibraryComponents.PlaylistsScreen
import app.quarotia.ui2.TagDetailScreen
import app.quarotia.ui5.HistoryScreen
import app.quarotia.ui5.LibraryScreen
import app.quarotia.ui5.MainScreen
import app.quarotia.ui5.MusicDetailScreen
import app.quarotia.ui5.PlaylistScreen
import app.quarotia.ui5.QueueSource
import app.quarotia.ui5.ScheduleEditorScreen
import app.quarotia.ui5.ScheduleScreen
import app.quarotia.ui5.Tag

// Content of each navigation destination, picked by kind.
class DestinationLambda(
    val navController: NavController,
    val kind: Int
) {
    @Composable
    fun Content(entry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                val id = entry.arguments
                    ?.getString("playlistId")
                if (id != null) PlaylistScreen(id, navController)
            }

            1 -> {
                // The online search screen, where music is added to the library.
                MainScreen.Content(navController)
            }

            2 -> {
                // Kind 2 opens the editor with a null id, while kind 3 below passes the scheduleId
                // taken from the route.
                ScheduleEditorScreen(null, navController)
            }

            3 -> {
                val id = entry.arguments
                    ?.getString("scheduleId")
                if (id != null) ScheduleEditorScreen(id, navController)
            }

            4 -> {
                val tag = entry.arguments
                    ?.getString("tagName")
                    ?.let {
                        // Only values that carry the prefix pass: "tag:rock" gives "rock", while
                        // plain "rock" yields null and nothing is composed.
                        it.takeIf { it.startsWith("tag:") }
                            ?.removePrefix("tag:")
                    }
                if (tag != null) TagDetailScreen(tag, navController)
            }

            5 -> {
                LibraryScreen(navController)
            }

            6 -> {
                PlaylistsScreen(navController)
            }

            7 -> {
                ScheduleScreen(navController)
            }

            8 -> {
                HistoryScreen(navController)
            }

            else -> {
                // Reached by kind 9, the music detail route: musicId is required, and the other
                // arguments fall back to their defaults.
                val id = entry.arguments
                    ?.getString("musicId")
                // A pos of -1, the route default, becomes null. A tagChips value of true passes a
                // kind 0 NavGraphLambda as a callback that runs a tag search, and false passes
                // null.
                if (id != null) MusicDetailScreen(
                    id,
                    navController,
                    entry.arguments?.getString("src")
                        ?.let { s ->
                            when {
                                // The src prefix picks the queue: "playlist:42" gives
                                // PlaylistSource("42"), "tag:jazz" gives Tag("jazz"), and the
                                // default "all" or any other text gives All.
                                s.startsWith("playlist:") -> QueueSource.PlaylistSource(
                                    s.removePrefix(
                                        "playlist:"
                                    )
                                )

                                s.startsWith("tag:") -> Tag(
                                    s.removePrefix(
                                        "tag:"
                                    )
                                )

                                else -> QueueSource.All
                            }
                        } ?: QueueSource.All,
                    entry.arguments?.getInt("pos", -1)
                        ?.takeIf { it >= 0 },
                    entry.arguments
                        ?.getBoolean("tagChips", false)
                        ?.takeIf { it }
                        ?.let { NavGraphLambda(navController, 0) },
                )
            }
        }
    }
}
