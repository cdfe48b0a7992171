/*
 * Click handler, used as a () -> Unit, for one track's play/pause control. If the track is current
 * and playing it pauses, if it is current but paused it resumes and marks the shared selection as
 * playing with this queue, and otherwise it starts the track through the view model. Starting a
 * new job hands it to trackPlayJob together with the shared selection and playbackIndex states.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.quarotia.models.Music
import app.quarotia.services.PlayerService
import app.quarotia.viewmodels.MusicViewModel
import kotlinx.coroutines.CoroutineScope

class PlayPauseAction(
    private val enabled: Boolean,
    private val playerService: PlayerService?,
    private val musicViewModel: MusicViewModel,
    private val music: Music,
    private val mediaId: String,
    private val queue: List<Music>,
    private val selection: MutableState<SleepTimerSelection>,
    private val volume: MutableState<Double>,
    private val coroutineScope: CoroutineScope,
    private val playbackIndex: MutableIntState
) : () -> Unit {

    override fun invoke() {
        // A disabled control ignores clicks completely and changes no state.
        if (!enabled) return

        val service = playerService
        val isThisMusic = isCurrentMusic(service, mediaId)
        val isThisPlaying = service?.isPlaying?.value == true && isCurrentMusic(service, mediaId)

        if (isThisMusic && isThisPlaying) {
            service?.pause()
            return
        }

        if (isThisMusic) {
            service?.resume()
            selection.value = withPlayback(withQueue(selection.value, queue), PlayingStatus)
            return
        }

        // Volume is read at click time, so the latest slider value is used.
        val job = musicViewModel.playSingle(music, volume.value)
        trackPlayJob(coroutineScope, playbackIndex, queue, selection, job)
    }
}
