/*
 * Sets up the app's main screen and routes notification taps on top of the theme and settings
 * state. On creation it logs, starts a one-time update check, and restores the appearance mode and
 * theme id from the "quarotia_settings" preferences. It then routes any tap carried by the launch
 * intent through TixOpenRouter, starts the player service and sets the Compose content to
 * QuarotiaMainView with this activity. Later intents are routed the same way in onNewIntent. The
 * public state holders are mutableStateOf values that code handed this activity can read and
 * change.
 */
package app.quarotia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import app.quarotia.services.DirectCheck
import app.quarotia.services.Logger
import app.quarotia.services.PlayProbe
import app.quarotia.services.TixOpenRouter
import app.quarotia.services.startPlayerService
import app.quarotia.services.tixTapFrom
import app.quarotia.dispatch.DirectUpdateCheck
import kotlinx.coroutines.launch
import theme.ThemeManager

class MainActivity : ComponentActivity() {

    var updateCheckStarted = false
    val updateChannel = app.quarotia.services.updateChannel(false)
    val directCheckState = mutableStateOf<DirectCheck>(DirectCheck.NotYet)
    val playProbeState = mutableStateOf<PlayProbe>(PlayProbe.NotYet)
    val playUpdateDownloaded = mutableStateOf(false)
    val skippedVersionCode = mutableStateOf<Any?>(null)
    /**
     * The launcher is registered while the activity is being constructed, because
     * registerForActivityResult must be called before the activity is started. Its callback
     * ignores the result.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    // Play 更新流程的啟動器（UpdateMgr.checkForPlayUpdate）；結果由 Play 自行處理
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    // 只啟動一次更新檢查
    fun checkForUpdates(force: Boolean) {
        // While a check runs, later calls return here, so only the running call's force value is
        // used; DirectUpdateCheck clears the flag when its check ends. The flag belongs to this
        // instance, so a recreated activity starts a new check.
        if (updateCheckStarted) return
        updateCheckStarted = true
        // The check runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            DirectUpdateCheck(this@MainActivity, force).run()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger.info("MainActivity 啟動", "MainActivity")
        checkForUpdates(force = true)

        // 載入並套用使用者選擇的 Appearance 模式
        val sharedPrefs = getSharedPreferences(
            "quarotia_settings",
            Context.MODE_PRIVATE
        )
        // A missing key and a null result both fall back to "auto".
        ThemeManager.appearanceMode.value =
            sharedPrefs.getString("appearance_mode", "auto") ?: "auto"

        // 載入使用者選擇的主題
        //   已移除的舊主題改存為替代主題 id；未知 id 只記錄錯誤。
        val themeState = ThemeManager.themeState
        val savedId = sharedPrefs.getString("theme_id", null)
        // This branch only logs or saves. For a legacy id it writes the replacement back, so the
        // next launch resolves it as Known.
        when (val resolution = ThemeManager.themeFor(savedId)) {
            is ThemeManager.Resolution.Known -> Unit
            is ThemeManager.Resolution.Legacy -> {
                val replacement = resolution.resolvedId
                sharedPrefs.edit()
                    .putString("theme_id", replacement)
                    .apply()
                Logger.info("主題 '${resolution.id}' 已在 v2 移除，改為 '$replacement'", "ThemeManager")
            }
            is ThemeManager.Resolution.Unknown -> {
                Logger.error("未知主題 id '${resolution.id}'，退回 'system'", "ThemeManager")
            }
        }
        // themeFor is resolved again and its resolvedId is used in every case. For a legacy id,
        // that is the replacement that was just saved.
        themeState.value = ThemeManager.themeFor(savedId).resolvedId

        // 由啟動 intent 路由個案通知點擊，再啟動 PlayerService
        TixOpenRouter.shared.open(tixTapFrom(intent))
        // If the service fails to start, the error is logged and the UI is still set.
        try {
            startPlayerService(this)
        } catch (e: Exception) {
            Logger.error("啟動 PlayerService 失敗", "MainActivity", e)
        }

        setContent {
            QuarotiaMainView(this@MainActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.info("MainActivity 銷毀", "MainActivity")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return this new intent from now on.
        setIntent(intent)
        // 個案互動通知點擊：App 已開著 → 直接以新 intent 路由
        TixOpenRouter.shared.open(tixTapFrom(intent))
    }

    override fun onResume() {
        super.onResume()
    }

}
