/*
 * Click handler for the player that reads the playing state at tap time rather than at
 * construction. A null player makes every tap a no-op.
 */
package app.quarotia.ui4

import androidx.compose.runtime.State
import app.quarotia.services.PlayerService

// Play/pause toggle (kind 0) and restart from the beginning (other kinds); a missing player is ignored
class PlayerToggleAction(
    private val playerHost: PlayerService?,
    private val isPlaying: State<Boolean>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> if (isPlaying.value) playerHost?.pause() else playerHost?.resume()
            else -> {
                // Rewinds to 0 ms and resumes only when paused, so the track restarts playing in
                // either case.
                playerHost?.seekTo(0L)
                if (!isPlaying.value && playerHost != null) playerHost.resume()
            }
        }
    }
}
