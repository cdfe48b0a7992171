/*
 * Runs one of four captured actions, picked by kind, as a zero-argument function that always
 * returns Unit. The meaning and runtime type of target, argument and flag depend on kind, and a
 * mismatch fails at the cast. Kind 0 runs either a pause or a playlist-add action. Kind 1 either
 * pauses the player or builds a playlist of downloaded tracks for a tag and starts at the chosen
 * track. Kind 2 colors the status bar, and any other kind removes a prefs entry.
 */
package actions

import android.app.Activity
import android.app.Application
import android.os.Build
import android.view.View
import app.graphics.ColorFactory
import app.quarotia.actions.ThemeColors
import app.quarotia.models.Music
import app.quarotia.models.TagInfo
import app.quarotia.services.Logger
import app.quarotia.services.PlaybackContext
import app.quarotia.services.PlayerService
import app.quarotia.ui2.PausePlayerAction
import app.quarotia.ui2.PlaylistAddAction
import app.quarotia.viewmodels.TagViewModel
import app.views.LegacyInsetsController
import app.views.ModernInsetsController
import kotlin.jvm.internal.Lambda
import prefs.PrefsHolder

public class ActionRunner(
    @JvmField public val kind: Int,
    @JvmField public val target: Any?,
    @JvmField public val argument: Any?,
    @JvmField public val flag: Boolean,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Fixes kind 2: target is the view, argument the theme colors, and flag the dark-theme
     * setting.
     */
    public constructor(view: View, themeColors: ThemeColors, darkTheme: Boolean) : this(2, view, themeColors, darkTheme)

    public override fun invoke(): Any {
        // kind selects which captured action this instance runs
        when (kind) {
            0 ->
                if (this.flag) {
                    (this.target as PausePlayerAction).invoke()
                } else {
                    (this.argument as PlaylistAddAction).invoke()
                }
            1 -> {
                val viewModel: TagViewModel = this.target as TagViewModel
                if (this.flag) {
                    PlayerService.getInstance()?.pause()
                } else {
                    val music: Music = this.argument as Music
                    // With no tag query result yet, nothing is played or logged.
                    val tagInfo: TagInfo? = viewModel.tagQueryState.value
                    if (tagInfo != null) {
                        val musicIds: Iterable<String> = t2.m_2.L0(tagInfo.musicIds)
                        val repository = viewModel.repository
                        // Ids that have no entry in the repository are dropped rather than
                        // failing.
                        val musicList: List<Music> = musicIds.mapNotNull({ id -> repository.musicById[id] })
                        // The index is taken in the downloaded-only list. For tag tracks A (not
                        // downloaded), B and C with C selected, the list is B, C and the index is
                        // 1.
                        val downloadedMusicList: List<Music> = musicList.filter({ music2 -> music2.isDownloaded(viewModel.getApplication<Application>().getNoBackupFilesDir()) })
                        val indexOfFirst: Int = downloadedMusicList.indexOfFirst({ music2 -> music2.id == music.id })
                        // The selected track is missing when it is not downloaded or not in the
                        // tag, so only an error is logged.
                        if (indexOfFirst == -1) {
                            Logger.error("音樂不在列表中")
                        } else {
                            PlayerService.getInstance()?.setPlaylist(downloadedMusicList, indexOfFirst, PlaybackContext.TAG(tagInfo.tag))
                            Logger.info(java.lang.StringBuilder().append("播放標籤音樂: ").append(music.title).append(", 索引: ").append(indexOfFirst).toString())
                        }
                    }
                }
            }
            2 -> {
                // Assumes the view's context is the Activity itself; a wrapped context fails this
                // cast.
                val activity: Activity = (this.target as View).context as Activity
                val window: android.view.Window = activity.window
                window.setStatusBarColor(ColorFactory.toArgb((this.argument as ThemeColors).statusBarColor))
                val insetsController =
                    if (Build.VERSION.SDK_INT >= 30) ModernInsetsController(window) else LegacyInsetsController(window)
                // Dark theme (flag true) turns off light status bars, and light theme turns them
                // on.
                insetsController.setLightStatusBars(!this.flag)
            }
            else -> {
                // With flag false this branch does nothing.
                if (this.flag) {
                    (this.target as PrefsHolder).entries.remove(this.argument as String)
                }
            }
        }
        return Unit
    }
}
