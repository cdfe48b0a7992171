/*
 * Two player commands share one Function0 class. The kind, fixed at construction, picks between
 * them, and every kind other than 0 toggles repeat.
 */
package app.quarotia.ui4

import app.quarotia.services.PlayerService

// Stops playback (kind 0) or toggles repeat (other kinds); a missing player is ignored
class PlayerStopAction(
    private val playerHost: PlayerService?,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> playerHost?.stop()
            else -> playerHost?.toggleRepeat()
        }
    }
}
