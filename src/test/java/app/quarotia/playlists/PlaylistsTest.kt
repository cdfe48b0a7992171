/*
 * Exercises PlaylistViewModel2 directly: creating, filling, reordering, trimming, renaming and
 * deleting a playlist, each checked against what storage holds. Reorders and removals are given
 * the rows a screen shows, built by shownOrder from shownIdsOf. They are refused when those rows
 * no longer match the stored playlist, and ids the library cannot resolve stay stored. One test
 * starts a PlayerService to check that a playlist plays from its saved index and that this index
 * follows the playback. Another checks how TagsViewModel merges tags that cover the same tracks.
 * Setup resets the singletons, and teardown cancels the view models' scopes.
 */
package app.quarotia.playlists

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.quarotia.appContext
import app.quarotia.models.HistoryItemType
import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.ClockedAudioTrack
import app.quarotia.runUntil
import app.quarotia.wavTrack
import app.quarotia.resetSingletons
import app.quarotia.services.DownloadManager
import app.quarotia.services.PlaybackContext
import app.quarotia.services.PlayerService
import app.quarotia.services.StorageManager
import app.quarotia.services.UpgradeManager
import app.quarotia.ui5.PlaylistRow
import app.quarotia.ui5.PlaylistRowsState
import app.quarotia.ui5.PlaylistSaveAction
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.PlaylistViewModel
import app.quarotia.viewmodels.PlaylistViewModel2
import app.quarotia.viewmodels.TagsViewModel
import app.quarotia.viewmodels.deletePlaylist
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockedAudioTrack::class])
class PlaylistsTest {
    private val context = appContext()
    private val app get() = context as Application
    /**
     * Null unless a test starts the service, so teardown destroys only one that exists.
     */
    private var service: ServiceController<PlayerService>? = null

    @Before
    fun setUp() = resetSingletons(StorageManager::class.java, UpgradeManager::class.java, DownloadManager::class.java,
        MusicViewModel::class.java, PlaylistViewModel2::class.java, PlaylistViewModel::class.java, TagsViewModel::class.java)

    @After
    fun tearDown() {
        // Only the playback test starts a service.
        service?.destroy()
        // The view models outlive the test as singletons: stop their listeners.
        listOf(MusicViewModel.getInstance(app), PlaylistViewModel2.getInstance(app), TagsViewModel.getInstance(app))
            .forEach { it.viewModelScope.cancel() }
    }

    /** Saves [tracks] as the library and waits until the library view model has them. */
    private fun library(vararg tracks: Music): MusicViewModel {
        val storage = StorageManager.getInstance(context)
        tracks.forEach { storage.addMusic(it) }
        val library = MusicViewModel.getInstance(app)
        runUntil { library.musicIds.value.size == tracks.size }
        return library
    }

    /**
     * Uses a new StorageManager rather than the getInstance one, so the assertions read what was
     * written to storage.
     */
    private fun stored(): List<Playlist> = StorageManager(context).loadPlaylists()

    /**
     * Builds rows keyed by their index as a Long, with the row count as the second argument. For
     * example, ["x", "y"] gives rows (0, "x") and (1, "y") with a count of 2.
     */
    private fun shownOrder(ids: List<String>) =
        PlaylistRowsState(ids.mapIndexed { index, id -> PlaylistRow(index.toLong(), id) }, ids.size.toLong(), false)

