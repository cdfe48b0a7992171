package app.quarotia

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.OpenableColumns
import android.text.format.DateFormat
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import app.quarotia.library.FakeMediaStore
import app.quarotia.library.MediaRow
import app.quarotia.services.FcmService
import app.quarotia.services.ServerHosts
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URLConnection
import java.net.URLDecoder
import java.time.Duration
import kotlinx.coroutines.test.StandardTestDispatcher
import javax.sound.sampled.AudioSystem
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowUiAutomation

/**
 * The start command: starts the app as a user would. Launches MainActivity under Robolectric,
 * runs the actions in -Dapp.actions one after the other (comma separated, e.g. Playlist,History),
 * prints the texts of each screen (dialogs included), the notifications the app posted, the alarms
 * it set and the activities it started, and writes a PNG per step to target/screenshots/ (-Dscreenshots.dir).
 * An action is the label (text or content description) of an element to click, scrolled to first
 * when it lies further down a list, or one of:
 *   swipe:<label>           swipes that element to the left
 *   type:<label>=<text>     types the text into that field
 *   tap:X,Y  longpress:X,Y  touches the pixel X,Y of the step's PNG (for what has no label)
 *   drag:X1,Y1>X2,Y2        drags from one pixel to the other; longpress:X1,Y1>X2,Y2 holds first
 *   back                    the system back
 *   pick:PATH               answers the open file picker with that file (a folder, for a new
 *                           document: the file is made in it under the name the app gives)
 *   push:key=value&...      delivers a push with that data to FcmService
 *   notification:<title>    taps the app's notification with that title
 *   boot                    a restart: the alarms are forgotten, BOOT_COMPLETED goes to the
 *                           receivers of the manifest
 *   alarm                   fires the next alarm the app set
 * After each action a second passes, for the app's delayed work (debounces, short delays,
 * animations) and its background I/O, before the screen is printed. The services the app
 * starts are run as they would be on a device (Robolectric only records the start), audio plays in
 * step with the clock (ClockedAudioTrack), and the permissions the app asks for are granted, as a
 * user accepting them (-Dapp.deny=PERMISSION,... refuses those).
 * -Dapp.server=http://127.0.0.1:PORT is saved as the server_base_url setting before the launch,
 * so the app's servers are reached on that stand-in server (ServerHosts). Exact alarms are allowed,
 * as a user allows them in the system settings (-Dapp.exactAlarms=false: not allowed).
 * -Dapp.media=DIR: the audio files in DIR are the device's music library (MediaStore).
 * -Dapp.files=DIR: DIR/files, DIR/cache and DIR/no_backup are copied into the app's files, cache
 * and no-backup folders before the launch (data already on the device).
 *   mvn -q test -Dtest=LaunchApp -Dapp.actions=Playlist,History
 * Not matched by surefire's name patterns, so `mvn verify` does not run it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ClockedAudioTrack::class])
class LaunchApp {
    // The composition's frames run on the Compose test clock, which [pass] moves on with the main
    // thread's; its effects resume on the main thread, as on a device (by default the rule resumes
    // them on whatever thread their work ended).
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private val out = File(System.getProperty("screenshots.dir", "target/screenshots"))
    private val denied = System.getProperty("app.deny", "").split(',').map { it.trim() }.toSet()

    private fun texts(node: SemanticsNode): List<String> =
        nodes(node).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

    private val services = mutableMapOf<String, ServiceController<out Service>>()
    private var startId = 0
    private lateinit var controller: ActivityController<MainActivity>
    /** The picker the app opened, answered by pick:. */
    private var picker: Intent? = null
    private val shownNotifications = mutableSetOf<String>()
    private var shownAlarms = emptyList<String>()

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

    private fun notifications() = appContext().getSystemService(NotificationManager::class.java)!!

    private fun alarms() = appContext().getSystemService(AlarmManager::class.java)!!

    /**
     * Lets a second pass, as on a device, for the app's work due within it: its main-thread work
     * (debounces, short delays), its composition's frames and effects and its background threads
     * (I/O, network), with the services it starts.
     */
    private fun settle() {
        repeat(50) {
            awaitBackground()
            runStartedServices()
            pass(20)
        }
        awaitBackground()
        runStartedServices()
    }

    private fun pass(ms: Long) {
        compose.mainClock.advanceTimeBy(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Threads of the app's background work (coroutine workers, OkHttp, executors) that are running. */
    private fun backgroundBusy() = Thread.getAllStackTraces().keys.any { thread ->
        thread.state == Thread.State.RUNNABLE && listOf("DefaultDispatcher-worker", "OkHttp", "pool-").any { thread.name.startsWith(it) }
    }

    /** Waits (20 s at most) until no background thread has run for a few checks. */
    private fun awaitBackground() {
        val deadline = System.currentTimeMillis() + 20_000
        var quiet = 0
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            quiet = if (backgroundBusy()) 0 else quiet + 1
            Thread.sleep(10)
        }
    }

    private fun snap(step: Int, name: String) {
        settle()
        while (true) {
            startedActivity(shadowOf(appContext() as Application).nextStartedActivity ?: break)
            settle()
        }
        println("screen $step ($name): ${composeRoots().flatMap { texts(it) }}")
        val alarms = shadowOf(alarms()).scheduledAlarms
            .map { DateFormat.format("yyyy-MM-dd HH:mm", it.triggerAtTime).toString() }
        if (alarms != shownAlarms) println("alarms set: $alarms")
        shownAlarms = alarms
        for (posted in notifications().activeNotifications) {
            val extras = posted.notification.extras
            val line = "notification: ${extras.getCharSequence(Notification.EXTRA_TITLE)} | ${extras.getCharSequence(Notification.EXTRA_TEXT)}"
            if (shownNotifications.add(line)) println(line)
        }
        val bitmap = capture()
        out.mkdirs()
        val file = File(out, "%02d-%s.png".format(step, name.lowercase().replace(Regex("[^a-z0-9]+"), "_")))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.path} ${bitmap.width}x${bitmap.height}")
    }

    /**
     * An activity the app started: a permission request is answered as a user would, an intent for
     * MainActivity (a tapped notification) reaches the running one, a file picker waits for pick:;
     * the others (e.g. the package installer for a downloaded update) are printed.
     */
    private fun startedActivity(intent: Intent) {
        println("started activity: ${intent.action} ${intent.data ?: ""} ${intent.type ?: ""}")
        when {
            intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" -> {
                val names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES") ?: emptyArray()
                val granted = names.filter { it !in denied }
                shadowOf(appContext() as Application).grantPermissions(*granted.toTypedArray())
                println("permissions: " + names.joinToString { "$it " + if (it in granted) "granted" else "denied" })
                val answer = Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { if (names[it] in granted) 0 else -1 })
                shadowOf(controller.get()).receiveResult(intent, Activity.RESULT_OK, answer)
            }
            intent.component?.className == MainActivity::class.java.name -> controller.newIntent(intent)
            intent.action in listOf(Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_CREATE_DOCUMENT) ->
                picker = intent
        }
    }

    /**
     * Draws the activity's window and the windows over it (dialogs, dimming what lies below) into a
     * bitmap (software canvas; real pixels under NATIVE graphics), each where it lies on the screen.
     */
    private fun capture(): Bitmap {
        val decor = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (view in WindowManagerGlobal.getInstance().windowViews) {
            if (view !== decor) {
                val params = view.layoutParams as? WindowManager.LayoutParams
                if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                    canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                }
            }
            val location = IntArray(2).also { view.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(location[0].toFloat(), location[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    /** The semantics trees of the windows: the screen's first, then the dialogs over it. */
    private fun composeRoots(): List<SemanticsNode> {
        fun inside(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> view.children.flatMap { inside(it) }.toList()
            else -> emptyList()
        }
        return WindowManagerGlobal.getInstance().windowViews.flatMap(::inside).map { it.semanticsOwner.rootSemanticsNode }
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /** The topmost element with this label (text or content description) that can [act]. */
    private fun find(label: String, act: SemanticsPropertyKey<*>) = composeRoots().flatMap(::nodes).lastOrNull { node ->
        act in node.config && (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
            node.config.getOrNull(SemanticsProperties.EditableText)?.text == label ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label))
    }

    private fun center(node: SemanticsNode) =
        PointF(node.positionOnScreen.x + node.size.width / 2f, node.positionOnScreen.y + node.size.height / 2f)

    /**
     * The element, scrolled to first when a list holds it out of sight: a list composes only the
     * rows near the screen, so the topmost list is scrolled to its start and then down a screen at
     * a time until the element shows.
     */
    private fun element(label: String, act: SemanticsPropertyKey<*>): SemanticsNode {
        val list = composeRoots().flatMap(::nodes).lastOrNull {
            SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config
        }
        fun shown(node: SemanticsNode) = generateSequence(node) { it.parent }.none { it.id == list?.id } ||
            node.boundsInWindow.center.y in list!!.boundsInWindow.top..list.boundsInWindow.bottom
        if (list != null && find(label, act)?.let(::shown) != true) {
            val scroll = list.config[SemanticsActions.ScrollBy].action!!
            // A scroll animates: a touch while it runs would only stop it.
            scroll(0f, -1e6f)
            pass(500)
            for (page in 1..30) {
                if (find(label, act)?.let(::shown) == true) break
                scroll(0f, list.size.height * 0.8f)
                pass(500)
            }
        }
        return find(label, act) ?: error("nothing labelled \"$label\" to act on")
    }

    private fun point(text: String) = text.split(',').map { it.trim().toFloat() }.let { PointF(it[0], it[1]) }

    /**
     * A finger on the screen at the first point, held [holdMs], moved through the others in small
     * steps, then lifted; the window under it (or the dialog over everything) gets the events.
     */
    private fun touch(points: List<PointF>, holdMs: Long) {
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, at: PointF) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            ShadowUiAutomation.injectInputEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, points.first())
        pass(holdMs)
        points.zipWithNext().forEach { (from, to) ->
            for (i in 1..20) {
                pass(16)
                send(MotionEvent.ACTION_MOVE, PointF(from.x + (to.x - from.x) * i / 20, from.y + (to.y - from.y) * i / 20))
            }
        }
        send(MotionEvent.ACTION_UP, points.last())
    }

    private fun perform(action: String) {
        val (verb, argument) = action.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when {
            action == "alarm" -> {
                val alarms = shadowOf(alarms())
                alarms.fireAlarm(alarms.peekNextScheduledAlarm() ?: error("no alarm is set"))
            }
            action == "back" -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)
                .forEach { ShadowUiAutomation.injectInputEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            action == "boot" -> {
                // A restart forgets the alarms; the receivers of BOOT_COMPLETED set them again.
                val alarms = alarms()
                shadowOf(alarms).scheduledAlarms.forEach { alarm -> alarm.operation?.let(alarms::cancel) }
                appContext().sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
            }
            verb == "tap" -> touch(listOf(point(argument)), 50)
            verb == "longpress" -> touch(argument.split('>').map(::point), ViewConfiguration.getLongPressTimeout() + 100L)
            verb == "drag" -> touch(argument.split('>').map(::point), 0)
            verb == "swipe" -> element(argument, SemanticsActions.OnClick).let { node ->
                val from = center(node)
                touch(listOf(from, PointF(from.x - node.size.width * 0.9f, from.y)), 0)
            }
            verb == "type" -> {
                val (label, text) = argument.split('=', limit = 2)
                val field = element(label, SemanticsActions.SetText)
                touch(listOf(center(field)), 50)
                field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            }
            verb == "pick" -> {
                val request = picker ?: error("no file picker is open")
                var file = File(argument).absoluteFile
                if (request.action == Intent.ACTION_CREATE_DOCUMENT && file.isDirectory) {
                    file = File(file, request.getStringExtra(Intent.EXTRA_TITLE) ?: "document")
                }
                val uri = Uri.Builder().scheme("content").authority(DeviceDocuments.AUTHORITY).path(file.path).build()
                shadowOf(appContext().contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
                shadowOf(appContext().contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(file) }
                picker = null
                shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
            }
            verb == "push" -> {
                val data = argument.split('&').associate { pair ->
                    pair.split('=', limit = 2).let { it[0] to URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") }
                }
                Robolectric.buildService(FcmService::class.java).create().get()
                    .onMessageReceived(RemoteMessage.Builder("quarotia@fcm.googleapis.com").setData(data).build())
            }
            verb == "notification" -> {
                val manager = notifications()
                val posted = manager.activeNotifications.lastOrNull {
                    it.notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == argument
                } ?: error("no notification titled $argument")
                // The system cancels an auto-cancel notification when it is tapped.
                if (posted.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(posted.tag, posted.id)
                posted.notification.contentIntent.send()
            }
            else -> touch(listOf(center(element(action, SemanticsActions.OnClick))), 50)
        }
    }

    /** Copies DIR/files, DIR/cache and DIR/no_backup into the app's folders. */
    private fun copyDeviceFiles(dir: File) {
        val context = appContext()
        mapOf("files" to context.filesDir, "cache" to context.cacheDir, "no_backup" to context.noBackupFilesDir)
            .forEach { (name, target) -> File(dir, name).takeIf { it.isDirectory }?.copyRecursively(target, overwrite = true) }
    }

    /** The audio files of DIR as the device's music library. */
    private fun installMediaLibrary(dir: File) {
        val files = dir.listFiles()?.filter { it.isFile }?.sortedBy { it.name } ?: emptyList()
        FakeMediaStore.install(*files.mapIndexed { i, file ->
            val durationMs = runCatching {
                AudioSystem.getAudioInputStream(file).use { (it.frameLength * 1000 / it.format.frameRate).toLong() }
            }.getOrDefault(0L)
            MediaRow(i + 1L, file.name, URLConnection.guessContentTypeFromName(file.name) ?: "audio/*", file.readBytes(), durationMs = durationMs)
        }.toTypedArray())
        println("music library: ${files.map { it.name }}")
    }

    @Test
    fun run() {
        // Windows get the size they ask for, as the system's window manager gives them; otherwise
        // a dialog wider than the screen's preferred dialog width is measured at two widths in
        // every frame and never settles.
        System.setProperty("robolectric.windowManager.useRequestedSize", "true")
        Robolectric.setupContentProvider(DeviceDocuments::class.java, DeviceDocuments.AUTHORITY)
        ShadowAlarmManager.setCanScheduleExactAlarms(System.getProperty("app.exactAlarms") != "false")
        System.getProperty("app.server")?.takeIf { it.isNotBlank() }?.let { server ->
            appContext().getSharedPreferences("quarotia_settings", Context.MODE_PRIVATE)
                .edit().putString(ServerHosts.SETTING, server).commit()
            println("server_base_url = $server")
        }
        System.getProperty("app.files")?.takeIf { it.isNotBlank() }?.let { copyDeviceFiles(File(it)) }
        System.getProperty("app.media")?.takeIf { it.isNotBlank() }?.let { installMediaLibrary(File(it)) }
        // Comma separated; the comma between a point's X and Y belongs to the point.
        val actions = Regex("\\s*(tap|longpress|drag):[\\d.]+,[\\d.]+(>[\\d.]+,[\\d.]+)*|[^,]+")
            .findAll(System.getProperty("app.actions", "")).map { it.value.trim() }.filter { it.isNotEmpty() }.toList()
        // The PNGs of an earlier run go, so the folder shows this run's steps only.
        out.listFiles { file -> file.name.matches(Regex("\\d\\d-.*\\.png")) }?.forEach { it.delete() }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        snap(0, "start")
        actions.forEachIndexed { i, action ->
            perform(action)
            snap(i + 1, action)
        }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The system's document picker: a picked file of this machine as the content Uri the picker
     * returns (its path under [AUTHORITY]), with its name, size and type; pick: hands its bytes to
     * the content resolver, for reading and for writing a new document.
     */
    class DeviceDocuments : ContentProvider() {
        companion object {
            const val AUTHORITY = "com.android.externalstorage.documents"
        }

        private fun file(uri: Uri) = File(uri.path!!)

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
                           sortOrder: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file(uri).name, file(uri).length())) }

        override fun getType(uri: Uri): String? = URLConnection.guessContentTypeFromName(file(uri).name)

        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }
}
