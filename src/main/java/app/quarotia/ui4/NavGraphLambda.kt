/*
 * One function class serves two roles, chosen by kind: a callback that takes a tag string, and the
 * builder that registers every composable route (appDestinations below). Route
 * registration creates a DestinationLambda per route, and the music detail destination in turn
 * creates a kind 0 instance of this class when tagChips is set, so the two classes refer to each
 * other. Each branch casts its untyped input, so a value of the wrong type throws
 * ClassCastException.
 */
package app.quarotia.ui4

import androidx.navigation.NavController
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.quarotia.viewmodels.SearchViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/** Registers every route of the app on the NavHost's graph. */
fun NavGraphBuilder.appDestinations(navController: NavController) {
    NavGraphLambda(navController, 1).invoke(this)
}

/** Registers a route whose content is the given DestinationLambda. */
private fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: DestinationLambda,
) = composable(route, arguments) { content.Content(it) }

// kind 0: tag chip click, 1: builds the navigation graph, else: nothing
class NavGraphLambda(
    val navController: NavController,
    val kind: Int
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val tag = value as String
                // The search runs through the shared view model instance before the controller pops
                // back to the previous screen, and the callback always returns Unit.
                SearchViewModel.instance().searchByTag(tag)
                navController.popBackStack()
                return Unit
            }

            1 -> {
                val builder = value as NavGraphBuilder
                // Top-level routes take no arguments and map to kinds 5 to 8 of DestinationLambda;
                // the routes below use kinds 9 and 0 to 4.
                builder.composable("music_list", content = DestinationLambda(navController, 5))
                builder.composable("playlist", content = DestinationLambda(navController, 6))
                builder.composable("schedule", content = DestinationLambda(navController, 7))
                builder.composable("history", content = DestinationLambda(navController, 8))
                // musicId is required, while src, pos and tagChips are optional query arguments.
                // DestinationLambda reads their defaults "all", -1 and false as All, no position
                // and no tag callback.
                builder.composable(
                    "music_detail/{musicId}?src={src}&pos={pos}&tagChips={tagChips}",
                    arguments = listOf(
                        navArgument("musicId") { type = NavType.StringType },
                        navArgument("src") { defaultValue = "all" },
                        navArgument("pos") { defaultValue = -1 },
                        navArgument("tagChips") { defaultValue = false }
                    ),
                    content = DestinationLambda(navController, 9)
                )
                builder.composable(
                    "playlist_detail/{playlistId}",
                    arguments = listOf(
                        navArgument("playlistId") { type = NavType.StringType }
                    ),
                    content = DestinationLambda(navController, 0)
                )
                builder.composable(
                    "music_add",
                    content = DestinationLambda(navController, 1)
                )
                builder.composable(
                    "schedule_create",
                    content = DestinationLambda(navController, 2)
                )
                builder.composable(
                    "schedule_edit/{scheduleId}",
                    arguments = listOf(
                        navArgument("scheduleId") { type = NavType.StringType }
                    ),
                    content = DestinationLambda(navController, 3)
                )
                builder.composable(
                    "tag_detail/{tagName}",
                    arguments = listOf(
                        navArgument("tagName") { type = NavType.StringType }
                    ),
                    content = DestinationLambda(navController, 4)
                )
                return Unit
            }

            else -> return Unit
        }
    }
}
