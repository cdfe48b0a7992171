/*
 * Taps through the playlist tab, a playlist's screen with its edit sheet, a tag's screen and the
 * history tab as Compose UI tests under Robolectric. showTabs hosts the real screens in a NavHost
 * under their routes, but the music detail route is replaced by a Text that prints the track id
 * and the optional source and position it was opened with. This lets a test check where a tap led.
 * Before each test the singletons are reset and one track titled "Alpha" and tagged "rock" is
 * added to storage. Outcomes are checked both on screen and by reading storage.
 */
package app.quarotia.playlists

import android.app.Application
import androidx.compose.material3.Text
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.compose.rememberNavController
import app.quarotia.appContext
import app.quarotia.models.HistoryItemType
import app.quarotia.models.Playlist
import app.quarotia.wavTrack
import app.quarotia.resetSingletons
import app.quarotia.services.DownloadManager
import app.quarotia.services.StorageManager
import app.quarotia.services.UpgradeManager
import app.quarotia.ui2.LibraryComponents.PlaylistsScreen
import app.quarotia.ui2.TagDetailScreen
import app.quarotia.ui5.HistoryScreen
import app.quarotia.ui5.PlaylistScreen
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.PlaylistViewModel
import app.quarotia.viewmodels.PlaylistViewModel2
import app.quarotia.viewmodels.TagsViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The playlist tab, a playlist's screen and its edit sheet, a tag's screen and the history tab, by tapping. */
@RunWith(RobolectricTestRunner::class)
class PlaylistScreensTest {
    @get:Rule
    val compose = createComposeRule()
    private val context = appContext()
    private val storage get() = StorageManager.getInstance(context)
    /**
     * Lazy, so the track is first built in setUp after the singletons are reset, not when the test
     * class is constructed.
     */
    private val track by lazy { wavTrack(context, 'a', 1.0, "Alpha").copy(tags = listOf("rock")) }

    @Before
    fun setUp() {
        resetSingletons(StorageManager::class.java, UpgradeManager::class.java, DownloadManager::class.java,
            MusicViewModel::class.java, PlaylistViewModel2::class.java, PlaylistViewModel::class.java, TagsViewModel::class.java)
        storage.addMusic(track)
    }

    /**
     * Assigned inside the composition by showTabs, so it exists only after showTabs has run.
     */
    private lateinit var nav: NavHostController

    private fun showTabs(start: String) = compose.setContent {
        nav = rememberNavController()
        NavHost(nav, start) {
            composable("playlist") { PlaylistsScreen(nav) }
            composable("history") { HistoryScreen(nav) }
            composable("playlist_detail/{playlistId}") { PlaylistScreen(it.arguments?.getString("playlistId")!!, nav) }
            // The tag route's argument may carry a "tag:" prefix, and the screen is given the bare
            // name, for example "rock" from "tag:rock".
            composable("tag_detail/{tagName}") { TagDetailScreen(it.arguments?.getString("tagName")!!.removePrefix("tag:"), nav) }
            // src and pos are optional query arguments that default to null, so a route without
            // them still matches.
            composable("music_detail/{musicId}?src={src}&pos={pos}", listOf(
                navArgument("src") { nullable = true; defaultValue = null },
                navArgument("pos") { nullable = true; defaultValue = null },
            )) { entry ->
                val args = entry.arguments!!
                // Prints, for example, "detail of <id> in tag:rock at 0" when a source is given,
                // and only "detail of <id>" when it is not.
                Text("detail of " + args.getString("musicId") + (args.getString("src")?.let { " in $it at " + args.getString("pos") } ?: ""))
            }
        }
    }

