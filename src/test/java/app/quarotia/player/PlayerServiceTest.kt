/*
 * Drives the playback service under Robolectric, both through its public calls and through the
 * buttons of its posted notification, and checks its state flows: playing, paused, position,
 * duration, current track, queue index and repeat mode. Before each test a service is built,
 * created and given one start command with no action, and it is destroyed after the test. Audio
 * output goes through the ClockedAudioTrack shadow, and tracks come from wavTrack with a length in
 * seconds, so 10.0 gives a duration of 10_000 ms. The tests wait on the flows with runUntil or let
 * time pass with runFor before they assert.
 */
package app.quarotia.player

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.quarotia.ClockedAudioTrack
import app.quarotia.appContext
import app.quarotia.resetSingletons
import app.quarotia.runFor
import app.quarotia.runUntil
import app.quarotia.services.PlaybackContext
import app.quarotia.services.PlayerService
import app.quarotia.services.RepeatMode
import app.quarotia.services.StorageManager
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.wavTrack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockedAudioTrack::class])
class PlayerServiceTest {
    private val context = appContext()
    /**
     * Saved playback positions are read back from this directory through getLastPosition, so the
     * test sees what the service stored on pause or on a track change.
     */
    private val audioDir get() = context.noBackupFilesDir
    private lateinit var controller: ServiceController<PlayerService>
    /**
     * Read through the controller on each use, so it follows whatever controller the current
     * test's setup built.
     */
    private val service get() = controller.get()

    @Before
    fun startService() {
        // the action-less start of startPlayerService promotes the service and publishes it
        controller = Robolectric.buildService(PlayerService::class.java, Intent(context, PlayerService::class.java))
            .create().startCommand(0, 1)
        // Later assertions read controller.get(), while playMusic in the library test has no
        // handle on the controller. This ties both to the single instance that getInstance
        // returns.
        assertSame(service, PlayerService.getInstance())
    }

    @After
    fun stopService() {
        // Destroyed after every test, so the next setup creates a new service rather than reusing
        // this one and its queue.
        controller.destroy()
    }

    /**
     * Reads the notification posted under id 1001 on each call, so it reflects any update the
     * service has made since the last state change.
     */
    private fun notification(): Notification =
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(1001)

    /**
     * Button titles in their posted order: tests compare whole lists, so both which buttons exist
     * and their order are checked.
     */
    private fun actionLabels() = notification().actions.map { it.title.toString() }

    /** Taps a button of the posted notification: its intent reaches the service as a start command. */
    private fun tap(label: String) {
        // single fails if no button or more than one has this title, so tapping "Previous" on the
        // first track fails the test rather than doing nothing.
        val action = notification().actions.single { it.title == label }
        // The Intent saved inside the action's PendingIntent is sent back as a new start command,
        // the same path a real tap takes. Start id 2 follows the id 1 used in setup.
        controller.withIntent(shadowOf(action.actionIntent).savedIntent).startCommand(0, 2)
        // Gives the command's work 50 ms to run before the caller asserts on the service.
        runFor(50)
    }

    @Test
    fun aLibraryTapPlaysTheTrackAndRecordsItInTheHistory() {
        // Resets the storage and library singletons, so the history is empty before the play.
        resetSingletons(MusicViewModel::class.java, StorageManager::class.java)
        val storage = StorageManager.getInstance(context)
        val music = wavTrack(context, 'd', 10.0)
        storage.addMusic(music)
        // the play button of a library row (ui5/MusicActionLambda branch 1) calls playMusic
        MusicViewModel.getInstance(context as Application).playMusic(music)
        runUntil { service.isPlaying.value }
        assertEquals(music, service.currentMusic.value)
        // The history is written after playback begins, so the test waits for it and then expects
        // exactly one entry for this track.
        runUntil { storage.loadHistory().isNotEmpty() }
        assertEquals(listOf(music.id), storage.loadHistory().map { it.itemId })
    }

    @Test
    fun playsPausesResumesAndStartsAgainWhereAPausedTrackWasLeft() {
        val a = wavTrack(context, 'a', 10.0)
        val b = wavTrack(context, 'b', 10.0)
        // play returns true when the request is accepted.
        assertTrue(service.play(a))
        // Waits until at least 2000 ms have played, so the pause below has a non-zero position to
        // save.
        runUntil { service.isPlaying.value && service.currentPosition.value >= 2000 }
        assertEquals(a, service.currentMusic.value)
        assertEquals(10_000L, service.duration.value)

        service.pause()
        runUntil { service.isPaused.value }
        val pausedAt = service.currentPosition.value
        // Pausing stores the current position as the track's last position.
        assertEquals(pausedAt, a.getLastPosition(audioDir))
        runFor(1000)
        // After 1000 ms in pause the position has not moved.
        assertEquals(pausedAt, service.currentPosition.value)

        service.resume()
        // Playback continues from pausedAt: at least 500 ms must pass after it.
        runUntil { service.currentPosition.value >= pausedAt + 500 }
        assertTrue(service.isPlaying.value)

        // Switching to b stores where a was left, which lies at least 500 ms past the earlier
        // pause.
        assertTrue(service.play(b))
        val leftAt = a.getLastPosition(audioDir)
        assertTrue(leftAt >= pausedAt + 500)
        runUntil { service.isPlaying.value }
        assertTrue(service.play(a))
        runUntil { service.isPlaying.value }
        // Starting a again picks up from the stored position rather than from 0.
        assertTrue(service.currentPosition.value >= leftAt)
    }

