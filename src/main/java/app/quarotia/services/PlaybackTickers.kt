/*
 * Owns two repeating coroutine jobs in the given scope, keeping at most one of each by cancelling
 * the previous job on every start.
 */
package app.quarotia.services

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 播放器的兩支協程 tick：每 5 秒寫回播放位置（先等待再執行）、每 100ms 推進進度條（先執行再等待）。
 */
class PlaybackTickers(
    private val scope: CoroutineScope,
    private val onProgressTick: () -> Unit,
    private val onPositionSaveTick: () -> Unit,
) {

    private var progressUpdateJob: Job? = null
    private var positionSaveJob: Job? = null

    fun startPositionSave() {
        positionSaveJob?.cancel()
        positionSaveJob = scope.launch {
            while (true) {
                // The delay comes first, so the first save happens 5 seconds after start, not at
                // once.
                delay(5000)
                onPositionSaveTick()
            }
        }
    }

    fun stopPositionSave() {
        positionSaveJob?.cancel()
        positionSaveJob = null
    }

    fun startProgressUpdate() {
        progressUpdateJob?.cancel()
        progressUpdateJob = scope.launch {
            while (true) {
                // Runs before the delay, so progress refreshes at once on start, then every 100
                // ms.
                onProgressTick()
                delay(100)
            }
        }
    }

    fun stopProgressUpdate() {
        progressUpdateJob?.cancel()
        progressUpdateJob = null
    }
}
