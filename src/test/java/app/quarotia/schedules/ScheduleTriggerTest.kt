/*
 * Robolectric tests covering the path from an alarm broadcast to playback, how a schedule picks
 * its tracks, and re-arming alarms at boot, with ClockedAudioTrack registered as a shadow. setUp
 * resets the StorageManager, ScheduleAlarmManager and ScheduleManager singletons and grants exact
 * alarms. The first test starts PlayerService and plays one track, then sends the trigger intent
 * to ScheduleAlarmReceiver. It follows playback through the schedule's tracks and back to the
 * earlier track. The other tests call ScheduleManager.handleScheduleTriggered directly, or send
 * BOOT_COMPLETED and compare the armed alarms.
 */
package app.quarotia.schedules

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.quarotia.appContext
import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.models.RepeatMode
import app.quarotia.models.Schedule
import app.quarotia.models.SelectionMode
import app.quarotia.ClockedAudioTrack
import app.quarotia.runUntil
import app.quarotia.wavTrack
import app.quarotia.resetSingletons
import app.quarotia.services.PlaybackContext
import app.quarotia.services.PlayerService
import app.quarotia.services.ScheduleAlarmManager
import app.quarotia.services.ScheduleAlarmReceiver
import app.quarotia.services.ScheduleManager
import app.quarotia.services.StorageManager
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

