/*
 * Click handler for a playlist's play button. It chooses a start track, gives brief vibration
 * feedback, then pauses, resumes or starts playback. The start is the last played index if that
 * track is downloaded, otherwise the first downloaded track; if there is none, a message is shown
 * and nothing plays. Pause and resume go to the shared PlayerService instance only when this
 * playlist is current and a track is current.
 */
package app.quarotia.ui5

import app.quarotia.i18n.StringResources
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.services.Logger
import app.quarotia.services.PlayerService
import app.quarotia.viewmodels.PlaylistViewModel2
import helper.ActivityResultHelper

class PlaylistPlayAction(
    private val context: Context,
    private val playlist: Playlist,
    private val tracks: List<Music>,
    private val actions: PlaylistViewModel2,
    private val isCurrentPlaylist: Boolean,
    private val isPlaying: MutableState<Boolean>,
    private val currentMusic: State<Music?>
) : () -> Unit {

    override fun invoke() {
        // Both states are read once, so the whole decision uses the values at click time.
        val isCurrentlyPlaying = isPlaying.value
        val current = currentMusic.value

        // Find starting track with fallback logic
        var startIndex = 0
        var startTrack: Music? = null

        // Try the last played position first
        val lastIndex = playlist.lastPlayedIndex
        // An index past the end is ignored; with 3 tracks and lastPlayedIndex 5, the first
        // downloaded track is used.
        if (lastIndex != null && lastIndex < tracks.size) {
            val candidate = tracks[lastIndex]
            if (candidate.isDownloaded(context.noBackupFilesDir)) {
                startTrack = candidate
                startIndex = lastIndex
                Logger.info("從上次播放位置繼續: 索引 $startIndex")
            }
        }

        // Fallback: find first downloaded track
        if (startTrack == null) {
            // indexOfFirst gives -1 when no track is downloaded, which leaves startTrack null.
            val firstDownloadedIndex = tracks.indexOfFirst { it.isDownloaded(context.noBackupFilesDir) }
            if (firstDownloadedIndex != -1) {
                startTrack = tracks[firstDownloadedIndex]
                startIndex = firstDownloadedIndex
                Logger.info("從第一首已下載的音樂開始: 索引 $startIndex")
            }
        }

        if (startTrack == null) {
            // Uses the translated text when an app context is available, otherwise the English
            // literal.
            val message = ActivityResultHelper.appContext?.let { StringResources.localize(it, "No downloaded music in this playlist") }
                ?: "No downloaded music in this playlist"
            actions.showMessage(message)
            return
        }

        try {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? android.os.Vibrator
            vibrator?.vibrate(android.os.VibrationEffect.createOneShot(50, android.os.VibrationEffect.DEFAULT_AMPLITUDE))
        } catch (e: Exception) {
            Logger.error("震動回饋失敗", "PlDetail", e)
        }

        if (isCurrentPlaylist && current != null) {
            if (isCurrentlyPlaying) {
                // Currently playing -> pause
                PlayerService.getInstance()?.pause()
            } else {
                // Currently paused -> resume
                PlayerService.getInstance()?.resume()
            }
        } else {
            // Not playing -> play from start/resume index
            actions.rememberResumePosition(startTrack, playlist, startIndex)
        }
    }
}
