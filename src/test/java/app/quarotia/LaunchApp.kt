package app.quarotia

import android.app.AlarmManager
import android.app.Application
import android.app.Service
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import app.quarotia.services.ServerHosts
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAlarmManager

/**
 * The start command: starts the app as a user would. Launches MainActivity under Robolectric,
 * runs the actions in -Dapp.actions one after the other (comma separated, e.g. Playlist,History),
 * prints the texts of each screen (dialogs included) and the activities the app started, and
 * writes a PNG per step to target/screenshots/ (-Dscreenshots.dir). An action is the label (text
 * or content description) of an element to click; "swipe:<label>" swipes it to the left,
 * "type:<label>=<text>" types the text into that field, and "alarm" fires the next alarm the app
 * set. An element further down a list is scrolled to first. The services the app starts are run as they would be
 * on a device (Robolectric only records the start), and audio plays in step with the clock
 * (ClockedAudioTrack).
 * -Dapp.server=http://127.0.0.1:PORT is saved as the server_base_url setting before the launch,
 * so the app's servers are reached on that stand-in server (ServerHosts). Exact alarms are allowed,
 * as a user allows them in the system settings (-Dapp.exactAlarms=false: not allowed).
 *   mvn -q test -Dtest=LaunchApp -Dapp.actions=Playlist,History
 * Not matched by surefire's name patterns, so `mvn verify` does not run it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ClockedAudioTrack::class])
class LaunchApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val out = File(System.getProperty("screenshots.dir", "target/screenshots"))

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            node.children.flatMap { texts(it) }

    private val services = mutableMapOf<String, ServiceController<out Service>>()
    private var startId = 0

    /** Creates each service the app started, once, and hands it every start intent. */
    private fun runStartedServices() {
        val app = shadowOf(appContext() as Application)
        while (true) {
            val intent = app.nextStartedService ?: break
            val name = intent.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            val controller = services.getOrPut(name) {
                Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create()
            }
            controller.withIntent(intent).startCommand(0, ++startId)
        }
    }

    private fun snap(scenario: ActivityScenario<MainActivity>, step: Int, name: String) {
        runStartedServices()
        compose.waitForIdle()
        // A dialog over the screen is a root of its own, after the screen's.
        val roots = compose.onAllNodes(isRoot()).fetchSemanticsNodes()
        println("screen $step ($name): ${roots.flatMap { texts(it) }}")
        // Activities the app started (e.g. the package installer for a downloaded update).
        generateSequence { shadowOf(appContext() as Application).nextStartedActivity }
            .forEach { println("started activity: ${it.action} ${it.data ?: ""} ${it.type ?: ""}") }
        val bitmap = capture(scenario)
        out.mkdirs()
        val file = File(out, "%02d-%s.png".format(step, name.lowercase().replace(Regex("[^a-z0-9]+"), "_")))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.path} ${bitmap.width}x${bitmap.height}")
    }

    /**
     * Draws the activity's window and the windows over it (dialogs, dimming what lies below) into a
     * bitmap (software canvas; real pixels under NATIVE graphics).
     */
    private fun capture(scenario: ActivityScenario<MainActivity>): Bitmap {
        var bitmap: Bitmap? = null
        scenario.onActivity { activity ->
            val decor = activity.window.decorView
            val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { bitmap = it })
            for (view in WindowManagerGlobal.getInstance().windowViews) {
                if (view !== decor) {
                    val params = view.layoutParams as? WindowManager.LayoutParams
                    if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                        canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                    }
                }
                // Robolectric does not place windows: a window over the screen goes where its gravity
                // puts it (a dialog in the middle).
                val frame = Rect(0, 0, view.width, view.height)
                if (view !== decor) {
                    val gravity = (view.layoutParams as? WindowManager.LayoutParams)?.gravity ?: Gravity.CENTER
                    Gravity.apply(gravity, view.width, view.height, Rect(0, 0, decor.width, decor.height), frame)
                }
                canvas.save()
                canvas.translate(frame.left.toFloat(), frame.top.toFloat())
                view.draw(canvas)
                canvas.restore()
            }
        }
        return bitmap!!
    }

    /** The topmost element with this label (a dialog's come after the screen's), scrolled to first. */
    private fun element(label: String, kind: SemanticsMatcher): SemanticsNodeInteraction {
        val matcher = (hasText(label) or hasContentDescription(label)) and kind
        // A list composes only the rows near the screen: scroll the topmost list to the element.
        runCatching { compose.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(matcher) }
        return compose.onAllNodes(matcher).onLast()
    }

    private fun perform(action: String) {
        when {
            action == "alarm" -> {
                val alarms = shadowOf(appContext().getSystemService(AlarmManager::class.java))
                alarms.fireAlarm(alarms.peekNextScheduledAlarm() ?: error("no alarm is set"))
            }
            action.startsWith("swipe:") ->
                element(action.removePrefix("swipe:"), hasClickAction()).performTouchInput { swipeLeft() }
            action.startsWith("type:") -> {
                val (label, text) = action.removePrefix("type:").split('=', limit = 2)
                element(label, hasSetTextAction()).performTextReplacement(text)
            }
            else -> element(action, hasClickAction()).performClick()
        }
    }

    @Test
    fun run() {
        ShadowAlarmManager.setCanScheduleExactAlarms(System.getProperty("app.exactAlarms") != "false")
        System.getProperty("app.server")?.takeIf { it.isNotBlank() }?.let { server ->
            appContext().getSharedPreferences("quarotia_settings", Context.MODE_PRIVATE)
                .edit().putString(ServerHosts.SETTING, server).commit()
            println("server_base_url = $server")
        }
        val actions = System.getProperty("app.actions", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            snap(scenario, 0, "start")
            actions.forEachIndexed { i, action ->
                perform(action)
                snap(scenario, i + 1, action)
            }
        }
    }
}
