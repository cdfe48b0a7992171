/*
 * Pauses the running player service, and does nothing when no instance exists.
 */
package app.quarotia.ui5

import app.quarotia.services.PlayerService

internal object PausePlayerAction : () -> Unit {
    override fun invoke() {
        PlayerService.getInstance()?.pause()
    }
}
