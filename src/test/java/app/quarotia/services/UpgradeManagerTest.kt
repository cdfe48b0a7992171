/*
 * Checks the data upgrade that runs when a StorageManager is built. Legacy JSON files with
 * snake_case keys are written to the data folder with no recorded version. They are then read back
 * through StorageManager and must come out mapped to the current fields and enums, with the last
 * version recorded. A second case calls UpgradeManager directly with a from-version of 2.0.0 and
 * expects the file unchanged. setUp clears both singletons, so each test gets a fresh
 * StorageManager and UpgradeManager rather than one whose upgrade already ran.
 */
package app.quarotia.services

import app.quarotia.appContext
import app.quarotia.models.RepeatMode
import app.quarotia.models.SelectionMode
import app.quarotia.resetSingletons
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpgradeManagerTest {
    private val context = appContext()
    /**
     * A getter, so each access builds the File from the current context's filesDir; musics.json,
     * playlists.json and schedules.json are written here.
     */
    private val dataDir get() = File(context.filesDir, "Quarotia/Data")

    @Before
    fun setUp() = resetSingletons(StorageManager::class.java, UpgradeManager::class.java)

    @Test
    fun oldSnakeCaseFilesAreReadAfterTheUpgrade() {
        dataDir.mkdirs()
        File(dataDir, "musics.json").writeText("""[{"id":"m1","title":"Old","server_id":"s1","file_extension":"mp3","tags":[]}]""")
        File(dataDir, "playlists.json").writeText("""[{"id":"p1","name":"P","music_ids":["m1"],"last_played_index":0}]""")
        File(dataDir, "schedules.json").writeText(
            """[{"id":"s1","name":"S","selection_mode":"playlist","playlist_id":"p1","repeat_mode":"weekends","is_enabled":true,"selected_weekdays":[1,7],"selected_music_ids":[]}]""")

        // no version is recorded, so the data is taken as 1.9.5 and upgraded
        val storage = StorageManager(context)
        val music = storage.loadMusics().single()
        assertEquals("s1", music.serverId)
        assertEquals("mp3", music.fileExtension)
        assertEquals(listOf("m1"), storage.loadPlaylists().single().musicIds)
        val schedule = storage.loadSchedules().single()
        assertEquals(SelectionMode.PLAYLIST, schedule.selectionMode)
        assertEquals(RepeatMode.WEEKENDS, schedule.repeatMode)
        assertEquals("p1", schedule.playlistId)
        // After the upgrade, 3.1.2 is stored under last_version in the quarotia_storage
        // preferences.
        assertEquals("3.1.2", context.getSharedPreferences("quarotia_storage", 0).getString("last_version", null))
    }

    @Test
    fun aCurrentVersionLeavesTheFilesAlone() {
        dataDir.mkdirs()
        val text = """[{"id":"m1","title":"T","server_id":"x","tags":[]}]"""
        File(dataDir, "musics.json").writeText(text)
        // From 2.0.0 to 3.1.2 nothing touches musics.json, so even its snake_case server_id key
        // stays exactly as written.
        UpgradeManager.getInstance(context).performUpgradeIfNeeded("2.0.0", "3.1.2")
        assertEquals(text, File(dataDir, "musics.json").readText())
    }
}