    @Test
    fun aPlaylistIsCreatedFilledReorderedTrimmedRenamedAndDeletedAndEachStepIsSaved() {
        // Three tracks without audio files; the md5 is the title's letter in lower case repeated
        // 32 times.
        val (a, b, c) = listOf("A", "B", "C").map { Music(title = it, md5 = it.lowercase().repeat(32)) }
        library(a, b, c)
        val vm = PlaylistViewModel2.getInstance(app)

        var created = false
        // The callback runs only if the playlist is created; the padded name is stored trimmed, as
        // checked below.
        vm.createPlaylist("  Morning ", "", emptyList(), "Failed to create playlist") { created = true }
        assertTrue(created)
        val id = stored().single().also { assertEquals("Morning", it.name) }.id

        listOf(a, b, c).forEach { vm.addMusicToPlaylist(id, it.id) }
        // Each add appends, so the stored order is the order of the calls.
        assertEquals(listOf(a.id, b.id, c.id), stored().single().musicIds)

        // a drag moves c to the top; the order is saved when the drag stops
        val dragged = vm.moveMusic(id, shownOrder(vm.shownIdsOf(id)), c.id, a.id)
        vm.saveMusicOrder(id, dragged)
        assertEquals(listOf(c.id, a.id, b.id), stored().single().musicIds)

        // Unlike a move, a removal is stored at once and also returns the remaining rows.
        val trimmed = vm.removeMusic(id, shownOrder(vm.shownIdsOf(id)), a.id)
        assertEquals(listOf(c.id, b.id), trimmed.trackIds)
        assertEquals(listOf(c.id, b.id), stored().single().musicIds)

        // the edit sheet's save: new name and colour
        var closed = false
        // The name's trailing space is trimmed and the colour is stored by its name; the close
        // callback runs when the save succeeds.
        PlaylistSaveAction(1, vm, id, { closed = true }, mutableStateOf("Evening "), mutableStateOf<Any?>("Teal"),
            mutableStateOf<Any?>(null), "Failed to update playlist").invoke()
        assertTrue(closed)
        with(stored().single()) {
            assertEquals("Evening", name)
            assertEquals("Teal", colorName)
            // Saving the name and colour leaves the track order untouched.
            assertEquals(listOf(c.id, b.id), musicIds)
        }

        runBlocking { vm.deletePlaylist(id) }
        assertTrue(stored().isEmpty())
        // Deletion clears both storage and the view model's flow.
        assertTrue(vm.playlistsFlow.value.isEmpty())
    }

    @Test
    fun aBlankNameIsNotSaved() {
        library()
        val vm = PlaylistViewModel2.getInstance(app)
        var created = false
        // A name of only spaces is refused: the callback never runs and nothing is stored.
        vm.createPlaylist("   ", "", emptyList(), "Failed to create playlist") { created = true }
        assertFalse(created)
        assertTrue(vm.playlistsFlow.value.isEmpty())
        assertTrue(stored().isEmpty())
    }

    @Test
    fun aReorderMadeOnAScreenThatNoLongerMatchesThePlaylistIsRefused() {
        val (a, b, c) = listOf("A", "B", "C").map { Music(title = it, md5 = it.lowercase().repeat(32)) }
        library(a, b, c)
        val vm = PlaylistViewModel2.getInstance(app)
        vm.createPlaylist("Mix", "", listOf(a.id, b.id), "Failed to create playlist") {}
        val id = vm.playlistsFlow.value.single().id
        // This captures the rows for [a, b], as a screen would show them before the add below.
        val screen = shownOrder(vm.shownIdsOf(id))

        // a track is added while the screen still shows the old list
        vm.addMusicToPlaylist(id, c.id)
        vm.saveMusicOrder(id, vm.moveMusic(id, screen, b.id, a.id))
        // The move was made on rows that no longer match the stored three, so the stored order
        // stays [a, b, c] and an error message is set.
        assertEquals(listOf(a.id, b.id, c.id), stored().single().musicIds)
        assertNotNull(vm.errorMessageFlow.value)
        // a removal on the stale screen keeps the rows it had
        assertEquals(screen, vm.removeMusic(id, screen, a.id))
        assertEquals(listOf(a.id, b.id, c.id), stored().single().musicIds)
    }

