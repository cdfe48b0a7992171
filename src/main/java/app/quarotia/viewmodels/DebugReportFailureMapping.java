/*
 * Maps DebugReportFailureReason ordinals to case numbers: NETWORK is 1, SERVER is 2 and
 * INVALID_RESPONSE is 3. Any other reason stays at 0 in the array, which is sized to the enum.
 */
package app.quarotia.viewmodels;

import app.quarotia.services.DebugReportFailureReason;

/**
 * Switch indices for DebugReportFailureReason constants.
 */
public abstract class DebugReportFailureMapping {
    public static final int[] $SwitchMap$app$quarotia$services$DebugReportFailureReason;

    static {
        int[] mapping = new int[DebugReportFailureReason.values().length];
        // Each write sits in its own try, so a constant missing at run time only leaves its slot
        // at 0.
        try {
            mapping[DebugReportFailureReason.NETWORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DebugReportFailureReason.SERVER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DebugReportFailureReason.INVALID_RESPONSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$quarotia$services$DebugReportFailureReason = mapping;
    }
}
