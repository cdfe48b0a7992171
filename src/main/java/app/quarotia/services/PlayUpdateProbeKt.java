/*
 * Holds the Play update probe's fifteen-second timeout and log tag as private constants.
 */
package app.quarotia.services;

public final class PlayUpdateProbeKt {
    /** Timeout for the Play update probe. */
    private static final long PLAY_PROBE_TIMEOUT_MS = 15_000L;
    private static final String TAG = "PlayUpdateProbe";
}
