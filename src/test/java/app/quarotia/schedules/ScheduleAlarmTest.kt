/*
 * Robolectric tests checking that schedules saved through ScheduleViewModel register, move and
 * cancel exact alarms in the shadow AlarmManager, and that the saved list reaches StorageManager.
 * setUp resets the library singletons and grants exact-alarm permission. Each test builds the view
 * model with viewModel(), which idles the main looper, and only then saves schedules. Expected
 * trigger times come from nextSlot, which works out the next matching day separately from the code
 * under test. The last test deletes a track through MusicViewModel and polls until the schedule
 * that chose it is rewritten, both on disk and in the view model state.
 */
package app.quarotia.schedules

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.os.Looper
import app.quarotia.appContext
import app.quarotia.models.Music
import app.quarotia.models.RepeatMode
import app.quarotia.models.Schedule
import app.quarotia.models.SelectionMode
import app.quarotia.resetLibrarySingletons
import app.quarotia.runUntil
import app.quarotia.services.ScheduleAlarmManager
import app.quarotia.services.StorageManager
import app.quarotia.viewmodels.ArmState
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.ScheduleViewModel
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * Saving schedules through the schedule view model arms, moves and cancels their exact alarms; the
 * view model keeps them in step with the library.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleAlarmTest {
    private val context = appContext()
    /**
     * A getter, so each read queries the shadow again and sees the alarms as they are after the
     * latest save, not a list captured when the test started.
     */
    private val alarms get() = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    @Before
    fun setUp() {
        resetLibrarySingletons()
        // Granted for every test. The permission test turns it off again before it saves anything.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    private fun viewModel() = ScheduleViewModel.getInstance(context as Application).also {
        // Runs the work that getInstance posted to the main looper, so the view model's initial
        // load has finished before a test adds or updates schedules.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only hour and minute are set; the date, seconds and milliseconds stay at the current clock
     * values. nextSlot zeroes seconds, so the equality checks against it also require the
     * schedule's own computation to drop them.
     */
    private fun timeOfDay(hour: Int, minute: Int) = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
    }.timeInMillis

    /** The first hour:minute after now that falls on one of [days]. */
    private fun nextSlot(hour: Int, minute: Int, days: Set<Int>): Long {
        // Offsets 0 through 7 span eight days, so a slot on today's weekday that has already
        // passed is found again a week later. For example, at Monday 08:00 with days = {MONDAY},
        // offset 0 gives 07:30 today, which is not after now, and offset 7 gives next Monday.
        // first throws if days is empty.
        val now = System.currentTimeMillis()
        return (0..7).map { offset ->
            Calendar.getInstance().apply {
                // Adding to DAY_OF_MONTH rolls over month and year ends, so offsets near the end
                // of a month still produce valid dates.
                add(Calendar.DAY_OF_MONTH, offset)
                set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }
        }.first { it.get(Calendar.DAY_OF_WEEK) in days && it.timeInMillis > now }.timeInMillis
    }

    @Test
    fun creatingAScheduleSetsAnExactAlarmAtTheNextMatchingTime() {
        // Calendar weekday constants, the same values the CUSTOM repeat mode stores in
        // selectedWeekdays.
        val days = setOf(Calendar.MONDAY, Calendar.THURSDAY)
        val schedule = Schedule(name = "Wake", selectionMode = SelectionMode.TAG, tag = "rock",
            scheduledTime = timeOfDay(7, 30), repeatMode = RepeatMode.CUSTOM, selectedWeekdays = days)

        // addSchedule returns the ArmState synchronously, so the alarm is already registered when
        // the assertions below run.
        assertEquals(ArmState.ARMED, viewModel().addSchedule(schedule))

        // single() also asserts that exactly one alarm was registered.
        val alarm = alarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // A wall-clock wake-up alarm allowed while idle, so it can fire while the device is asleep
        // or in Doze.
        assertTrue(alarm.allowWhileIdle)
        assertEquals(nextSlot(7, 30, days), alarm.triggerAtTime)
        // The PendingIntent's saved intent carries the trigger action and the schedule id.
        // ScheduleTriggerTest sends the same pair to ScheduleAlarmReceiver.
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(ScheduleAlarmManager.ACTION_SCHEDULE_TRIGGER, intent.action)
        assertEquals(schedule.id, intent.getStringExtra(ScheduleAlarmManager.EXTRA_SCHEDULE_ID))
        assertEquals(listOf(schedule), StorageManager.getInstance(context).loadSchedules())
    }

    @Test
    fun editingMovesTheAlarmAndDisablingCancelsIt() {
        val vm = viewModel()
        val schedule = Schedule(name = "Wake", scheduledTime = timeOfDay(7, 30), repeatMode = RepeatMode.DAILY)
        vm.addSchedule(schedule)

        // copy keeps the id, so the update refers to the same schedule and its alarm. WEEKENDS is
        // expected to mean Saturday and Sunday.
        val moved = schedule.copy(scheduledTime = timeOfDay(21, 5), repeatMode = RepeatMode.WEEKENDS)
        // updateSchedule takes the whole new list together with the changed schedule, and returns
        // true on success.
        assertTrue(vm.updateSchedule(listOf(moved), moved))
        // Still exactly one alarm: the 07:30 daily alarm was replaced rather than kept beside the
        // new one.
        assertEquals(nextSlot(21, 5, setOf(Calendar.SATURDAY, Calendar.SUNDAY)), alarms.single().triggerAtTime)

        val disabled = moved.copy(isEnabled = false)
        assertTrue(vm.updateSchedule(listOf(disabled), disabled))
        // Disabling removes the alarm, but the schedule stays stored with isEnabled false.
        assertTrue(alarms.isEmpty())
        assertEquals(listOf(disabled), StorageManager.getInstance(context).loadSchedules())
    }

    @Test
    fun withoutExactAlarmPermissionTheSaveReportsIt() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val vm = viewModel()
        val schedule = Schedule(name = "Wake", scheduledTime = timeOfDay(7, 30))

        // With permission denied, the save still succeeds and reports NO_PERMISSION instead of
        // ARMED.
        assertEquals(ArmState.NO_PERMISSION, vm.addSchedule(schedule))

        assertTrue(alarms.isEmpty())
        // The user-facing message is published on messageEventsState.
        assertEquals("Saved, but this schedule could not be set to play.", vm.messageEventsState.value)
        // the schedule itself is kept
        assertEquals(listOf(schedule), StorageManager.getInstance(context).loadSchedules())
    }

    @Test
    fun deletingATrackDropsItFromTheSchedulesThatChoseIt() {
        val storage = StorageManager.getInstance(context)
        // Records with fake md5 strings and no audio file; they only need ids for the schedule to
        // refer to.
        val a = Music(title = "A", md5 = "a".repeat(32), fileExtension = "mp3").also { storage.addMusic(it) }
        val b = Music(title = "B", md5 = "b".repeat(32), fileExtension = "mp3").also { storage.addMusic(it) }
        // Stored directly before the view model exists, so the view model picks the schedule up on
        // its initial load.
        storage.saveSchedules(listOf(Schedule(name = "Mix", selectionMode = SelectionMode.MUSIC, selectedMusicIds = listOf(a.id, b.id))))
        val vm = viewModel()
        val library = MusicViewModel.getInstance(context as Application)
        // Waits until MusicViewModel has loaded track a before it is deleted.
        runUntil { library.getMusic(a.id) != null }

        library.deleteMusic(a)

        // The schedule cleanup happens asynchronously, so storage is polled until a's id is gone
        // and b's id remains.
        runUntil { storage.loadSchedules().single().selectedMusicIds == listOf(b.id) }
        // The view model's in-memory list is updated as well, not only the stored file.
        assertEquals(listOf(b.id), vm.schedulesState.value.single().selectedMusicIds)
    }
}