    @Test
    fun aPlaylistIsCreatedOpenedRenamedAndDeletedAndATagOpensItsTracks() {
        showTabs("playlist")
        // Opens the sheet for a new playlist.
        compose.onNodeWithContentDescription("Add Playlist").performClick()
        // no playlist without a name: Save waits for one
        compose.onNodeWithContentDescription("Save").assertIsNotEnabled()
        // The first text field of the sheet is the playlist name.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Morning")
        compose.onNodeWithContentDescription("Add Music").performClick()
        // Picks the only track in the library for the new playlist.
        compose.onNodeWithText("Alpha").performClick()
        compose.onNodeWithContentDescription("Save").performClick()
        compose.waitUntil { storage.loadPlaylists().isNotEmpty() }
        assertEquals(listOf(track.id), storage.loadPlaylists().single().musicIds)

        // Takes the first of the nodes showing "Morning", so the tap does not fail if the name
        // appears more than once.
        compose.onAllNodesWithText("Morning").onFirst().performClick()
        // Scrolls the playlist's list until the Alpha row is reached; this fails if the row is
        // never listed.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Alpha"))
        compose.onNodeWithContentDescription("Edit").performClick()
        // Replaces the whole name rather than appending to it.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("Evening")
        compose.onNodeWithContentDescription("Save").performClick()
        compose.waitUntil { storage.loadPlaylists().single().name == "Evening" }

        compose.onNodeWithContentDescription("Edit").performClick()
        compose.onNodeWithText("Delete").performClick()
        // The second Delete is the confirmation; the last node with that text is taken so the
        // first tap's button is not hit again.
        compose.onAllNodesWithText("Delete").onLast().performClick()
        compose.waitUntil { storage.loadPlaylists().isEmpty() }
        // The playlist tab is shown again with its empty state once the only playlist is gone.
        compose.onNodeWithText("No playlists yet").assertExists()

        // The track's tag is listed on the playlist tab, and tapping it opens the tag's screen.
        compose.onNodeWithText("rock").performClick()
        compose.onNodeWithText("Tag: rock").assertExists()
        // a row opens the track within its tag, so Previous/Next stay in it
        compose.onNodeWithText("Alpha").performClick()
        // The track is the first in its tag, so the route carries source tag:rock and position 0.
        compose.onNodeWithText("detail of ${track.id} in tag:rock at 0").assertExists()
    }

    @Test
    fun anOpenPlaylistShowsATrackThatReachesTheLibraryAfterwards() {
        // Beta is created but not yet added to the library; the playlist below already lists its
        // id.
        val later = wavTrack(context, 'b', 1.0, "Beta")
        storage.savePlaylists(listOf(Playlist(name = "Mix", musicIds = listOf(track.id, later.id))))
        showTabs("playlist")
        compose.onNodeWithText("Mix").performClick()
        // the rows lie below the playlist's header
        fun listed(title: String) = runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(title)) }.isSuccess
        compose.waitUntil(5000) { listed("Alpha") }

        // a download finishes while the playlist is open, and the library reloads
        storage.addMusic(later)
        MusicViewModel.getInstance(context as Application).loadMusic()
        compose.waitUntil(5000) { listed("Beta") }
    }

    @Test
    fun theHistoryTabListsWhatWasPlayedOpensATrackAndIsCleared() {
        // Written straight to storage, so the history tab finds an entry at its first load.
        storage.addHistoryItem(HistoryItemType.music, track.id)
        showTabs("history")
        // the library loads in the background
        compose.waitUntil(5000) { compose.onAllNodesWithText("Alpha").fetchSemanticsNodes().isNotEmpty() }
        // A long click opens the track's detail without a source or position, so only the id is
        // printed.
        compose.onNodeWithText("Alpha").performTouchInput { longClick() }
        compose.onNodeWithText("detail of ${track.id}").assertExists()

        // Returns to the history tab before clearing.
        compose.runOnIdle { nav.popBackStack() }
        compose.onNodeWithContentDescription("Clear").performClick()
        // The last "Clear" node is the confirmation that follows the toolbar button.
        compose.onAllNodesWithText("Clear").onLast().performClick()
        compose.waitUntil { storage.loadHistory().isEmpty() }
        compose.onNodeWithText("Alpha").assertDoesNotExist()
        assertEquals("[]", File(context.filesDir, "Quarotia/Data/history.json").readText().trim())
        // Besides storage and the file, the history view model's list is empty as well.
        assertTrue(PlaylistViewModel.getInstance(context as Application).history.value.isEmpty())
    }
}