    @Test
    fun refusedRequestsLeaveTheCurrentTrackAndANearlyFinishedTrackIsSavedAtTheTop() {
        val a = wavTrack(context, 'a', 8.0)
        // A copy of a with another id and md5, which the service is expected to refuse below.
        val notDownloaded = a.copy(id = "x", md5 = "f".repeat(32))
        // 5 s before the end or closer, the next play starts from the top
        assertTrue(service.play(a, startPositionMs = 4000))
        // Worked case: the 8 s track starts at 4000 ms and is paused after 4000 ms, so less than
        // 4000 ms remain. That is inside the 5 s window, so 0 is saved.
        runUntil { service.isPlaying.value && service.currentPosition.value > 4000 }
        service.pause()
        runUntil { service.isPaused.value }
        assertEquals(0L, a.getLastPosition(audioDir))

        assertFalse(service.play(notDownloaded))
        // Index 1 is outside a one-track list, so the new queue is refused.
        assertFalse(service.setPlaylist(listOf(a), 1, PlaybackContext.PLAYLIST("p")))
        assertEquals(a, service.currentMusic.value)
        // Neither refusal changes the current track or its paused state.
        assertTrue(service.isPaused.value)
    }

    @Test
    fun nextAndPreviousWalkAQueueOfThree() {
        val queue = listOf(wavTrack(context, 'a', 10.0), wavTrack(context, 'b', 10.0), wavTrack(context, 'c', 10.0))
        assertTrue(service.setPlaylist(queue, 0, PlaybackContext.PLAYLIST("p")))
        runUntil { service.isPlaying.value }
        // At index 0 the notification offers no Previous button.
        assertEquals(listOf("Pause", "Next"), actionLabels())

        service.skipToNext()
        // The index and track change at once on skipToNext: they are asserted before any wait.
        assertEquals(1, service.currentIndex.value)
        assertEquals(queue[1], service.currentMusic.value)
        runUntil { service.isPlaying.value }
        assertEquals(listOf("Previous", "Pause", "Next"), actionLabels())

        service.skipToNext()
        assertEquals(queue[2], service.currentMusic.value)
        // At the last index the Next button is dropped.
        assertEquals(listOf("Previous", "Pause"), actionLabels())
        // with repeat off, next at the end of the queue keeps the last track
        service.skipToNext()
        assertEquals(2, service.currentIndex.value)
        assertEquals(queue[2], service.currentMusic.value)

        service.skipToPrevious()
        // Two steps back from index 2 reach index 0.
        service.skipToPrevious()
        assertEquals(0, service.currentIndex.value)
        assertEquals(queue[0], service.currentMusic.value)
    }

    @Test
    fun repeatModeDecidesWhatFollowsTheLastTrack() {
        // One-second tracks, so a whole queue ends within a short wait.
        val queue = listOf(wavTrack(context, 'a', 1.0), wavTrack(context, 'b', 1.0), wavTrack(context, 'c', 1.0))
        val playlist = PlaybackContext.PLAYLIST("p")

        // OFF: a track ends, the next one follows; after the last one the queue is finished
        assertEquals(RepeatMode.OFF, service.repeatMode.value)
        // Starting at index 1 means only the second and third tracks play before the queue ends.
        assertTrue(service.setPlaylist(queue, 1, playlist))
        runUntil { service.currentIndex.value == 2 && service.isPlaying.value }
        // After the last track ends with repeat off, the current track becomes null.
        runUntil { service.currentMusic.value == null }
        assertFalse(service.isPlaying.value)

        // ALL: after the last track the queue starts again
        service.toggleRepeat()
        assertEquals(RepeatMode.ALL, service.repeatMode.value)
        assertTrue(service.setPlaylist(queue, 2, playlist))
        // Starting on the last track, the end of the queue wraps to index 0.
        runUntil { service.currentIndex.value == 0 && service.isPlaying.value }
        assertEquals(queue[0], service.currentMusic.value)

        // ONE: the last track starts again
        service.toggleRepeat()
        assertEquals(RepeatMode.ONE, service.repeatMode.value)
        assertTrue(service.setPlaylist(queue, 2, playlist))
        // The generation is read after setPlaylist returns. A later rise, with the index still 2,
        // shows that the same track started again rather than the queue moving on.
        val started = PlayerService.getPlaybackGeneration()
        runUntil { PlayerService.getPlaybackGeneration() > started }
        assertEquals(2, service.currentIndex.value)
        assertEquals(queue[2], service.currentMusic.value)
        runUntil { service.isPlaying.value }

        service.toggleRepeat()
        assertEquals(RepeatMode.OFF, service.repeatMode.value)
    }

    @Test
    fun notificationShowsTheTrackAndItsButtonsReachTheService() {
        // The fourth argument sets the title that the notification shows.
        val queue = listOf(wavTrack(context, 'a', 10.0, "Alpha"), wavTrack(context, 'b', 10.0, "Beta"), wavTrack(context, 'c', 10.0, "Gamma"))
        // Starting at the middle index, so all three buttons appear.
        assertTrue(service.setPlaylist(queue, 1, PlaybackContext.PLAYLIST("p")))
        runUntil { service.isPlaying.value }
        assertEquals("Beta", notification().extras.getString(Notification.EXTRA_TITLE))

        tap("Pause")
        assertTrue(service.isPaused.value)
        // While paused, the Pause button is replaced by Play, keeping its middle place.
        assertEquals(listOf("Previous", "Play", "Next"), actionLabels())
        tap("Play")
        assertTrue(service.isPlaying.value)
        tap("Next")
        assertEquals(queue[2], service.currentMusic.value)
        // The notification is reposted with the new track's title after Next.
        assertEquals("Gamma", notification().extras.getString(Notification.EXTRA_TITLE))
        tap("Previous")
        assertEquals(queue[1], service.currentMusic.value)
    }
}
