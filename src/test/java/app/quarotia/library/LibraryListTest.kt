/*
 * Drives the library screen in Compose under Robolectric. Three WAV tracks are saved, one of them
 * put in a playlist, and the screen is composed. A long-press drag on a row is checked against the
 * order storage then holds, and afterwards the hide-in-playlists toggle and its banner are
 * exercised. Singletons are cleared before each test so storage and view models read this test's
 * data folders. Near the end the clock is made manual, so the banner's growing and folding are
 * stepped exactly.
 */
package app.quarotia.library

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.navigation.compose.rememberNavController
import app.quarotia.appContext
import app.quarotia.models.Playlist
import app.quarotia.resetSingletons
import app.quarotia.services.DownloadManager
import app.quarotia.services.StorageManager
import app.quarotia.services.UpgradeManager
import app.quarotia.ui5.LibraryScreen
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.PlaylistViewModel2
import app.quarotia.wavTrack
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The library tab's list as ResultListBuilder fills it: rows, a drag that is saved, the hidden-tracks banner. */
@RunWith(RobolectricTestRunner::class)
class LibraryListTest {
    /**
     * Owns the composition and the main clock that the later advanceTimeBy calls step.
     */
    @get:Rule
    val compose = createComposeRule()
    private val context = appContext()
    /**
     * A getter rather than a stored value, so each use gets the instance built after setUp cleared
     * the previous one.
     */
    private val storage get() = StorageManager.getInstance(context)

    @Before
    fun setUp() = resetSingletons(StorageManager::class.java, UpgradeManager::class.java, DownloadManager::class.java,
        MusicViewModel::class.java, PlaylistViewModel2::class.java)

    /**
     * True when at least one node has exactly this text; unlike onNodeWithText it does not fail on
     * zero or several matches, so waitUntil can poll it.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aDraggedRowIsSavedAndTracksInAPlaylistHideBehindTheBanner() {
        val tracks = listOf(wavTrack(context, 'a', 1.0, "Alpha"), wavTrack(context, 'b', 1.0, "Beta"), wavTrack(context, 'c', 1.0, "Gamma"))
        tracks.forEach { storage.addMusic(it) }
        // Only Beta is in a playlist, so hiding playlist tracks should leave exactly one hidden.
        storage.savePlaylists(listOf(Playlist(name = "Mix", musicIds = listOf(tracks[1].id))))
        compose.setContent { LibraryScreen(rememberNavController()) }
        // Waits for the last row, so all three rows are on screen before the drag starts.
        compose.waitUntil(5000) { shows("Gamma") }

        // A long press starts the drag; dropping Alpha below Beta saves the new order.
        val alpha = compose.onNodeWithText("Alpha")
        alpha.performTouchInput { down(center) }
        // A second of held press passes before any move, which makes it a long press.
        compose.mainClock.advanceTimeBy(1000)
        // Twelve steps of a tenth of the row height move Alpha 1.2 rows down, which the test
        // expects to land it between Beta and Gamma.
        alpha.performTouchInput { repeat(12) { moveBy(Offset(0f, height * 0.1f)) } }
        alpha.performTouchInput { up() }
        val moved = listOf(tracks[1].id, tracks[0].id, tracks[2].id)
        // A new StorageManager carries no state from the screen, so this compares what was saved.
        compose.waitUntil(5000) { StorageManager(context).loadMusics().map { it.id } == moved }

        compose.onNodeWithText("Hide music in playlists").performClick()
        compose.waitUntil(5000) { shows("1 hidden") }
        compose.onNodeWithText("Beta").assertDoesNotExist()
        // From here time moves only through advanceTimeBy, so the banner's expanding and folding
        // happen at known points.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("1 hidden").performClick()
        compose.mainClock.advanceTimeBy(1000)
        compose.onNodeWithText("1 tracks are hidden because they are in a playlist").assertExists()
        // It folds back to the count after a while.
        compose.mainClock.advanceTimeBy(5000)
        // Five seconds after expanding, the banner is expected to show the short count again.
        compose.onNodeWithText("1 hidden").assertExists()
    }
}
