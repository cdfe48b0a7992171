/*
 * Checks the play history that PlaylistViewModel exposes. A track played from the library and a
 * playlist played through the history view model are appended in play order. Entries whose track
 * or playlist has been deleted stay in the list but report that they are not available. Clearing
 * writes an empty JSON array to the history file. Setup resets the storage, manager and view model
 * singletons and starts a PlayerService with the ClockedAudioTrack shadow; teardown destroys it
 * and cancels the view models' coroutine scopes.
 */
package app.quarotia.playlists

import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.quarotia.appContext
import app.quarotia.models.HistoryItemType
import app.quarotia.ClockedAudioTrack
import app.quarotia.runUntil
import app.quarotia.wavTrack
import app.quarotia.resetSingletons
import app.quarotia.services.DownloadManager
import app.quarotia.services.PlayerService
import app.quarotia.services.StorageManager
import app.quarotia.services.UpgradeManager
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.PlaylistViewModel
import app.quarotia.viewmodels.PlaylistViewModel2
import app.quarotia.viewmodels.TagsViewModel
import app.quarotia.viewmodels.deletePlaylist
import java.io.File
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class HistoryTest {
    private val context = appContext()
    private val app get() = context as Application
    private lateinit var service: ServiceController<PlayerService>

    @Before
    fun setUp() {
        // All the singletons that read or write the library, playlists and history start empty, so
        // the history begins with no entries.
        resetSingletons(StorageManager::class.java, UpgradeManager::class.java, DownloadManager::class.java,
            MusicViewModel::class.java, PlaylistViewModel2::class.java, PlaylistViewModel::class.java, TagsViewModel::class.java)
        // A running service is started so that the plays below have a player to reach.
        service = Robolectric.buildService(PlayerService::class.java, Intent(context, PlayerService::class.java))
            .create().startCommand(0, 1)
    }

    @After
    fun tearDown() {
        service.destroy()
        // These view models stay alive as singletons after the test, so their scopes are cancelled
        // to stop their background work.
        listOf(MusicViewModel.getInstance(app), PlaylistViewModel2.getInstance(app), PlaylistViewModel.getInstance(app))
            .forEach { it.viewModelScope.cancel() }
    }

    @Test
    fun playedTracksAndPlaylistsAreListedInPlayOrderDeletedOnesAreLeftOutAndClearingEmptiesTheFile() {
        // Two five-second tracks, a and b.
        val (a, b) = listOf('a', 'b').map { wavTrack(context, it, 5.0) }
        val storage = StorageManager.getInstance(context)
        listOf(a, b).forEach { storage.addMusic(it) }
        val library = MusicViewModel.getInstance(app)
        // The library loads in the background; the playlist below refers to b, so the test waits
        // until both tracks are there.
        runUntil { library.musicIds.value.size == 2 }
        val playlists = PlaylistViewModel2.getInstance(app)
        // The playlist holds b only. The trailing lambda is the creation callback, unused here.
        playlists.createPlaylist("Road", "", listOf(b.id), "Failed to create playlist") {}
        val playlist = playlists.playlistsFlow.value.single()
        val history = PlaylistViewModel.getInstance(app)

        library.playMusic(a)
        runUntil { history.history.value.size == 1 }
        history.playPlaylist(playlist)
        // Each play adds one entry, so the size going from 1 to 2 marks the playlist's play being
        // recorded.
        runUntil { history.history.value.size == 2 }
        // in play order, the latest last: the screen lists them so and scrolls to the latest
        assertEquals(listOf(HistoryItemType.music to a.id, HistoryItemType.playlist to playlist.id),
            history.history.value.map { it.type to it.itemId })
        // Before any deletion, both entries resolve to a track or playlist that still exists.
        assertTrue(history.history.value.all { history.isAvailable(it) })

        // deletePlaylist suspends, so it runs to completion here before the next step.
        runBlocking { playlists.deletePlaylist(playlist.id) }
        library.deleteMusic(a)
        runUntil { library.getMusic(a.id) == null }
        // Deleting the track and the playlist removes no history entry: the size stays 2, and
        // instead each entry now reports that it is unavailable.
        assertEquals(2, history.history.value.size)
        assertFalse(history.history.value.any { history.isAvailable(it) })

        history.clearHistory()
        runUntil { history.history.value.isEmpty() }
        // The stored file itself is rewritten as an empty array, not only the in-memory list.
        assertEquals("[]", File(context.filesDir, "Quarotia/Data/history.json").readText().trim())
    }
}
