/*
 * Computes the next queue state for a play request as a fresh copy, never mutating the current
 * one, and reports whether it went ahead.
 */
@file:JvmName("PlayQueueTransitionKt")

package app.quarotia.services

import app.quarotia.models.Music

/**
 * 依閘門結果解析播放請求的佇列狀態推進：放行才以請求值取代佇列與項。
 *
 * - [proceed] 為假：原狀回傳
 * - [PlaybackContext.SINGLE]：清空播放清單、索引歸零
 * - 其他 context：[index]／[playlist] 缺省沿用現值
 */
fun resolvePlayQueueTransition(
    current: PlayQueueState,
    music: Music,
    context: PlaybackContext,
    proceed: Boolean,
    index: Int? = null,
    playlist: List<Music>? = null
): PlayQueueTransition {
    if (!proceed) return PlayQueueTransition(false, current)
    val advanced =
        if (context != PlaybackContext.SINGLE) {
            // Example: with current index 3 and a null index, the index stays 3; a null playlist
            // keeps the current list.
            current.copy(
                playlist = playlist ?: current.playlist,
                currentIndex = index ?: current.currentIndex,
                currentMusic = music,
                playbackContext = context
            )
        } else {
            // SINGLE ignores any supplied playlist and index, so a lone track never keeps the
            // previous queue.
            current.copy(
                playlist = emptyList(),
                currentIndex = 0,
                currentMusic = music,
                playbackContext = context
            )
        }
    return PlayQueueTransition(true, advanced)
}
