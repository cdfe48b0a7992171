/*
 * Immutable value holding the current track, its playback context and its queue index.
 */
package app.quarotia.viewmodels

import app.quarotia.models.Music
import app.quarotia.services.PlaybackContext

data class PlayerQueueSnapshot(
    val currentMusic: Music?,
    val playbackContext: PlaybackContext,
    val currentIndex: Int
)
