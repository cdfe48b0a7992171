/*
 * Turns a position and a duration given in the same unit into a progress value from 0 to 1, and
 * picks the value to publish when the duration is unknown.
 */
package app.quarotia.services;
import kotlin.ranges.RangesKt;

public final class PlaybackProgressKt {
    /** Played fraction clamped to [0, 1], or null while the duration is unknown. */
    public static final Float playbackProgress(long position, long duration) {
        return duration > 0
                ? RangesKt.coerceIn((float) position / (float) duration, 0f, 1f)
                : null;
    }

    /**
     * Prefers the progress computed from position and duration. Only when that is null does it
     * fall back to resolved, and only if hasStableSession is true; otherwise it returns 0. For
     * example, with duration 0 and resolved 0.4 it publishes 0.4 for a stable session and 0
     * otherwise. The resolved value is not clamped here.
     */
    public static final float publishedProgress(long position, long duration, float resolved, boolean hasStableSession) {
        Float engineProgress = playbackProgress(position, duration);
        if (engineProgress != null) return engineProgress;
        return hasStableSession ? resolved : 0f;
    }
}
