/*
 * Runs playback-history writes one at a time on the io dispatcher, logging a false result or an
 * exception and returning false, while cancellation still propagates.
 */
package app.quarotia.services

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** 依序在 [io] 上寫入播放歷史；寫入失敗只記錄、回傳 false（取消照常拋出）。 */
class PlaybackHistoryRecorder(
    private val io: CoroutineDispatcher,
    private val logError: (String, Throwable?) -> Unit = { message, e ->
        Logger.error(message, throwable = e)
    },
) {

    // Held across the whole write, so concurrent record calls never overlap.
    private val order = Mutex()

    suspend fun record(nameOrId: String, write: () -> Boolean): Boolean {
        order.withLock {
            try {
                val written = withContext(io) { write() }
                if (!written) {
                    logError(
                        "播放已開始，但播放歷史沒有寫入: $nameOrId",
                        null,
                    )
                }
                return written
            } catch (e: CancellationException) {
                // Rethrown before the generic catch so a cancelled caller stops instead of getting
                // false.
                throw e
            } catch (e: Exception) {
                logError(
                    "播放已開始，但寫入播放歷史時發生例外: $nameOrId",
                    e,
                )
                return false
            }
        }
    }
}
