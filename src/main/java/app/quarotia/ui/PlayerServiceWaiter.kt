/*
 * Polls for the player service up to 20 times, 100 ms apart (about 2 seconds), and writes each
 * result into the shared state. It stops as soon as a service appears and skips the wait entirely
 * if one is already held.
 */
package app.quarotia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.quarotia.services.Logger
import app.quarotia.services.PlayerService
import kotlinx.coroutines.delay

// 每 100 毫秒重新取得一次 PlayerService，最多 20 次
suspend fun PlayerServiceWaiter(playerState: MutableState<PlayerService?>) {
    var playerService by playerState

    var attempts = 0
    while (playerService == null && attempts < 20) {
        delay(100)
        attempts++
        playerService = PlayerService.getInstance()
    }

    if (playerService != null) {
        Logger.info("MainScreen 已連接到 PlayerService")
    }
}
