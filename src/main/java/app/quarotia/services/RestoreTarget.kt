/*
 * Snapshot to restore: playlist, index, track, context, position and whether to play.
 */
package app.quarotia.services

import app.quarotia.models.Music

data class RestoreTarget(
        val playlist: List<Music>,
        val index: Int,
        val music: Music,
        val context: PlaybackContext,
        val positionMs: Long,
        val playIntent: Boolean,
)
