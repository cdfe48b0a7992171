package app.quarotia.services

import app.quarotia.models.Music

/**
 * Play 請求解析結果會改動的不可變播放狀態切片。
 */
data class PlayQueueState(
    val playlist: List<Music>,
    val currentIndex: Int,
    val currentMusic: Music?,
    val playbackContext: PlaybackContext
)