/** The alarm broadcast starts the schedule's playback; boot re-arms the alarms. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockedAudioTrack::class])
class ScheduleTriggerTest {
    private val context = appContext()
    private val storage get() = StorageManager.getInstance(context)
    private val alarms get() = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    @Before
    fun setUp() {
        resetSingletons(StorageManager::class.java, ScheduleAlarmManager::class.java, ScheduleManager::class.java)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    /** A stored record; its audio file (a mono WAV) is on disk only when [seconds] is given. */
    private fun music(c: Char, tags: List<String> = emptyList(), seconds: Double? = null): Music {
        // Without seconds, the record has an md5 made of one repeated character and no file behind
        // it, so the schedule code treats it as not downloaded.
        val record = if (seconds != null) wavTrack(context, c, seconds) else Music(title = "Track $c", md5 = c.toString().repeat(32), fileExtension = "wav")
        // The tags are applied to the copy before it is stored, so the stored record carries them.
        return record.copy(tags = tags).also { storage.addMusic(it) }
    }

    private fun timeOfDay(hour: Int, minute: Int) = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
    }.timeInMillis

    @Test
    fun alarmPlaysTheDownloadedTagTracksThenRestoresThePlaybackFromBefore() {
        // create() followed by startCommand runs the service as a started service, so setPlaylist
        // can be called on it directly.
        val controller = Robolectric.buildService(PlayerService::class.java, Intent(context, PlayerService::class.java))
            .create().startCommand(0, 1)
        val service = controller.get()
        val before = music('a', seconds = 20.0)
        val first = music('b', listOf("morning"), seconds = 1.0)
        music('c', listOf("morning"))                      // not downloaded: skipped
        val second = music('d', listOf("morning"), seconds = 1.0)
        // PlaybackContext.TAG("earlier") labels the playback that was running before; the test
        // later checks that this same context is restored.
        assertTrue(service.setPlaylist(listOf(before), 0, PlaybackContext.TAG("earlier")))
        // Waits until more than 2000 ms have played, so the later position check can tell a resume
        // apart from a restart at zero.
        runUntil { service.isPlaying.value && service.currentPosition.value > 2000 }

        val schedule = Schedule(name = "Morning", selectionMode = SelectionMode.TAG, tag = "morning",
            scheduledTime = timeOfDay(6, 45), repeatMode = RepeatMode.DAILY)
        // Saved directly rather than through the view model, so no alarm exists yet. The single
        // alarm checked below must come from handling the trigger.
        storage.saveSchedules(listOf(schedule))
        // An explicit intent with the same action and id that the alarm's PendingIntent carries.
        context.sendBroadcast(Intent(context, ScheduleAlarmReceiver::class.java)
            .setAction(ScheduleAlarmManager.ACTION_SCHEDULE_TRIGGER)
            .putExtra(ScheduleAlarmManager.EXTRA_SCHEDULE_ID, schedule.id))
        // Playback starts at b. Track c is skipped because it has no file, leaving b then d in
        // library order.
        runUntil { service.currentMusic.value == first }

        assertEquals(listOf(first, second), service.playlist.value)
        assertEquals(PlaybackContext.SCHEDULE(schedule.id), service.playbackContext.value)
        // Handling the trigger stamps lastPlayedAt on the stored schedule.
        assertNotNull(storage.loadSchedules().single().lastPlayedAt)
        // A DAILY schedule is re-armed for its next play time once it has fired.
        assertEquals(schedule.getNextPlayTime(), alarms.single().triggerAtTime)

        // after the schedule's last track the earlier track comes back where it was
        runUntil { service.currentMusic.value == before }
        assertEquals(PlaybackContext.TAG("earlier"), service.playbackContext.value)
        // Playback resumes at or after the position it had reached before the schedule interrupted
        // it.
        assertTrue(service.currentPosition.value >= 2000)
        runUntil { service.isPlaying.value }
        // Destroys the service so its playback does not carry over into other tests.
        controller.destroy()
    }

    @Test
    fun scheduleSelectsItsTracksByTagPlaylistOrIdsAndKeepsOnlyDownloadedOnes() = runBlocking {
        val manager = ScheduleManager.getInstance(context)
        val a = music('a', listOf("rock"), seconds = 1.0)
        val b = music('b', listOf("rock"))
        // Tagged "Rock" rather than "rock", so it shows that the tag match is case-sensitive.
        val c = music('c', listOf("Rock"), seconds = 1.0)
        // The library list passed in as the source of candidate tracks.
        val all = storage.loadMusics()
        val playlist = Playlist(name = "Mix", musicIds = listOf(c.id, b.id, a.id))
        storage.savePlaylists(listOf(playlist))

        // exact tag match, library order
        assertEquals(listOf(a), manager.handleScheduleTriggered(Schedule(selectionMode = SelectionMode.TAG, tag = "rock"), all))
        // playlist order
        assertEquals(listOf(c, a), manager.handleScheduleTriggered(
            Schedule(selectionMode = SelectionMode.PLAYLIST, playlistId = playlist.id), all))
        // A PLAYLIST schedule without a playlistId selects nothing rather than failing.
        assertEquals(emptyList<Music>(), manager.handleScheduleTriggered(Schedule(selectionMode = SelectionMode.PLAYLIST), all))
        // chosen order; unknown ids dropped
        assertEquals(listOf(c, a), manager.handleScheduleTriggered(
            Schedule(selectionMode = SelectionMode.MUSIC, selectedMusicIds = listOf(c.id, "gone", b.id, a.id)), all))
    }

    @Test
    fun bootRearmsEveryEnabledSchedule() {
        val morning = Schedule(name = "Morning", scheduledTime = timeOfDay(6, 45))
        val evening = Schedule(name = "Evening", scheduledTime = timeOfDay(20, 0), repeatMode = RepeatMode.WEEKDAYS)
        // Disabled, so boot must not arm an alarm for it.
        val off = Schedule(name = "Off", scheduledTime = timeOfDay(12, 0), isEnabled = false)
        storage.saveSchedules(listOf(morning, evening, off))

        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Runs the boot receiver's work on the main looper before the alarms are read.
        shadowOf(Looper.getMainLooper()).idle()

        // Compared as sets of (schedule id, trigger time) pairs because the order of the alarms is
        // not checked. Off is absent from the expected set.
        assertEquals(
            listOf(morning, evening).map { it.id to it.getNextPlayTime() }.toSet(),
            alarms.map { shadowOf(it.operation).savedIntent.getStringExtra(ScheduleAlarmManager.EXTRA_SCHEDULE_ID) to it.triggerAtTime }.toSet(),
        )
    }
}
