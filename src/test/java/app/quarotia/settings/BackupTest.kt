/*
 * Drives the file manager's JSON backup end to end. fillLibrary stores one music, playlist,
 * schedule and history item. pick runs UriPickHandler with kind 0 to export into a content URI, or
 * kind 1 to import from it, and returns the status string the view model posts to errorState. The
 * exported text is carried between picks in backupText, so an import reads whatever the last
 * export in the same test wrote. Alarms are read from the AlarmManager shadow, where an imported
 * schedule must show up armed; setUp allows exact alarms first.
 */
package app.quarotia.settings

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.net.Uri
import app.quarotia.appContext
import app.quarotia.models.HistoryItemType
import app.quarotia.models.Playlist
import app.quarotia.models.RepeatMode
import app.quarotia.models.Schedule
import app.quarotia.resetLibrarySingletons
import app.quarotia.services.StorageManager
import app.quarotia.ui5.LibraryViewModel
import app.quarotia.ui5.UriPickHandler
import app.quarotia.waitUntil
import com.google.gson.JsonParser
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The JSON backup of the file manager: export to a picked document, import from it. */
@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private val context = appContext()
    /**
     * A getter, so the instance is looked up again after resetLibrarySingletons runs in the middle
     * of a test.
     */
    private val storage get() = StorageManager.getInstance(context)
    private val alarms get() = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
    // The picked document: what the export writes is read back by the import.
    private val backup = Uri.parse("content://app.quarotia.test/backup.json")
    /**
     * Carries the last export between picks: pick serves it as the import's input stream, and the
     * invalid-file test overwrites it directly.
     */
    private var backupText = ""

    @Before
    fun setUp() {
        resetLibrarySingletons()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    /** Runs the picked-document handler of the file manager and waits for its status line. */
    private fun pick(kind: Int, loaded: (LibraryViewModel) -> Boolean = { true }): String {
        // A fresh LibraryViewModel for each pick. The loaded predicate lets the caller wait until
        // its repositories have read the stored library, e.g. filled before an export, so the
        // handler runs on loaded data.
        val viewModel = LibraryViewModel(context as Application)
        waitUntil(5_000) { loaded(viewModel) }
        val written = ByteArrayOutputStream()
        // Both streams are registered on the same URI before each pick, so one helper serves an
        // export (writes into written) and an import (reads backupText).
        shadowOf(context.contentResolver).registerOutputStream(backup, written)
        shadowOf(context.contentResolver).registerInputStream(backup, ByteArrayInputStream(backupText.toByteArray()))
        UriPickHandler(viewModel, kind)(backup)
        // The handler finishes asynchronously; a non-null errorState is taken as the sign that it
        // finished, for success and failure alike.
        waitUntil(5_000) { viewModel.errorState.value != null }
        // Only an export, kind 0, replaces backupText, so the next import reads exactly what was
        // written.
        if (kind == 0) backupText = written.toString(Charsets.UTF_8.name())
        return viewModel.errorState.value.toString()
    }

    /** The library's view models have read what fillLibrary stored. */
    private val filled: (LibraryViewModel) -> Boolean = {
        it.songRepository.getAllMusic().size == 1 && it.playlistRepository.playlistsState.value.size == 1 &&
            it.historyRepository.schedulesState.value.size == 1
    }

    private fun fillLibrary(): Schedule {
        // A 2048-byte file built from seed 3 and stored under its md5, so the music has a real
        // file behind it.
        val music = downloadedMusic(context, 3, 2048, "Morning")
        storage.addMusic(music)
        storage.savePlaylists(listOf(Playlist(id = "p1", name = "Mix", musicIds = listOf(music.id))))
        // Set 3,600,000 ms, one hour, ahead with DAILY repeat, so the imported copy lies in the
        // future when its alarm is armed.
        val schedule = Schedule(id = "s1", name = "Wake", musicId = music.id, selectedMusicIds = listOf(music.id),
            scheduledTime = System.currentTimeMillis() + 3_600_000, repeatMode = RepeatMode.DAILY)
        storage.saveSchedules(listOf(schedule))
        storage.addHistoryItem(HistoryItemType.music, music.id)
        return schedule
    }

    @Test
    fun exportWritesTheFourListsAndImportMergesThemIntoAnEmptyLibrary() {
        val schedule = fillLibrary()

        assertEquals("✓ Export successful", pick(0, filled))
        val json = JsonParser.parseString(backupText).asJsonObject
        // Each of the four top-level arrays must hold exactly the one item fillLibrary stored; the
        // list name doubles as the assertion message.
        for (list in listOf("musics", "playlists", "schedules", "history")) assertEquals(list, 1, json[list].asJsonArray.size())

        // an empty library: no data files, nothing armed
        File(context.filesDir, "Quarotia/Data").listFiles()!!.forEach { it.delete() }
        resetLibrarySingletons()
        alarms.toList().forEach { (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(it.operation!!) }
        assertTrue(storage.loadMusics().isEmpty())

        // Every counter reads +1 because the library was emptied; no loaded predicate is passed,
        // since there is nothing stored to wait for.
        assertEquals("✓ Music: +1, Playlist: +1, Schedule: +1, History: +1", pick(1))
        val music = storage.loadMusics().single()
        assertEquals("Morning", music.title)
        assertEquals(listOf(music.id), storage.loadPlaylists().single().musicIds)
        assertEquals("s1", storage.loadSchedules().single().id)
        assertEquals(music.id, storage.loadHistory().single().itemId)
        // the imported schedule goes through the schedule view model, which arms its alarm
        val alarm = alarms.single()
        // The alarm's PendingIntent carries the schedule id in its schedule_id extra, which ties
        // the armed alarm to the imported schedule.
        assertEquals(schedule.id, shadowOf(alarm.operation).savedIntent.getStringExtra("schedule_id"))
    }

    @Test
    fun importingIntoALibraryThatHasTheDataAddsNothingTwice() {
        fillLibrary()
        pick(0, filled)

        // Importing the same backup into the filled library reports only Music: +0; the list sizes
        // below confirm that no playlist, schedule or history item was added a second time.
        assertEquals("✓ Music: +0", pick(1, filled))
        assertEquals(1, storage.loadPlaylists().size)
        assertEquals(1, storage.loadSchedules().size)
        assertEquals(1, storage.loadHistory().size)
    }

    @Test
    fun aFileThatIsNoBackupIsRefusedWithoutTouchingTheLibrary() {
        fillLibrary()
        backupText = "not json {"

        // Unparseable text gives the failure status, and the library's one music is still there
        // afterwards.
        assertEquals("✗ Import failed: Invalid JSON format", pick(1))
        assertEquals(1, storage.loadMusics().size)
    }
}
