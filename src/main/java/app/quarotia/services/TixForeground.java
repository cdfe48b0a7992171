/*
 * Keeps one process-wide resumed flag in a static volatile field, read through getResumed and
 * written through the setter; the flag is false until the setter first runs.
 */
package app.quarotia.services;

// Holds whether the app is currently resumed.
public final class TixForeground {
    public static final TixForeground INSTANCE = new TixForeground();
    public static final int $stable = 8;

    private TixForeground() {
    }

    public final boolean getResumed() {
        return resumed;
    }
    /**
     * Writes the static field rather than instance state, so all callers share the flag; volatile
     * makes each write visible to reads on other threads.
     */
    public final void setResumed(boolean resumed) {
        TixForeground.resumed = resumed;
    }
    private static volatile boolean resumed = false;
}
