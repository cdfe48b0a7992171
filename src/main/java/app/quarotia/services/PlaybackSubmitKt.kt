/*
 * Pure rules for a failed submit: whether the current media item was replaced, how the queue and
 * the result change, whether an interrupted schedule lock is cleared, and how playback ends when
 * nothing started. Callers classify first, then pass the SubmitFailure into the queue, result and
 * schedule checks.
 */
package app.quarotia.services

/**
 * 依比對結果分類 submit 失敗。純函式，可單元測試。
 *
 *   [activeId] == [submitId]（currentMediaItem 仍是本次項目）→ REPLACED
 *   其他（含 [activeId] 為 null）→ NOT_REPLACED
 */
internal fun classifySubmitFailure(activeId: String?, submitId: String): SubmitFailure = when {
    // Compares ids only; a null activeId never equals submitId, which is non-null.
    activeId == submitId -> SubmitFailure.REPLACED
    else -> SubmitFailure.NOT_REPLACED
}

/** 前兩項條件皆成立且 [failed] 為 false 時才算清理確認完成。純函式，可單元測試。 */
internal fun cleanupConfirmed(requested: Boolean, completed: Boolean, failed: Boolean): Boolean =
    requested && completed && !failed

/** submit 失敗後的佇列狀態：NOT_REPLACED 原樣保留，REPLACED 清掉目前項目。純函式，可單元測試。 */
internal fun queueStateAfterFailedSubmit(entry: PlayQueueState, failure: SubmitFailure): PlayQueueState =
    when (failure) {
        SubmitFailure.NOT_REPLACED -> entry
        // Only currentMusic is dropped; copy keeps every other queue field.
        SubmitFailure.REPLACED -> entry.copy(currentMusic = null)
    }

internal fun submitResultAfterFailure(failure: SubmitFailure, alreadyStarted: Boolean): SubmitResult =
    when (failure) {
        SubmitFailure.NOT_REPLACED -> SubmitResult.NOT_STARTED
        // For example, REPLACED with alreadyStarted false gives HALTED and with true gives
        // NOT_STARTED; NOT_REPLACED is NOT_STARTED either way.
        SubmitFailure.REPLACED -> if (alreadyStarted) SubmitResult.NOT_STARTED else SubmitResult.HALTED
    }

/**
 * 清除舊 schedule 鎖的條件。純函式，可單元測試。
 *   REPLACED 且（直接互動操作 DIRECT_REQUEST 或結果為 HALTED）→ 清；其餘不清。
 */
internal fun clearsInterruptedSchedule(
    failure: SubmitFailure,
    result: SubmitResult,
    policy: FailurePolicy
): Boolean =
    failure == SubmitFailure.REPLACED && (policy == FailurePolicy.DIRECT_REQUEST || result == SubmitResult.HALTED)

/** [halted] 不為 null 且與 [itemId] 相同時為 true。純函式，可單元測試。 */
internal fun isHaltedItem(itemId: String?, halted: String?): Boolean =
    halted != null && itemId == halted

/** 沒有任何播放開始時的結束方式：播放清單模式 → PLAYLIST，否則 SINGLE。 */
internal fun finishWhenNothingStarted(isPlaylist: Boolean): EndFinish =
    if (isPlaylist) EndFinish.PLAYLIST else EndFinish.SINGLE

/** 本次 submit 的 media id。 */
internal fun submitMediaId(sequence: Long): String = "quarotia-submit-$sequence"
