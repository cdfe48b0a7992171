/*
 * Sealed set of playback origins: one item alone, or a playlist, tag or schedule by key.
 */
package app.quarotia.services

// 播放上下文類型 — 記錄啟動播放的來源
sealed class PlaybackContext {
    object SINGLE : PlaybackContext()
    data class PLAYLIST(val playlistId: String) : PlaybackContext()
    data class TAG(val name: String) : PlaybackContext()
    data class SCHEDULE(val scheduleId: String) : PlaybackContext()
}
