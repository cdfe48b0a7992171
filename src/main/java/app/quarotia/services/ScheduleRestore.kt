/*
 * Holds pure decision helpers for a scheduled run: which playback state to keep when it starts,
 * which cleanup steps to take when it ends, and in what order media is swapped. None of them touch
 * shared state, so they can be tested alone.
 */
package app.quarotia.services

import androidx.media3.common.Player

/**
 * 回傳 schedule 開始時要保存的 [RestoreTarget]。
 *
 * - 若 [run] 非 null，返回其 restore。
 * - 否則在有目前音樂且 [playbackState] 為 ready 或 buffering 時，由 [entry] 建立；
 *   負的 [positionMs] 以 0 代替。
 * - 其他情況回傳 null。
 */
fun restoreTargetAtScheduleStart(
    run: ScheduleRun?,
    entry: PlayQueueState,
    playbackState: Int,
    resumePlaying: Boolean,
    positionMs: Long
): RestoreTarget? {
    // An existing run's target is returned unchanged instead of capturing the current entry again.
    if (run != null) return run.restore

    val current = entry.currentMusic ?: return null
    // Only the ready and buffering states capture a target; for example, the idle state returns null
    // even with music loaded.
    if (playbackState != Player.STATE_READY && playbackState != Player.STATE_BUFFERING) {
        return null
    }
    // A positionMs of -5 is stored as 0, while 1200 stays 1200.
    return RestoreTarget(
        entry.playlist,
        entry.currentIndex,
        current,
        entry.playbackContext,
        if (positionMs < 0L) 0L else positionMs,
        resumePlaying
    )
}

/**
 * 依 [submitOutcome] 決定 schedule 結束時要執行的動作。
 */
fun scheduleEndAction(submitOutcome: SubmitResult?): ScheduleEnd =
    when (submitOutcome) {
        // When the submit started, the current item is kept and media stays loaded, but completion
        // is still announced.
        SubmitResult.STARTED -> ScheduleEnd(
            clearsCurrent = false,
            announcesCompletion = true,
            releasesMedia = false
        )
        // A halted submit clears the current item silently and keeps media.
        SubmitResult.HALTED -> ScheduleEnd(
            clearsCurrent = true,
            announcesCompletion = false,
            releasesMedia = false
        )
        // A null outcome is treated like NOT_STARTED, so every cleanup step runs.
        null, SubmitResult.NOT_STARTED -> ScheduleEnd(
            clearsCurrent = true,
            announcesCompletion = true,
            releasesMedia = true
        )
    }

/**
 * 替換媒體：[transitionCancelsPlay] 為 true 時先呼叫 [cancelPlayIntent]，再 [load]；
 * 為 false 時 [load] 後呼叫 [play]。
 */
inline fun swapMedia(
    transitionCancelsPlay: Boolean,
    cancelPlayIntent: () -> Unit,
    load: () -> Unit,
    play: () -> Unit
) {
    // Exactly one of cancelPlayIntent and play runs, and load always runs between or before them.
    if (transitionCancelsPlay) cancelPlayIntent()
    load()
    if (!transitionCancelsPlay) play()
}
