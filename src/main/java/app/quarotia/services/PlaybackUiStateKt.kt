/*
 * Maps raw Player values to the UI's playing and paused flags, and decides how the play button
 * resumes.
 */
package app.quarotia.services

import androidx.media3.common.Player

/**
 * Shared both-false value returned for every case that is neither playing nor paused.
 */
private val NEITHER = PlaybackUiState(playing = false, paused = false)

/**
 * 將來自 Player 的原始旗標折疊為 UI 合約 [PlaybackUiState]。純函式，可單元測試。
 *
 *   無項目                                   → NEITHER
 *   READY/BUFFERING、!playWhenReady          → PAUSED
 *   READY/BUFFERING、playWhenReady && suppressed  → NEITHER
 *   READY/BUFFERING、playWhenReady && !suppressed → PLAYING
 *   其他狀態（IDLE/ENDED）                    → NEITHER
 */
internal fun playbackUiState(hasItem: Boolean, state: Int, playWhenReady: Boolean, isSuppressed: Boolean): PlaybackUiState {
    if (!hasItem) return NEITHER
    return when (state) {
        Player.STATE_READY, Player.STATE_BUFFERING -> when {
            !playWhenReady -> PlaybackUiState(playing = false, paused = true)
            // A suppressed item that is still set to play reports neither flag, not playing.
            isSuppressed -> NEITHER
            else -> PlaybackUiState(playing = true, paused = false)
        }
        else -> NEITHER
    }
}

/**
 * 播放鈕的恢復動作。純函式，可單元測試。
 *
 *   STATE_ENDED（自然播完）→ seekToStart＋play；否則（暫停等）→ 只 play。
 */
internal fun resumeFromState(state: Int, seekToStart: () -> Unit, play: () -> Unit) {
    // Only STATE_ENDED rewinds first; any other state just calls play.
    if (state == Player.STATE_ENDED) seekToStart()
    play()
}
