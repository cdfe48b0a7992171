/*
 * Maps service readiness and the submit result to one SinglePlayOutcome, checking readiness first.
 */
package app.quarotia.services;

public final class SinglePlayOutcomeKt {
    /**
     * A missing service wins over submitOk: (false, true) gives SERVICE_NOT_READY, (true, true)
     * gives STARTED, and (true, false) gives SUBMIT_FAILED.
     */
    public static final SinglePlayOutcome resolveSinglePlayOutcome(boolean service, boolean submitOk) {
        if (!service) return SinglePlayOutcome.SERVICE_NOT_READY;
        if (submitOk) return SinglePlayOutcome.STARTED;
        return SinglePlayOutcome.SUBMIT_FAILED;
    }
}
