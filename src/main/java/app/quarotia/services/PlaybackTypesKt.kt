/*
 * Picks what happens when an item ends from the repeat mode, queue membership and whether a next
 * item exists.
 */
package app.quarotia.services

internal fun resolvePlaybackEndAction(
    repeatMode: RepeatMode,
    hasNext: Boolean,
    inQueue: Boolean,
    allowNext: Boolean = false,
): PlaybackEndAction = when {
    !inQueue -> PlaybackEndAction.FINISH_SINGLE
    // allowNext lets an existing next item win even over RepeatMode.ONE.
    allowNext && hasNext -> PlaybackEndAction.PLAY_NEXT
    repeatMode == RepeatMode.ONE -> PlaybackEndAction.REPLAY_CURRENT
    repeatMode == RepeatMode.ALL && !hasNext -> PlaybackEndAction.REPLAY_CURRENT
    hasNext -> PlaybackEndAction.PLAY_NEXT
    else -> PlaybackEndAction.FINISH_SINGLE
}
