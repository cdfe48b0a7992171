/*
 * Robolectric tests of StorageManager, which keeps JSON files under filesDir/Quarotia/Data and
 * audio files under noBackupFilesDir/Quarotia. Most tests write through one manager and read back
 * through a newly built one, so they check what reached disk rather than what is cached in memory.
 * They cover round-tripping each list, the ten-item history cap, refusing to write over an
 * unreadable file and then repairing it, and rebuilding musics.json from audio files. They also
 * cover migrating legacy files with migrateLegacyMusicFiles, and merging md5 duplicates on load
 * with their references remapped.
 */
package app.quarotia.services

import app.quarotia.appContext
import app.quarotia.models.HistoryItemType
import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.models.RepeatMode
import app.quarotia.models.Schedule
import app.quarotia.models.SelectionMode
import app.quarotia.resetSingletons
import java.io.File
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageManagerTest {
    private val context = appContext()
    private val dataDir get() = File(context.filesDir, "Quarotia/Data")
    private val musicDir get() = File(context.noBackupFilesDir, "Quarotia")

    @Before
    fun setUp() = resetSingletons(StorageManager::class.java, UpgradeManager::class.java)

    /**
     * A 32-character md5 made of one letter. The case of the letter matters to the duplicate
     * checks below.
     */
    private fun md5(c: Char) = c.toString().repeat(32)

    @Test
    fun listsAreReadBackByAFreshManager() {
        val storage = StorageManager(context)
        val a = Music(title = "A", md5 = md5('a'), fileExtension = "mp3", tags = listOf("rock"))
        val b = Music(title = "B", md5 = md5('b'), fileExtension = "m4a")
        storage.addMusic(a)
        storage.addMusic(b)
        storage.savePlaylists(listOf(Playlist(name = "Morning", musicIds = listOf(b.id, a.id))))
        storage.saveSchedules(listOf(Schedule(name = "Wake", selectionMode = SelectionMode.TAG, tag = "rock",
            repeatMode = RepeatMode.CUSTOM, selectedWeekdays = setOf(2, 4))))
        storage.addHistoryItem(HistoryItemType.music, a.id)
        storage.addHistoryItem(HistoryItemType.music, b.id)
        // Adding a again after b leaves b, a in history.
        storage.addHistoryItem(HistoryItemType.music, a.id)

        val fresh = StorageManager(context)
        assertEquals(listOf(a, b), fresh.loadMusics())
        assertEquals(listOf(b.id, a.id), fresh.loadPlaylists().single().musicIds)
        val schedule = fresh.loadSchedules().single()
        assertEquals(RepeatMode.CUSTOM, schedule.repeatMode)
        assertEquals(setOf(2, 4), schedule.selectedWeekdays)
        // a replayed item moves to the end instead of stacking
        assertEquals(listOf(b.id, a.id), fresh.loadHistory().map { it.itemId })
        try {
            // md5('A') differs from a's md5 only in case, yet it is refused, so md5 values are
            // compared ignoring case.
            fresh.addMusic(Music(title = "copy", md5 = md5('A')))
            fail("a second record with the same md5 must be refused")
        } catch (expected: DuplicateMusicException) {
        }
    }

    @Test
    fun historyKeepsTheNewestTen() {
        val storage = StorageManager(context)
        (1..12).forEach { storage.addHistoryItem(HistoryItemType.music, "m$it") }
        // Twelve items were added, so the first two are dropped and m3 to m12 remain in the order
        // they were added.
        assertEquals((3..12).map { "m$it" }, StorageManager(context).loadHistory().map { it.itemId })
    }

    @Test
    fun unreadableFileIsRefusedUntilRepaired() {
        val storage = StorageManager(context)
        // Creates playlists.json on disk before it is overwritten with invalid JSON.
        storage.savePlaylists(listOf(Playlist(name = "P")))
        File(dataDir, "playlists.json").writeText("{ not json")
        File(musicDir, "${md5('c')}.mp3").writeBytes(ByteArray(0))
        val fresh = StorageManager(context)
        // Loading the unreadable file gives an empty list rather than throwing.
        assertTrue(fresh.loadPlaylists().isEmpty())
        try {
            fresh.savePlaylists(listOf(Playlist(name = "Q")))
            fail("writing over an unreadable file must be refused")
        } catch (expected: IOException) {
        }
        // The refused save left the unreadable content untouched on disk.
        assertEquals("{ not json", File(dataDir, "playlists.json").readText())
        assertEquals(setOf("playlists.json"), fresh.unreadableMetadataFileNames())

        // Repair returns the names of the files it handled, and keeps the bad content in a
        // .corrupt.bak copy.
        assertEquals(setOf("playlists.json"), fresh.repairUnreadableMetadata().getOrThrow())
        assertEquals("{ not json", File(dataDir, "playlists.json.corrupt.bak").readText())
        // After repair, saving is accepted again and a new manager reads the result back.
        fresh.savePlaylists(listOf(Playlist(name = "Q")))
        assertEquals("Q", StorageManager(context).loadPlaylists().single().name)
    }

    @Test
    fun unreadableMusicsAreRebuiltFromTheAudioFiles() {
        musicDir.mkdirs()
        val bytes = "audio bytes".toByteArray()
        val song = File(musicDir, "song.flac").apply { writeBytes(bytes) }
        // A position file with the same base name as the audio file.
        File(musicDir, "song.pos").writeText("1234")
        val md5 = fileutil.FileHasher.md5(song)!!
        dataDir.mkdirs()
        // A truncated JSON array, so musics.json cannot be parsed.
        File(dataDir, "musics.json").writeText("[{")
        val storage = StorageManager(context)
        storage.loadMusics()

        val rebuilt = storage.repairUnreadableMetadata().getOrThrow()
        assertEquals(setOf("musics.json"), rebuilt)
        val music = storage.loadMusics().single()
        // The rebuilt record's title uses the first 8 characters of the file's md5.
        assertEquals("Recovered music ${md5.take(8)}", music.title)
        assertEquals("flac", music.fileExtension)
        // The audio file is renamed to <md5>.flac with its extension kept, and its .pos file is
        // renamed along with it.
        assertTrue(File(musicDir, "$md5.flac").isFile)
        assertEquals("1234", File(musicDir, "$md5.pos").readText())
    }

    @Test
    fun legacyFilesAndTheirPositionsAreMigrated() {
        val legacy = File(context.cacheDir, "Quarotia").apply { mkdirs() }
        File(legacy, "${md5('d')}.mp3").writeText("d")
        File(legacy, "${md5('d')}.pos").writeText("42")
        File(legacy, "${md5('e')}.pos").writeText("orphan position")
        File(legacy, "notes.txt").writeText("not audio")
        musicDir.mkdirs()
        File(musicDir, "${md5('f')}.ogg").writeText("already there")
        File(legacy, "${md5('f')}.ogg").writeText("already there")

        val result = migrateLegacyMusicFiles(legacy, musicDir)
        // The d audio file and its position count as two migrated files. The f file already exists
        // at the destination and counts once as already present.
        assertEquals(2, result.migratedCount)
        assertEquals(1, result.alreadyPresentCount)
        assertTrue(result.failures.isEmpty())
        assertEquals("42", File(musicDir, "${md5('d')}.pos").readText())
        // A position file with no matching audio file, and a file that is not audio, are both left
        // in the legacy directory.
        assertTrue(File(legacy, "${md5('e')}.pos").exists())
        assertTrue(File(legacy, "notes.txt").exists())
        // Migrated audio is removed from the legacy directory.
        assertFalse(File(legacy, "${md5('d')}.mp3").exists())
    }

    @Test
    fun md5DuplicatesAreMergedAndReferencesRemapped() {
        val keep = Music(title = "keep", md5 = md5('a'))
        // The same md5 as keep, apart from its uppercase letters and surrounding spaces, so the
        // merge on load has to normalize both.
        val dup = Music(title = "dup", md5 = " ${md5('A')} ")
        val other = Music(title = "other", md5 = md5('b'))
        dataDir.mkdirs()
        // Writing the JSON directly bypasses addMusic's duplicate check, so the duplicate reaches
        // disk.
        File(dataDir, "musics.json").writeText(com.google.gson.Gson().toJson(listOf(keep, dup, other)))
        val seed = StorageManager(context)
        seed.savePlaylists(listOf(Playlist(name = "P", musicIds = listOf(dup.id, other.id))))
        // Both musicId and selectedMusicIds point at the duplicate, so each reference kind can be
        // checked after the merge.
        seed.saveSchedules(listOf(Schedule(musicId = dup.id, selectedMusicIds = listOf(dup.id))))
        seed.addHistoryItem(HistoryItemType.music, dup.id)

        val storage = StorageManager(context)
        // Loading drops dup and keeps the earlier record with the same md5.
        assertEquals(listOf(keep.id, other.id), storage.loadMusics().map { it.id })
        // A further fresh manager sees the remapped references, so the merge was written back to
        // disk rather than applied only in memory.
        val fresh = StorageManager(context)
        assertEquals(listOf(keep.id, other.id), fresh.loadPlaylists().single().musicIds)
        assertEquals(keep.id, fresh.loadSchedules().single().musicId)
        assertEquals(listOf(keep.id), fresh.loadSchedules().single().selectedMusicIds)
        assertEquals(keep.id, fresh.loadHistory().single().itemId)

        // an import with the same md5 maps onto the survivor instead of adding a record
        val merge = fresh.mergeMusics(listOf(Music(title = "again", md5 = md5('b')), Music(title = "new", md5 = md5('c'))))
        // b's md5 matches an existing record and is mapped onto it; only c is added, bringing the
        // total to three.
        assertEquals(1, merge.addedCount)
        assertEquals(3, StorageManager(context).loadMusics().size)
    }
}
