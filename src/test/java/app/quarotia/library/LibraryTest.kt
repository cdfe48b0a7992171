/*
 * Checks the library view model against storage on disk under Robolectric: saved order and
 * reordering, lookup by server id or md5, editing, deletion reaching playlists and schedules,
 * import from the device library, and refusal of a non-audio file. Each test clears the
 * singletons, writes records through StorageManager and audio into the library folder, then gets
 * the view model through library(), which waits for its first load. Results are read both from the
 * view model's state and from a new StorageManager, so what it holds is compared with what was
 * saved.
 */
package app.quarotia.library

import android.app.Application
import app.quarotia.appContext
import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.models.Schedule
import app.quarotia.resetSingletons
import app.quarotia.services.DownloadManager
import app.quarotia.services.LibraryImportResult
import app.quarotia.services.LibraryQueryResult
import app.quarotia.services.StorageManager
import app.quarotia.services.UpgradeManager
import app.quarotia.services.libraryItemUri
import app.quarotia.services.queryLibraryAudio
import app.quarotia.viewmodels.ImportDone
import app.quarotia.viewmodels.MusicLookup
import app.quarotia.viewmodels.MusicLookupEntry
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.PlaylistViewModel2
import app.quarotia.viewmodels.ScheduleViewModel
import app.quarotia.waitUntil
import java.io.File
import java.text.Collator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private val context = appContext()
    /**
     * A getter, so the folder comes from this test's context; the tests name audio files here as
     * md5 plus extension.
     */
    private val musicDir get() = File(context.noBackupFilesDir, "Quarotia")

    @Before
    fun setUp() = resetSingletons(StorageManager::class.java, UpgradeManager::class.java, DownloadManager::class.java,
        MusicViewModel::class.java, PlaylistViewModel2::class.java, ScheduleViewModel::class.java)

    /**
     * A 32-character md5 made by repeating one character, so each track in a test gets its own
     * key.
     */
    private fun md5(c: Char) = c.toString().repeat(32)

    private fun library(): MusicViewModel {
        val vm = MusicViewModel.getInstance(context as Application)
        // The first load from storage ends with a fresh lookup.
        waitUntil(5_000) { vm.musicIndex.value !== MusicLookup.EMPTY }
        return vm
    }

    @Test
    fun listsSavedTracksInSavedOrderAndPersistsAReorder() {
        val storage = StorageManager.getInstance(context)
        val tracks = listOf(Music(title = "A", md5 = md5('a')), Music(title = "B", md5 = md5('b')), Music(title = "C", md5 = md5('c')))
        tracks.forEach { storage.addMusic(it) }

        val vm = library()
        // Waits on musicIds itself, apart from the lookup that library() waited for.
        waitUntil(5_000) { vm.musicIds.value.size == 3 }
        assertEquals(tracks, vm.getAllMusic())

        val reordered = listOf(tracks[2].id, tracks[0].id, tracks[1].id)
        // saveOrder suspends; runBlocking waits for its true result, and the checks that follow
        // expect both the ids and storage updated with no further waiting.
        assertTrue(runBlocking { vm.saveOrder(reordered) })
        assertEquals(reordered, vm.musicIds.value)
        assertEquals(reordered, StorageManager(context).loadMusics().map { it.id })
    }

    @Test
    fun theLookupFindsServerTracksByIdOrMd5AndKnowsWhichAreDownloaded() {
        val storage = StorageManager.getInstance(context)
        val downloaded = Music(serverId = "s1", title = "Here", md5 = md5('1'), fileExtension = "m4a")
        val remote = Music(serverId = "s2", title = "There", md5 = md5('2'), fileExtension = "mp3")
        storage.addMusic(downloaded)
        storage.addMusic(remote)
        // Only the first track has a file, so the lookup should mark s1 downloaded and s2 not.
        File(musicDir, "${md5('1')}.m4a").writeBytes(wavBytes(4))

        val index = library().musicIndex.value
        assertEquals(MusicLookupEntry(downloaded.id, true), index.find("s1", null))
        // With no server id, the md5 is given upper-cased and padded with spaces, so the lookup is
        // expected to trim it and ignore case.
        assertEquals(MusicLookupEntry(remote.id, false), index.find(null, " ${md5('2').uppercase()} "))
    }

    @Test
    fun anEditOfTitleAndTagsIsSaved() {
        val music = Music(title = "Old", category = "pop", tags = listOf("a"), md5 = md5('d'))
        StorageManager.getInstance(context).addMusic(music)
        val vm = library()

        // Tags arrive as one comma-separated string with stray spaces and a trailing comma; the
        // saved tags are expected to be calm and night, trimmed and without an empty entry.
        vm.updateMusic(music, true, "New", "jazz", "calm, night ,", false)
        waitUntil(5_000) { vm.getMusic(music.id)?.title == "New" }

        val stored = StorageManager(context).loadMusics().single()
        assertEquals("New", stored.title)
        assertEquals("jazz", stored.category)
        assertEquals(listOf("calm", "night"), stored.tags)
        assertEquals(stored, vm.getMusic(music.id))
    }

    @Test
    fun deletingATrackRemovesItFromPlaylistsAndSchedulesAndDeletesItsFile() {
        val storage = StorageManager.getInstance(context)
        val gone = Music(title = "Gone", md5 = md5('e'), fileExtension = "mp3")
        val kept = Music(title = "Kept", md5 = md5('f'), fileExtension = "mp3")
        storage.addMusic(gone)
        storage.addMusic(kept)
        val audio = File(musicDir, "${md5('e')}.mp3").apply { writeBytes(wavBytes(5)) }
        File(musicDir, "${md5('f')}.mp3").writeBytes(wavBytes(9))
        // The playlist holds gone twice, so every occurrence must go, not just the first.
        storage.savePlaylists(listOf(Playlist(name = "Mix", musicIds = listOf(gone.id, kept.id, gone.id))))
        storage.saveSchedules(listOf(Schedule(name = "Wake", selectedMusicIds = listOf(gone.id, kept.id))))
        val vm = library()
        // Both view models clean their lists when the library reports a deleted track.
        PlaylistViewModel2.getInstance(context as Application)
        // Both are created before the deletion so that they exist when it is reported; their
        // return values are not needed.
        ScheduleViewModel.getInstance(context as Application)
        // Ensures the model has loaded the track before deleteMusic is called on it.
        waitUntil(5_000) { vm.getMusic(gone.id) != null }

        vm.deleteMusic(gone)
        // The deletion finishes asynchronously; the test waits for the schedule change, then
        // checks the other effects through a fresh StorageManager.
        waitUntil(5_000) { StorageManager(context).loadSchedules().single().selectedMusicIds == listOf(kept.id) }

        val fresh = StorageManager(context)
        assertEquals(listOf(kept.id), fresh.loadMusics().map { it.id })
        assertEquals(listOf(kept.id), fresh.loadPlaylists().single().musicIds)
        assertFalse(audio.exists())
        assertTrue(File(musicDir, "${md5('f')}.mp3").exists())
        assertNull(vm.getMusic(gone.id))
        assertEquals(listOf(kept.id), vm.musicIds.value)
    }

    @Test
    fun importsTwoLibraryTracksAndReportsADuplicateAsSkipped() {
        // The artist <unknown> is expected to be stored as no artist, and 2500 ms as a duration of
        // 2.5 seconds.
        val first = MediaRow(11, "Morning.wav", "audio/x-wav", wavBytes(3), artist = "<unknown>", durationMs = 2500)
        // An explicit title, while first's title defaults to its display name without the
        // extension, Morning.
        val second = MediaRow(12, "evening.mp3", "audio/mpeg", wavBytes(7), title = "Evening", artist = "Band")
        // Same bytes as first under another id and name, so its content repeats an imported track.
        val copy = MediaRow(13, "Morning copy.wav", "audio/x-wav", first.bytes)
        FakeMediaStore.install(first, second, copy)
        val vm = library()

        val items = (queryLibraryAudio(context.contentResolver, Collator.getInstance()) as LibraryQueryResult.Rows).items
        // The provider returns rows in insertion order, so this order, by title under the
        // collator, comes from queryLibraryAudio.
        assertEquals(listOf("Evening", "Morning", "Morning copy"), items.map { it.title })
        vm.importFromLibrary(context, items.filter { it.id != copy.id })
        waitUntil(5_000) { vm.importState.value is ImportDone }

        val imported = vm.getAllMusic()
        assertEquals(listOf("Evening", "Morning"), imported.map { it.title })
        // The import result names the id of the last track imported, Morning.
        assertEquals(LibraryImportResult.Imported(imported.last().id), (vm.importState.value as ImportDone).result)
        assertEquals("Band", imported[0].artist)
        assertNull(imported[1].artist)
        assertEquals(2.5, imported[1].duration)
        assertTrue(imported.all { it.isLocalFile() && it.isDownloaded(context.noBackupFilesDir) })
        assertEquals(imported.map { it.id }, StorageManager(context).loadMusics().map { it.id })

        // Clears the finished state, so the next wait is for the second import rather than the
        // first one's result.
        vm.consumeLibraryImportResult()
        vm.importFromLibrary(context, items.filter { it.id == copy.id })
        waitUntil(5_000) { vm.importState.value is ImportDone }
        // The copy's content matches Morning, so it is counted as skipped and adds no track.
        assertEquals(LibraryImportResult.AllSkipped(1), (vm.importState.value as ImportDone).result)
        assertEquals(2, vm.getAllMusic().size)
        // Still two files, so no file is kept for the skipped duplicate.
        assertEquals(2, musicDir.listFiles()!!.size)
    }

    @Test
    fun aFileOfAnUnsupportedFormatIsRefused() {
        FakeMediaStore.install(MediaRow(21, "notes.txt", "text/plain", "not audio".toByteArray()))
        val vm = library()

        vm.importLocalMusic(libraryItemUri(21))
        // The refusal is reported asynchronously through errorMessage.
        waitUntil(5_000) { vm.errorMessage.value != null }

        assertEquals("Unsupported audio format", vm.errorMessage.value)
        assertTrue(vm.getAllMusic().isEmpty())
        // The folder stays empty, so none of the refused bytes are kept.
        assertTrue(musicDir.listFiles()!!.isEmpty())
    }
}