    @Test
    fun tracksTheLibraryCannotResolveStayInThePlaylistWhenItsRowsAreReorderedOrRemoved() {
        val (a, b) = listOf("A", "B").map { Music(title = it, md5 = it.lowercase().repeat(32)) }
        library(a, b)
        val vm = PlaylistViewModel2.getInstance(app)
        // The middle id matches no track in the library, so shownIdsOf has nothing to resolve it
        // to.
        vm.createPlaylist("Mix", "", listOf(a.id, "not-loaded", b.id), "Failed to create playlist") {}
        val id = vm.playlistsFlow.value.single().id

        vm.saveMusicOrder(id, vm.moveMusic(id, shownOrder(vm.shownIdsOf(id)), b.id, a.id))
        // Moving b to a's place reverses the two known tracks, while the unresolved id stays
        // stored.
        assertEquals(listOf(b.id, "not-loaded", a.id), stored().single().musicIds)
        vm.removeMusic(id, shownOrder(vm.shownIdsOf(id)), b.id)
        // Removing b keeps the unresolved id in the stored list.
        assertEquals(listOf(a.id, "not-loaded"), stored().single().musicIds)
    }

    @Test
    fun playingStartsAtTheSavedIndexRecordsThePositionAndClearsItWhenThePlaylistEnds() {
        // One-second tracks, so the whole playlist plays out within the waits below.
        val tracks = listOf('a', 'b', 'c').map { wavTrack(context, it, 1.0) }
        library(*tracks.toTypedArray())
        service = Robolectric.buildService(PlayerService::class.java, Intent(context, PlayerService::class.java))
            .create().startCommand(0, 1)
        val player = service!!.get()
        val vm = PlaylistViewModel2.getInstance(app)
        vm.createPlaylist("Run", "", tracks.map { it.id }, "Failed to create playlist") {}
        // The playlist is stored with index 1 as its last played index, and reload makes the view
        // model read it back.
        val saved = vm.playlistsFlow.value.single().updateLastPlayedIndex(1)
        StorageManager.getInstance(context).savePlaylists(listOf(saved))
        vm.reload()
        runUntil { vm.findPlaylist(saved.id)?.lastPlayedIndex == 1 }

        vm.playPlaylist(context, saved.id, saved.musicIds)
        // Playback starts at the saved index 1, so on the second track rather than the first.
        runUntil { player.currentMusic.value == tracks[1] }
        assertEquals(PlaybackContext.PLAYLIST(saved.id), player.playbackContext.value)
        val history = StorageManager.getInstance(context).loadHistory().single()
        // Playing a playlist records one history entry for the playlist itself.
        assertEquals(HistoryItemType.playlist to saved.id, history.type to history.itemId)

        // the next track's start is recorded as the position
        runUntil { vm.findPlaylist(saved.id)?.lastPlayedIndex == 2 }
        assertEquals(tracks[2], player.currentMusic.value)
        assertEquals(2, stored().single().lastPlayedIndex)

        // the end of the playlist clears it, so the next play starts at the top
        runUntil { vm.findPlaylist(saved.id)?.lastPlayedIndex == null }
        assertNull(stored().single().lastPlayedIndex)
    }

    @Test
    fun theTagScreenListsTheTracksOfATagAndMergesTagsWithTheSameTracks() {
        // rock and live each cover a and b, while jazz covers b and c.
        val a = Music(title = "A", md5 = "a".repeat(32), tags = listOf("rock", "live"))
        val b = Music(title = "B", md5 = "b".repeat(32), tags = listOf("rock", "live", "jazz"))
        val c = Music(title = "C", md5 = "c".repeat(32), tags = listOf("jazz"))
        val library = library(a, b, c)
        val tags = TagsViewModel.getInstance(app)
        runUntil { tags.tags.value.isNotEmpty() }

        // "live" and "rock" cover the same two tracks: one entry, the larger groups first
        assertEquals(listOf("live, rock", "jazz"), tags.tags.value.map { it.tag })
        val jazz = tags.tags.value.single { it.tag == "jazz" }
        // The jazz entry's ids resolve through the library to b and then c.
        assertEquals(listOf(b, c), jazz.musicIds.mapNotNull { library.getMusic(it) })
    }
}
