package app.quarotia.update

import android.app.Application
import android.content.Intent
import app.quarotia.StandIn
import app.quarotia.appContext
import app.quarotia.awaitWithMainLooper
import app.quarotia.services.Logger
import app.quarotia.services.PlayProbe
import app.quarotia.services.PlayUpdateProbe
import app.quarotia.services.UpdateMgr
import app.quarotia.services.checkUpdate
import app.quarotia.services.downloadAndInstall
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateMgrTest {
    companion object {
        @ClassRule @JvmField
        val standIn = StandIn()
    }

    private val context = appContext()

    @Before
    fun useStandIn() = standIn.use()

    @Test
    fun unforcedCheckWithin24hKeepsTheLastResult() = runBlocking {
        standIn.publish("3.2.0", 263382948)
        assertEquals("3.2.0", UpdateMgr.checkUpdate(true)?.version)
        standIn.publish("3.3.0", 263390000)
        assertEquals("3.2.0", UpdateMgr.checkUpdate()?.version)
        assertEquals("3.3.0", UpdateMgr.checkUpdate(true)?.version)
    }

    @Test
    fun downloadStoresTheCheckedApkAndOpensTheInstaller() {
        standIn.publish("3.3.0", 263390000)
        val info = runBlocking { UpdateMgr.checkUpdate(true) }!!
        assertTrue(awaitWithMainLooper { UpdateMgr.downloadAndInstall(info, context) })
        val apk = File(context.cacheDir, "update/update.apk")
        val sha256 = MessageDigest.getInstance("SHA-256").digest(apk.readBytes()).joinToString("") { "%02x".format(it) }
        assertEquals(info.sha256, sha256)
        val install = shadowOf(context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content", install.data?.scheme)

        // 內容與 sha256 不符：拒絕安裝並刪除檔案
        assertFalse(awaitWithMainLooper { UpdateMgr.downloadAndInstall(info.copy(sha256 = "0".repeat(64)), context) })
        assertFalse(apk.exists())
        assertNull(shadowOf(context).nextStartedActivity)
    }

    @Test
    fun playProbeWithoutPlayStoreFails() {
        Logger.clearLogs()
        assertEquals(PlayProbe.Failed, awaitWithMainLooper { PlayUpdateProbe(context).probe() })
        // Play 的 library 回報找不到 Play 商店 (不是逾時)
        assertTrue(Logger.getLogsAsStrings().any { "Play In-App Update 不可用" in it })
    }
}
