/*
 * Exercises the file manager inside InfoSheet with two downloaded tracks of 1536 bytes and 3 MiB.
 * The test first waits for the shared MusicViewModel to hold both tracks, then checks the titles,
 * the size labels and the total. It deletes the smaller track through the confirmation dialog and
 * checks that its mp3 is gone from disk while the other stays. Files live in
 * noBackupFilesDir/Quarotia, named by md5, so the expected path is built from the music's md5.
 */
package app.quarotia.settings

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.quarotia.appContext
import app.quarotia.resetLibrarySingletons
import app.quarotia.services.StorageManager
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.ui5.InfoSheet
import app.quarotia.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The file manager of the settings screen: the downloaded files with their sizes; deleting one. */
@RunWith(RobolectricTestRunner::class)
class FileManagerTest {
    @get:Rule
    val compose = createComposeRule()
    private val context = appContext()

    @Before
    fun setUp() = resetLibrarySingletons()

    @Test
    fun listsTheDownloadedFilesWithTheirSizesAndDeletesOne() {
        val small = downloadedMusic(context, 5, 1536, "Small song")
        // 3 * 1024 * 1024 = 3,145,728 bytes, which the row shows as 3 MB.
        val big = downloadedMusic(context, 7, 3 * 1024 * 1024, "Big song")
        StorageManager.getInstance(context).apply { addMusic(small); addMusic(big) }
        // the library is loaded by the time settings opens
        val library = MusicViewModel.getInstance(context as Application)
        // Waits for the singleton to hold both tracks before InfoSheet is composed.
        waitUntil(5_000) { library.getAllMusic().size == 2 }
        val smallFile = File(context.noBackupFilesDir, "Quarotia/${small.md5}.mp3")

        compose.setContent { InfoSheet(onClose = {}) }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Small song")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Big song").assertExists()
        // each row: size, then the date
        compose.onNodeWithText("1 KB  \u2022", substring = true).assertExists()
        compose.onNodeWithText("3 MB  \u2022", substring = true).assertExists()
        compose.onNodeWithText("Total Files: 2", substring = true).assertExists()

        // the list is sorted by size, so the small file's delete button comes first
        compose.onAllNodesWithContentDescription("Delete").onFirst().performClick()
        // The first Delete icon only opens a confirmation; the file stays until the dialog's
        // button is clicked.
        compose.onNodeWithText("Delete File?").assertExists()
        // The first node with the text Delete is taken as the dialog's confirm button.
        compose.onAllNodes(hasText("Delete")).onFirst().performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Small song")).fetchSemanticsNodes().isEmpty() }

        assertFalse(smallFile.exists())
        compose.onNodeWithText("Big song").assertExists()
        compose.onNodeWithText("Total Files: 1", substring = true).assertExists()
        // Counts the mp3 files in the folder itself, so the check covers the disk and not only the
        // list shown on screen.
        assertEquals(1, File(context.noBackupFilesDir, "Quarotia").listFiles { f -> f.extension == "mp3" }!!.size)
    }
}
