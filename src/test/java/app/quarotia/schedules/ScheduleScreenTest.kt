/*
 * A Compose UI test that drives ScheduleScreen and ScheduleEditorScreen inside a NavHost whose
 * three routes match the list, create and edit destinations, so taps that navigate have somewhere
 * to land. setUp resets the singletons, grants exact alarms and stores one WAV track tagged
 * "rock", which the editor's tag picker can then offer. The single test takes one schedule through
 * create, toggle off, rename and swipe-to-delete. After each step it calls waitForIdle, then
 * checks StorageManager and the shadow alarm list.
 */
package app.quarotia.schedules

import android.app.AlarmManager
import android.content.Context
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.quarotia.appContext
import app.quarotia.models.SelectionMode
import app.quarotia.resetLibrarySingletons
import app.quarotia.wavTrack
import app.quarotia.services.StorageManager
import app.quarotia.ui5.ScheduleEditorScreen
import app.quarotia.ui5.ScheduleScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The schedule tab and its editor: create, toggle, edit and delete a schedule by tapping. */
@RunWith(RobolectricTestRunner::class)
class ScheduleScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val context = appContext()
    /**
     * Re-fetched on each access, so it always uses the instance created after
     * resetLibrarySingletons.
     */
    private val storage get() = StorageManager.getInstance(context)
    private val alarms get() = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    @Before
    fun setUp() {
        resetLibrarySingletons()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The tag is what the editor's tag picker offers when the schedule is created.
        storage.addMusic(wavTrack(context, 'a', 1.0).copy(tags = listOf("rock")))
    }

    @Test
    fun createToggleEditAndDeleteASchedule() {
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, "schedule") {
                composable("schedule") { ScheduleScreen(nav) }
                // Passing null as the id opens the editor for a new schedule; the edit route
                // passes the scheduleId argument instead.
                composable("schedule_create") { ScheduleEditorScreen(null, nav) }
                composable("schedule_edit/{scheduleId}") { ScheduleEditorScreen(it.arguments?.getString("scheduleId"), nav) }
            }
        }
        // Matches the editor's scrollable list. performScrollToNode brings fields that are off
        // screen into view before they are tapped or edited.
        val editorList = hasScrollToNodeAction()

        // create: the tag mode is preselected, the name falls back to the tag
        compose.onNodeWithText("Add Schedule").performClick()
        compose.onNode(editorList).performScrollToNode(hasText("Select a tag"))
        compose.onNodeWithText("Select a tag").performClick()
        // Picks the single tag that setUp stored.
        compose.onNodeWithText("rock").performClick()
        // Save is an icon, so it is found by its content description rather than by text.
        compose.onNodeWithContentDescription("Save").performClick()
        // Lets the save and the navigation back to the list settle before storage is read.
        compose.waitForIdle()
        val created = storage.loadSchedules().single()
        assertEquals(SelectionMode.TAG, created.selectionMode)
        assertEquals("rock", created.name)
        // The alarm time equals the schedule's own getNextPlayTime, not a time computed by the
        // test.
        assertEquals(created.getNextPlayTime(), alarms.single().triggerAtTime)

        // toggle off: the alarm goes
        compose.onNode(isToggleable()).performClick()
        compose.waitForIdle()
        // The switch on the card writes isEnabled = false to storage.
        assertFalse(storage.loadSchedules().single().isEnabled)
        // Turning the schedule off also cancels its alarm.
        assertTrue(alarms.isEmpty())

        // edit: a new name is saved under the same id
        compose.onNodeWithText("Tag: rock", substring = true).performClick()
        compose.onNode(editorList).performScrollToNode(hasText("Name"))
        // Replaces the whole field, so the name that fell back to "rock" is overwritten entirely.
        compose.onNodeWithText("Name").performTextReplacement("Evening")
        compose.onNodeWithContentDescription("Save").performClick()
        compose.waitForIdle()
        // Still one schedule, with the original id and the new name, so editing updated the record
        // in place instead of adding one.
        assertEquals(listOf(created.id to "Evening"), storage.loadSchedules().map { it.id to it.name })

        // delete by swiping the card to the start
        compose.onNodeWithText("Evening").performTouchInput { swipeLeft() }
        compose.waitForIdle()
        assertTrue(storage.loadSchedules().isEmpty())
        // The empty-state text appears once the last schedule is gone.
        compose.onNodeWithText("No schedules yet").assertExists()
    }
}
