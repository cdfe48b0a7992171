/*
 * Robolectric tests that save a search result through MusicViewModel.download against the server
 * provided by the StandIn class rule, whose files sit in standIn.dir. Each test first looks up one
 * result by searching "id:<serverId>" through SearchViewModel, then downloads it and polls with
 * waitUntil. It waits for either the stored record with its audio file under
 * noBackupFilesDir/Quarotia, or an entry in downloadErrors. The cases covered are a verified
 * download, an md5 mismatch, a failed server status, and the suggested-edit lines the server
 * appends to suggest-edits.jsonl.
 */
package app.quarotia.search

import android.app.Application
import app.quarotia.StandIn
import app.quarotia.appContext
import app.quarotia.models.SearchResult
import app.quarotia.resetSingletons
import app.quarotia.services.DownloadManager
import app.quarotia.services.StorageManager
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.SearchViewModel
import app.quarotia.viewmodels.download
import app.quarotia.waitUntil
import com.google.gson.JsonParser
import fileutil.FileHasher
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SaveSearchResultTest {
    companion object {
        /**
         * One server for the whole class; use() is called before each test.
         */
        @ClassRule @JvmField
        val standIn = StandIn()
    }

    private val app = appContext() as Application
    private val musicDir get() = File(app.noBackupFilesDir, "Quarotia")
    private lateinit var musicVm: MusicViewModel

    @Before
    fun setUp() {
        // Fresh storage, download and library singletons for each test, so records and errors from
        // earlier tests do not leak in.
        resetSingletons(StorageManager::class.java, DownloadManager::class.java, MusicViewModel::class.java)
        standIn.use()
        // Cleared so that instance() builds a new SearchViewModel instead of reusing the previous
        // test's one.
        SearchViewModel.sharedInstance = null
        musicVm = MusicViewModel.getInstance(app)
    }

    /** The one result of a search by server id, as the search screen lists it. */
    private fun result(serverId: String): SearchResult {
        val vm = SearchViewModel.instance()
        // The "id:" prefix searches by server id. startSearch is called directly with
        // currentRequest, bypassing any delay applied to typed queries.
        vm.queryState.value = "id:$serverId"
        vm.startSearch(vm.currentRequest())
        waitUntil { !vm.loadingFlow.value }
        // single() asserts the id matched exactly one result.
        return vm.resultsFlow.value.single()
    }

    private fun savedMusic(serverId: String) = StorageManager.getInstance(app).loadMusics().single { it.serverId == serverId }

    @Test
    fun savingAResultDownloadsItChecksItsMd5AndAddsTheTrack() {
        val result = result("m001")
        musicVm.download(result)
        // Waits for both the record and its downloaded file, since the record alone does not prove
        // the download finished.
        waitUntil { StorageManager.getInstance(app).loadMusics().any { it.serverId == "m001" && it.isDownloaded(app.noBackupFilesDir) } }
        val music = savedMusic("m001")
        assertEquals("Morning Light", music.title)
        // The file is named after the listed md5, and hashing its bytes again gives that same md5.
        assertEquals(result.md5, FileHasher.md5(File(musicDir, "${result.md5}.wav")))
        // No error is recorded under the new track's id.
        assertNull(musicVm.downloadManager.downloadErrors.value[music.id])
    }

    @Test
    fun aWrongMd5IsReportedAndNoFileIsSaved() {
        val result = result("m002")
        // the file on the server changes after its md5 was listed
        File(standIn.dir, "m002.wav").appendBytes(ByteArray(16))
        musicVm.download(result)
        waitUntil { musicVm.downloadManager.downloadErrors.value.isNotEmpty() }
        // The track record exists even though its download failed.
        val music = savedMusic("m002")
        assertEquals("Download failed: \"Night Train\". Please try again later.", musicVm.downloadManager.downloadErrors.value[music.id])
        // The same error text is also surfaced as the view model's message.
        assertEquals(musicVm.downloadManager.downloadErrors.value[music.id], musicVm.message.value)
        assertFalse(music.isDownloaded(app.noBackupFilesDir))
        // No .wav file is left in the music directory after the mismatch, not even a partial one.
        assertTrue(musicDir.listFiles().orEmpty().none { it.name.endsWith(".wav") })
    }

    @Test
    fun aFailedServerStatusIsReportedAndNoFileIsSaved() {
        val result = result("m024")
        // The server lists this result with status "failed".
        assertEquals("failed", result.status)
        musicVm.download(result)
        waitUntil { musicVm.downloadManager.downloadErrors.value.isNotEmpty() }
        val music = savedMusic("m024")
        assertEquals("Failed to process this music on the server.", musicVm.downloadManager.downloadErrors.value[music.id])
        assertFalse(music.isDownloaded(app.noBackupFilesDir))
        assertTrue(musicDir.listFiles().orEmpty().none { it.name.endsWith(".wav") })
    }

    @Test
    fun aSuggestedEditSendsOnlyTheChangedFields() {
        musicVm.download(result("m003"))
        waitUntil { musicVm.getAllMusic().any { it.serverId == "m003" } }
        val edits = File(standIn.dir, "suggest-edits.jsonl")
        // the library's edit sheet with sharing on: first a new title, then the category emptied
        val music = musicVm.getAllMusic().single { it.serverId == "m003" }
        musicVm.updateMusic(music, true, "Blue Night (Live)", music.category!!, music.tags.joinToString(", "), true)
        // Each shared edit appends one JSON line to the file, so the line count shows how many
        // edits have arrived.
        waitUntil { edits.exists() && edits.readLines().size == 1 }
        val renamed = musicVm.getMusic(music.id)!!
        // Keeps the new title and empties only the category.
        musicVm.updateMusic(renamed, true, renamed.title, "", renamed.tags.joinToString(", "), true)
        waitUntil { edits.readLines().size == 2 }
        val kept = edits.readLines().map { JsonParser.parseString(it).asJsonObject }
        // The first edit carries the changed title along with category_clear, tags_clear and the
        // two ids; unchanged fields are not sent.
        assertEquals(setOf("music_id", "title", "category_clear", "tags_clear", "device_id", "edit_id"), kept[0].keySet())
        assertEquals("Blue Night (Live)", kept[0]["title"].asString)
        // The second edit has no title key because the title did not change, and category_clear is
        // true because the category was emptied.
        assertEquals(setOf("music_id", "category_clear", "tags_clear", "device_id", "edit_id"), kept[1].keySet())
        assertTrue(kept[1]["category_clear"].asBoolean)
        // Both edits carry the same device id.
        assertEquals(kept[0]["device_id"], kept[1]["device_id"])
    }
}
