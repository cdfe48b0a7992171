/*
 * Chooses what happens when the current track ends, from the repeat mode, whether a next track
 * exists and whether playback should continue.
 */
package app.quarotia.services;

import G2.Intrinsics;

public final class PlayerServiceKt {
    public static final PlaybackEndAction resolvePlaybackEndAction(RepeatMode repeatMode, boolean hasNext, boolean continuePlayback) {
        Intrinsics.f("repeatMode", repeatMode);
        if (!continuePlayback) {
            return PlaybackEndAction.FINISH_SINGLE;
        }
        // ONE always replays the current track; ALL replays it only at the end of the queue. For
        // any mode, a next track means PLAY_NEXT, otherwise FINISH_SINGLE.
        if (repeatMode == RepeatMode.ONE || (repeatMode == RepeatMode.ALL && !hasNext)) {
            return PlaybackEndAction.REPLAY_CURRENT;
        }
        return hasNext ? PlaybackEndAction.PLAY_NEXT : PlaybackEndAction.FINISH_SINGLE;
    }
}
