/*
 * The activity's whole Compose content. The Material scheme and the theme colours come from the
 * theme id and appearance mode in ThemeManager, resolved against the catalogue in theme2, and the
 * system bars are painted to match. Inside, UpdateBannerContent shows the root scaffold and, on the
 * direct channel, the update dialog over it. The update host handed down routes update actions and
 * soft checks to this activity.
 */
package app.quarotia

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.changelog.AppUpdateHost
import app.quarotia.dispatch.ActionHandler
import app.quarotia.dispatch.FocusActionFunction
import app.quarotia.dispatch.UpdateBannerContent
import app.quarotia.services.DirectCheck
import app.quarotia.services.UpdateChannel
import app.quarotia.services.UpdateMgr
import app.quarotia.services.directStatus
import app.quarotia.services.playStatus
import theme.ThemeManager
import theme2.LocalQuarotiaColors
import theme2.StatusBarUpdater
import theme2.ThemeColorResolver

@Composable
fun QuarotiaMainView(activity: MainActivity) {
    val themeId by ThemeManager.currentThemeId.collectAsState()
    val appearanceMode by ThemeManager.appearanceMode.collectAsState()
    val isDark = ThemeManager.isDark(appearanceMode)
    val context = LocalContext.current
    // The system theme takes the wallpaper colours where the system has them (Android 12 on).
    val nativeScheme = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (isDark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        isDark -> darkColorScheme()
        else -> lightColorScheme()
    }
    val colorScheme = ThemeColorResolver.colorScheme(themeId, isDark, nativeScheme)
    val colors = ThemeColorResolver.resolve(themeId, isDark, ThemeColorResolver.nativeColors(colorScheme))
    val view = LocalView.current
    SideEffect(StatusBarUpdater(view, colorScheme, colors, if (colors.isNative) colorScheme.primary else colors.chromeBg))

    val checking by UpdateMgr.isChecking.collectAsState()
    val directCheck = activity.directCheckState.value
    val host = AppUpdateHost(
        channel = activity.updateChannel,
        status = when (activity.updateChannel) {
            UpdateChannel.DIRECT -> directStatus(checking, directCheck, 263381948)
            UpdateChannel.PLAY -> playStatus(false, activity.playProbeState.value, activity.playUpdateDownloaded.value)
        },
        onAction = { action ->
            ActionHandler(1, activity, MainActivity::class.java, "onUpdateAction", "onUpdateAction(Lapp/quarotia/services/UpdateAction;)V", 0, 0).invoke(action)
        },
        onSoftCheck = {
            FocusActionFunction(0, activity, MainActivity::class.java, "softCheck", "softCheck()V", 0, 0).invoke()
        },
    )
    // A new check result gives a new update state. The dialog's buttons and text share the
    // install flag and the progress (0..100), which follow the APK download.
    val updateState = remember(directCheck) { mutableStateOf<Any?>((directCheck as? DirectCheck.Ok)?.info) }
    val installingState = remember { mutableStateOf(false) }
    val progressState = remember { mutableStateOf<Any?>(0) }
    LaunchedEffect(Unit) { UpdateMgr.isDownloading.collect { installingState.value = it } }
    LaunchedEffect(Unit) { UpdateMgr.downloadProgress.collect { progressState.value = it } }

    MaterialTheme(colorScheme = colorScheme) {
        CompositionLocalProvider(LocalQuarotiaColors provides colors) {
            UpdateBannerContent(1, host, activity, activity.playUpdateDownloaded, updateState, installingState, progressState).Content()
        }
    }
}
