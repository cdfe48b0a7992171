/*
 * Drives MainActivity against a StandIn process that the whole class shares. Before each test, the
 * app's settings are pointed at that process. Releases reach the app in one of two ways: they are
 * published before launch, so the activity's direct check fetches them, or they are written into
 * directCheckState afterwards. Results are read from composed text, skippedVersionCode,
 * Robolectric's started-activity queue and Logger lines containing "略過直裝提示".
 */
package app.quarotia.update

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.quarotia.MainActivity
import app.quarotia.StandIn
import app.quarotia.appContext
import app.quarotia.services.DirectCheck
import app.quarotia.services.Logger
import app.quarotia.services.UpdateInfo
import app.quarotia.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateDialogTest {
    companion object {
        @ClassRule @JvmField
        val standIn = StandIn()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = appContext()

    /**
     * Runs before launch() so that the activity's check reads this class's baseUrl. It also clears
     * FileProvider roots cached for an earlier test's cache folder.
     */
    @Before
    fun useStandIn() = standIn.use()

    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun close() {
        scenario?.close()
    }

    private fun launch(): MainActivity {
        lateinit var activity: MainActivity
        // onActivity runs its block synchronously, so activity is set before launch returns. The
        // scenario is kept for close().
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        return activity
    }

    private fun waitForText(text: String) = waitUntil(10_000) { compose.onAllNodesWithTextCount(text) > 0 }

    /**
     * Matches on substrings, and a count of zero is how the tests assert that the dialog is
     * absent.
     */
    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text, substring = true)).fetchSemanticsNodes().size

    @Test
    fun newerReleaseShowsItsChangelogAndUpdateOpensTheInstaller() {
        standIn.publish("3.3.0", 263390000, changelogEn = "Faster search")
        val activity = launch()
        waitForText("Faster search")
        compose.onNodeWithText("v3.3.0").assertExists()
        compose.onNodeWithText("Update").performClick()
        // 其他畫面（例如通知權限）也會啟動 activity：找安裝畫面
        var install: Intent? = null
        waitUntil(10_000) {
            // Each poll drains the queue of started activities and keeps the first intent with the
            // APK MIME type. Intents drained before it are discarded.
            install = generateSequence { shadowOf(context as Application).nextStartedActivity }
                .firstOrNull { it.type == "application/vnd.android.package-archive" }
            install != null
        }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertTrue(File(context.cacheDir, "update/update.apk").exists())
        assertEquals(null, activity.skippedVersionCode.value)
    }

    @Test
    fun equalVersionCodeShowsNoDialog() {
        standIn.publish("3.1.2", 263381948, changelogEn = "Same build")
        Logger.clearLogs()
        val activity = launch()
        // Waits for the check to settle before counting, so a zero count cannot come from a check
        // that has not yet run.
        waitUntil(10_000) { activity.directCheckState.value is DirectCheck.Ok }
        compose.waitForIdle()
        assertEquals(0, compose.onAllNodesWithTextCount("Same build"))
        // 已是最新版本：也不算「無法安全直裝」
        assertTrue(Logger.getLogsAsStrings().none { "略過直裝提示" in it })
    }

    @Test
    fun skipHidesTheDialogAndRemembersTheVersionUnlessForced() {
        standIn.publish("3.3.0", 263390000, changelogEn = "Optional fixes")
        val activity = launch()
        waitForText("Optional fixes")
        compose.onNodeWithText("Skip this version").performClick()
        compose.waitForIdle()
        assertEquals(263390000, activity.skippedVersionCode.value)
        assertEquals(0, compose.onAllNodesWithTextCount("Optional fixes"))

        // 強制更新：沒有略過按鈕
        activity.directCheckState.value = DirectCheck.Ok(
            (activity.directCheckState.value as DirectCheck.Ok).info.copy(versionCode = 263400000, forceUpdate = true, changelogEn = "Required fixes"),
        )
        // A higher versionCode with forceUpdate brings the dialog back even after a skip. The skip
        // button is counted only once the dialog is shown.
        waitForText("Required fixes")
        assertEquals(0, compose.onAllNodesWithTextCount("Skip this version"))
    }

    @Test
    fun insecureReleaseIsLoggedInsteadOfOffered() {
        val activity = launch()
        waitUntil(10_000) { activity.directCheckState.value is DirectCheck.Ok }
        val sha = "a".repeat(64)
        // Each call returns only the skip lines logged for its info and requires that its
        // changelog stays hidden.
        fun offer(info: UpdateInfo): List<String> {
            Logger.clearLogs()
            activity.directCheckState.value = DirectCheck.Ok(info)
            compose.waitForIdle()
            assertEquals(0, compose.onAllNodesWithTextCount(info.changelogEn))
            return Logger.getLogsAsStrings().filter { "略過直裝提示" in it }
        }
        // The log reports sha256 validity and https separately. A 64-character sha on an http URL
        // fails only https, while "abc123" on https fails only sha256.
        val http = offer(UpdateInfo("3.4.0", 263410000, "http://api.quarotia.app/a.apk", "Plain http", "", false, sha))
        assertTrue(http.single().contains("sha256 有效=true，https=false"))
        val badSha = offer(UpdateInfo("3.5.0", 263420000, "https://api.quarotia.app/a.apk", "Short sha", "", false, "abc123"))
        assertTrue(badSha.single().contains("sha256 有效=false，https=true"))
    }
}
