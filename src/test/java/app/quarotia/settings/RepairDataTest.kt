package app.quarotia.settings

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.quarotia.appContext
import app.quarotia.resetLibrarySingletons
import app.quarotia.services.StorageManager
import app.quarotia.ui5.RepairScreen
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Repair local data, from the settings screen: the damaged metadata file is backed up and reset. */
@RunWith(RobolectricTestRunner::class)
class RepairDataTest {
    // The repair's toast is shown after its IO work resumes: effects run on the main looper, as
    // on a device, not on the test's unconfined dispatcher.
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createComposeRule(Dispatchers.Main)
    private val context = appContext()
    private val dataDir get() = File(context.filesDir, "Quarotia/Data")

    @Before
    fun setUp() = resetLibrarySingletons()

    @Test
    fun backsUpAnUnreadableMetadataFileAndResetsIt() {
        StorageManager.getInstance(context).addMusic(downloadedMusic(context, 2, 600, "Kept"))
        File(dataDir, "playlists.json").writeText("[{\"id\": broken")

        compose.setContent { RepairScreen(onDone = {}) }
        // the repair row shows only while a damaged file is left
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Repair local data"))
        compose.onNodeWithText("Repair local data").performClick()
        compose.onNodeWithText("OK").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Repair local data")).fetchSemanticsNodes().isEmpty() }

        assertEquals("[{\"id\": broken", File(dataDir, "playlists.json.corrupt.bak").readText())
        assertEquals("[]", File(dataDir, "playlists.json").readText())
        assertTrue(StorageManager.getInstance(context).loadPlaylists().isEmpty())
        // the readable files and the audio are kept
        assertEquals("Kept", StorageManager.getInstance(context).loadMusics().single().title)
    }
}
