/*
 * Gets a ready PlayerService through PlayerService.ready.awaitOrStart with a two-second timeout,
 * passing a block that starts the service in the foreground.
 */
package app.quarotia.services

import android.content.Context
import android.content.Intent

const val PLAYER_SERVICE_READY_TIMEOUT_MS = 2_000L

suspend fun awaitReadyPlayerService(context: Context): PlayerService? =
    PlayerService.ready.awaitOrStart(PLAYER_SERVICE_READY_TIMEOUT_MS) {
        startPlayerService(context)
        Logger.info("按需啟動 PlayerService")
    }

fun startPlayerService(context: Context) {
    context.startForegroundService(Intent(context, PlayerService::class.java))
}
